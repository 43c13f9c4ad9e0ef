/*
 * Stand-in for the metrics library's service helper: reads a value from an Android system
 * service, or null (logged) when the service is missing or refuses.
 */
package com.yandex.metrica.impl.telephony;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class ServiceHelper {
    private static final String TAG = "ServiceHelper";

    public interface Fetcher<S, T> {
        T fetch(S service) throws Throwable;
    }

    private ServiceHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <S, T> T getService(Fetcher<S, T> fetcher, Context context, String serviceName,
                                      String whatFor, String serviceClassName) {
        try {
            S service = (S) context.getSystemService(serviceName);
            if (service == null) {
                Log.w(TAG, serviceClassName + " is missing: " + whatFor);
                return null;
            }
            return fetcher.fetch(service);
        } catch (Throwable e) {
            Log.w(TAG, serviceClassName + " failed: " + whatFor, e);
            return null;
        }
    }

    public static boolean isApiLevelAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
