package app.billing

import activity.SplashActivity
import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class BillingManager(
    context: Context,
    private val skuList: List<String>
) : PurchasesUpdatedListener {


    /**
     * Basic listener who's interested in purchase state changes.
     */
    interface PurchaseListener {
        fun onPurchaseSuccess(purchase: Purchase?)
        fun onPurchaseError(error: BillingError)
    }

    /**
     * Basic interface who's interested in loading sku details.
     */
    interface SkuDetailsListener {
        fun onSkuDetailsSuccess(skuDetails: List<SkuDetails>)
        fun onError(error: BillingError)
    }

    /**
     * Basic listener who's interested in getting a list of purchases
     */
    interface PurchasesListener {
        fun onPurchasesSuccess(purchases: List<Purchase>)
        fun onError(error: BillingError)
    }

    class BillingError(private val responseCode: Int, private val debugMessage: String)

    class StartConnectionCallback(private val onConnected: () -> Unit) : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            onConnected.invoke()
        }

        override fun onBillingServiceDisconnected() {

        }
    }

    /**
     * Access to the Google Play Billing Library's client
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Optional listener that can be set by outside who's interested in purchase state / changes.
     */
    private var purchaseListener: PurchaseListener? = null

    /**
     * Starts the billing client connection and runs onConnected once the setup has finished.
     */
    private fun withConnection(onConnected: () -> Unit) {
        billingClient.startConnection(StartConnectionCallback(onConnected))
    }

    /**
     * Called by the billing client when purchases are updated. Processes every purchase,
     * or notifies the purchase listener about an error.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == 0) {
            if (purchases == null) {
                purchaseListener?.onPurchaseSuccess(null)
            } else {
                for (purchase in purchases) {
                    processPurchase(purchase)
                }
            }
        } else {
            purchaseListener?.onPurchaseError(BillingError(result.responseCode, result.debugMessage))
        }
    }

    /**
     * Handles the purchase. Figures out the state (failed, succeeded) and notifies
     * the purchase listener. Also, handles acknowledging the purchase
     */
    private fun processPurchase(purchase: Purchase) {
        Log.d("debug_x " + TAG, "processPurchase with state = " + purchase.purchaseState)
        // 1 is the purchased state
        if (purchase.purchaseState == 1) {
            purchaseListener?.onPurchaseSuccess(purchase)
            if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase) { billingResult ->
                    if (billingResult.responseCode == 0) {
                        Log.d("debug_x " + SplashActivity.tag, "acknowledgePurchase OK")
                    }
                }
            }
        }
    }

    /**
     * Queries the details of the given SKUs of the given type.
     */
    private fun querySkuDetails(skuList: List<String>, skuType: String, listener: SkuDetailsResponseListener) {
        withConnection {
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build(), listener)
        }
    }

    /**
     * Starts the purchase flow for a product on the UI thread.
     * @param activity
     * @param product contains details of the product that you can sell
     */
    fun launchBillingFlow(activity: Activity, product: SkuDetails) {
        withConnection {
            activity.runOnUiThread {
                billingClient.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder().setSkuDetails(product).build()
                )
            }
        }
    }

    /**
     * Acknowledges a purchase.
     */
    fun acknowledgePurchase(purchase: Purchase, callback: AcknowledgePurchaseResponseListener) {
        withConnection {
            val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(params, callback)
        }
    }

    /**
     * Query Google Play Billing for existing subscriptions.
     *
     * @param listener Interested listener that will receive a list of active purchases
     */
    fun querySubscriptions(listener: PurchasesListener) {
        queryPurchasesAsync("subs") { result, purchases ->
            if (result.responseCode == 0) {
                listener.onPurchasesSuccess(purchases)
            } else {
                listener.onError(BillingError(result.responseCode, result.debugMessage))
            }
        }
    }

    /**
     * Loads the SKU details for the subscription SKUs once the connection to Play Billing is up.
     *
     * @param listener who wants a callback when the SKUs are loaded
     */
    fun loadSkuDetails(listener: SkuDetailsListener) {
        querySkuDetails(skuList, "subs") { response, skuDetailsList ->
            if (response.responseCode == 0) {

                listener.onSkuDetailsSuccess(skuDetailsList ?: ArrayList())
            } else {
                listener.onError(BillingError(response.responseCode, response.debugMessage))

            }
        }
    }

    /**
     * Sets the purchase state change listener.
     */
    fun setPurchaseListener(listener: PurchaseListener?) {
        this.purchaseListener = listener
    }

    /**
     * Query purchases across various use cases and deliver the result in a formalized way through
     * a listener
     */
    private fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        withConnection {
            billingClient.queryPurchasesAsync(skuType, listener)
        }
    }

    companion object {
        private val TAG = BillingManager::class.java.simpleName

    }
}
