/*
 * Stand-in for the metrics library's SubscriptionInfo reader for API 29 and up, where mcc and
 * mnc are strings: gives them as numbers, or null when absent or not a number.
 */
package com.yandex.metrica.impl.telephony;

import android.annotation.TargetApi;
import android.telephony.SubscriptionInfo;

@TargetApi(29)
public final class SubscriptionInfoCompat {
    private SubscriptionInfoCompat() {
    }

    public static Integer getMcc(SubscriptionInfo info) {
        return toInteger(info.getMccString());
    }

    public static Integer getMnc(SubscriptionInfo info) {
        return toInteger(info.getMncString());
    }

    private static Integer toInteger(String value) {
        try {
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
