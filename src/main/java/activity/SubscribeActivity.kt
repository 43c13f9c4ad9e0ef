/*
 * Shows the subscription offers. After the BaseActivity setup it builds a BillingManager for
 * app.listSku. On every start it loads SKU details, binds each product to a button whose view id
 * has the same name as the SKU, and sets the "subscription active" badge from
 * LawApplication.searchHistory. Tapping a button launches the billing flow. A successful purchase
 * arrives in onPurchaseSuccess, which records the SKUs, turns ads off and shows the badge. A link
 * opens the store's subscription management page, and updateTextSizes applies the user's font
 * choice to the title, body, link and badge.
 */
package activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import app.LawApplication
import app.billing.BillingManager
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import databinding.SubscribeBinding
import res.R

class SubscribeActivity: BaseActivity(), BillingManager.PurchaseListener {
    private lateinit var binding: SubscribeBinding
    lateinit var billingClientWrapper: BillingManager

    companion object {
        val tag = SubscribeActivity::class.java.simpleName
    }

    /**
     * Each pass through the loop overwrites the badge visibility, so the last product decides it.
     * For example, with products A then B where only A is in searchHistory, the badge ends up
     * GONE.
     */
    private fun queryProductDetails() {
        billingClientWrapper.loadSkuDetails(object : BillingManager.SkuDetailsListener {
            override fun onSkuDetailsSuccess(products: List<SkuDetails>) {
                Log.d("debug_x $tag", "listActiveSku= ${LawApplication.searchHistory}")
                Log.d("debug_x $tag", "products= $products")

                for (product in products) {
                    Log.d("debug_x $tag", "product.sku= ${product.sku}")

                    val contains = product.sku in LawApplication.searchHistory

                    if (contains) {
                        binding.subscriptionActive.visibility = View.VISIBLE
                        Log.d("debug_x $tag", "FOUND ACTIVE SKU ${product.sku}")
                    } else {
                        binding.subscriptionActive.visibility = View.GONE
                        Log.d("debug_x $tag", "NOT ACTIVE SKU IN ${LawApplication.searchHistory}")
                    }
                    Log.d("debug_x $tag", "${product.title} | ${product.price} | ${product.sku}")
                    // Получите кнопку по ее ID

                    val button: Button? = findViewById<Button>(resources.getIdentifier(product.sku, "id", packageName))
                    // Установите текст кнопке
                    if (button != null) {
                        // The listener captures this loop's product, so each button starts the
                        // billing flow for its own SKU.
                        button.setOnClickListener {
                            Log.d("debug_x $tag", "ACTIVE")
                            // Начинаем процесс покупки
                            billingClientWrapper.launchBillingFlow(this@SubscribeActivity, product)
                        }
                        button.text = "${product.title} - ${product.price}"
                    }
                    // Runs once per product and applies the same sizes each time, because the
                    // sizes depend only on app.fontSize.
                    updateTextSizes()
                }
            }

            override fun onError(error: BillingManager.BillingError) {
                Log.e("debug_x $tag", "onFailure load subscribe!!!")
            }
        })
    }


    private fun setupManageSubscriptionsLink() {
        // Built from this app's own package name, so the page opens on this app's subscriptions.
        val subscriptionsUrl = "https://play.google.com/store/account/subscriptions?package=$packageName"

        binding.manageSubscriptions.text = resources.getString(R.string.manage_subscriptions)
        binding.manageSubscriptions.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        binding.manageSubscriptions.setOnClickListener {
            val uri = Uri.parse(subscriptionsUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Не удалось найти приложение, способное открыть URL-адрес
                Log.e("debug_x $tag", "ActivityNotFoundException: ${e.message}")
            }
        }
    }
    /**
     * app.fontSize indexes both arrays. With fontSize 1, the body uses the second text_size_values
     * entry, and the title, link and badge use the second title_size_values entry. A value past
     * either array's end throws.
     */
    override fun updateTextSizes() {
        val font = app.fontSize
        val arrayFontItems = app.resources.getIntArray(R.array.text_size_values)
        val arrayMenuItems = app.resources.getIntArray(R.array.title_size_values)
        val tfont = arrayFontItems[font].toFloat()
        val tmenu = arrayMenuItems[font].toFloat()
        binding.subscribeTitle.textSize = tmenu
        binding.subscribeContent.textSize = tfont
        binding.manageSubscriptions.textSize = tmenu
        binding.subscriptionActive.textSize = tmenu
    }

    override fun onPurchaseSuccess(purchase: Purchase?) {
        Log.d("debug_x $tag", "onPurchaseSuccess!!! purchase=$purchase")
        // A null purchase, or one in any other state, leaves searchHistory, ads and the badge
        // unchanged; only the text sizes are reapplied.
        if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            for (sku in purchase.skus) {
                LawApplication.searchHistory.add(sku)
            }
            app.adShown = false
            binding.subscriptionActive.visibility = View.VISIBLE
            Log.d("debug_x $tag", "Disable ADV")
        }
        updateTextSizes()
    }


    override fun onPurchaseError(error: BillingManager.BillingError) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as the content view before super.onCreate, so it already
        // exists when the base class setup runs.
        binding = SubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
        // app is read here only after super.onCreate has run.
        billingClientWrapper = BillingManager(this, app.listSku.toMutableList())
        billingClientWrapper.setPurchaseListener(this)
    }

    override fun onStart() {
        super.onStart()
        navigationView.setCheckedItem(R.id.nav_subscribe)
        setupManageSubscriptionsLink()
        binding.subscribeContent.text = resources.getString(R.string.subscribe_content)
        // Details are reloaded on every start, so the buttons and badge reflect searchHistory as
        // it stands at that moment.
        queryProductDetails()
        updateTextSizes()

    }
}
