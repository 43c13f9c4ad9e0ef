/*
 * Stand-in for the metrics library's record of one active SIM subscription.
 */
package com.yandex.metrica.impl.telephony

data class SubscriptionData(val mcc: Int?, val mnc: Int?, val isRoaming: Boolean, val carrierName: String?)
