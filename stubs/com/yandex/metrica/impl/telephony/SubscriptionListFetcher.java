/*
 * Stand-in for the metrics library's fetcher of the active subscriptions from SubscriptionManager.
 */
package com.yandex.metrica.impl.telephony;

import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

public final class SubscriptionListFetcher implements ServiceHelper.Fetcher<SubscriptionManager, List<SubscriptionInfo>> {
    public static final SubscriptionListFetcher FETCHER = new SubscriptionListFetcher();

    @Override
    public List<SubscriptionInfo> fetch(SubscriptionManager service) {
        return service.getActiveSubscriptionInfoList();
    }
}
