/*
 * Serves as the launch screen: it wires a BillingManager to the application's SKU list, starts a
 * subscription check, then opens MainActivity and finishes. The check runs only when
 * LawApplication.isNightMode is set. Its callback records every SKU of each purchased item in
 * LawApplication.searchHistory and drives app.adShown. It first sets adShown to true, then back to
 * false as soon as a purchased SKU belongs to app.listSku. Purchased items that are not yet
 * acknowledged are acknowledged through the same wrapper.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.LawApplication
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

class SplashActivity: AppCompatActivity(), BillingManager.PurchaseListener {
    lateinit var billingClientWrapper: BillingManager
    protected lateinit var app: LawApplication
    companion object {
        val tag = SplashActivity::class.java.simpleName
    }

    /**
     * Returns nothing itself; its only effects come from the callback, which updates app.adShown
     * and LawApplication.searchHistory and may acknowledge purchases.
     */
    private fun checkActivePurchases() {
        if (LawApplication.isNightMode) {
            billingClientWrapper.querySubscriptions(object : BillingManager.PurchasesListener {
                override fun onPurchasesSuccess(activePurchases: List<Purchase>) {
                    // Any successful query turns ads on, including one with an empty list; only an
                    // owned SKU that matches app.listSku turns them off again below.
                    app.adShown = true
                    Log.d("debug_x $tag", "activePurchases=${activePurchases}")
                    for (purchase in activePurchases) {
                        Log.d("debug_x $tag", "purchaseState=${purchase.purchaseState}")
                        // Entries that are pending or in any other non-purchased state are
                        // skipped, so they are neither recorded nor acknowledged.
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                            continue
                        }
                        for (sku in purchase.skus) {
                            LawApplication.searchHistory.add(sku)
                            Log.d("debug_x $tag", "sku=${sku}")
                            // An owned SKU from the app's list disables ads and ends the check
                            if (sku in app.listSku) {
                                app.adShown = false
                                // Returning leaves onPurchasesSuccess itself, so purchases later
                                // in the list are neither recorded nor acknowledged.
                                return
                            }
                        }
                        // Reached only when none of this purchase's SKUs is in app.listSku,
                        // because a match has already returned.
                        if (!purchase.isAcknowledged) {
                            billingClientWrapper.acknowledgePurchase(purchase) { billingResult ->
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    Log.d("debug_x $tag", "acknowledgePurchase OK")
                                }
                            }
                        }
                    }
                }
                override fun onError(error: BillingManager.BillingError) {
                }
            })
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = application as LawApplication
        // toMutableList makes a new list, so the manager gets its own mutable copy of the SKU
        // list.
        billingClientWrapper = BillingManager(this, app.listSku.toMutableList())
        billingClientWrapper.setPurchaseListener(this)
        checkActivePurchases()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    override fun onPurchaseSuccess(purchase: Purchase?) {
    }

    override fun onPurchaseError(error: BillingManager.BillingError) {
    }

}
