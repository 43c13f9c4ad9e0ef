/*
 * Reads the device's active SIM subscriptions from the telephony subscription system service and
 * turns each one into a SubscriptionData holding mcc, mnc, a data-roaming flag and the carrier
 * name. ServiceHelper.getService runs SubscriptionListFetcher.FETCHER against that service, and a
 * null result becomes an empty list.
 */
package com.yandex.metrica.impl.telephony;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@TargetApi(23)
@DoNotInline
public final class SubscriptionInfoHelper {
    public static final SubscriptionInfoHelper INSTANCE = new SubscriptionInfoHelper();

    private SubscriptionInfoHelper() {
    }

    /**
     * The result is never null, but its type differs by path: a mutable ArrayList when the service
     * returns a list, and an immutable empty list otherwise.
     */
    public static final List<SubscriptionData> getActiveSubscriptions(Context context) {
        List<SubscriptionInfo> list = ServiceHelper.getService(SubscriptionListFetcher.FETCHER, context, "telephony_subscription_service", "getting active subcription info list", "SubscriptionManager");
        if (list != null) {
            // Sized to the source list so each subscription yields exactly one entry in the same
            // order.
            ArrayList<SubscriptionData> arrayList = new ArrayList<>(list.size());
            for (SubscriptionInfo subscriptionInfo : list) {
                CharSequence carrierName;
                // From API 29 mcc and mnc are read through SubscriptionInfoCompat instead of the
                // int getters. Roaming is true only when getDataRoaming() returns
                // DATA_ROAMING_ENABLE. A null carrier name stays null.
                arrayList.add(new SubscriptionData(ServiceHelper.isApiLevelAtLeast(29) ? SubscriptionInfoCompat.getMcc(subscriptionInfo) : Integer.valueOf(subscriptionInfo.getMcc()), ServiceHelper.isApiLevelAtLeast(29) ? SubscriptionInfoCompat.getMnc(subscriptionInfo) : Integer.valueOf(subscriptionInfo.getMnc()), subscriptionInfo.getDataRoaming() == SubscriptionManager.DATA_ROAMING_ENABLE, (carrierName = subscriptionInfo.getCarrierName()) != null ? carrierName.toString() : null));
            }
            return arrayList;
        }
        // Returned by every path where getService yields null, so callers must not try to add to
        // the result.
        return Collections.emptyList();
    }
}
