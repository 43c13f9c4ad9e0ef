/*
 * Checks the subscription flow against a billing client whose purchases, products and next
 * purchase the tests set: when the start checks subscriptions, which purchases are acknowledged,
 * recorded in searchHistory or turn ads off, and how the subscribe screen labels its buttons and
 * shows an active subscription.
 */
package activity

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.view.GravityCompat
import app.AppTest
import app.LawApplication
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import res.R

class BillingTest : AppTest() {

    /**
     * Replaces the purchases the client reports for the "subs" type.
     */
    private fun own(vararg purchases: Purchase) = BillingClient.purchases.put("subs", purchases.toMutableList())

    /** Starts from the launcher with ads off before the check, and tells whether they are on after it. */
    private fun adsAfterStart(): Boolean {
        // Cleared first, so the result reflects only this start.
        app.adShown = false
        mainScreen()
        return app.adShown
    }

    @Test
    fun startChecksTheSubscriptionsWhenTheSavedModeIsOn() {
        assertFalse(adsAfterStart())
        // Only with isNightMode true does the start check run; it finds no purchase, so ads come
        // on and searchHistory stays empty.
        LawApplication.isNightMode = true
        assertTrue(adsAfterStart())
        assertTrue(LawApplication.searchHistory.isEmpty())
    }

    @Test
    fun aPurchasedListedSkuTurnsAdsOffAndOthersAreAcknowledged() {
        LawApplication.isNightMode = true
        // sub_other is purchased but not one of the listed SKUs: it is acknowledged and recorded
        // yet leaves ads on, while the pending sub_month is not acknowledged.
        val other = Purchase(listOf("sub_other"), Purchase.PurchaseState.PURCHASED, "t1")
        val pending = Purchase(listOf("sub_month"), Purchase.PurchaseState.PENDING, "t2")
        own(other, pending)
        assertTrue(adsAfterStart())
        assertTrue(other.isAcknowledged)
        assertFalse(pending.isAcknowledged)
        assertEquals(listOf("sub_other"), LawApplication.searchHistory)

        // A purchased listed SKU, sub_year, turns ads off.
        own(Purchase(listOf("sub_year"), Purchase.PurchaseState.PURCHASED, "t3"))
        assertFalse(adsAfterStart())
        assertTrue("sub_year" in LawApplication.searchHistory)
    }

    private fun subscribeScreen(): SubscribeActivity {
        // Product details label the buttons as title, dash, price.
        BillingClient.products += SkuDetails("sub_month", "subs", "Monthly", "1.99 EUR")
        BillingClient.products += SkuDetails("sub_year", "subs", "Yearly", "19.99 EUR")
        val main = mainScreen()
        main.drawerLayout.openDrawer(GravityCompat.START, false)
        main.navigationView.menu.performIdentifierAction(R.id.nav_subscribe, 0)
        return follow(main, SubscribeActivity::class.java)
    }

    @Test
    fun productsLabelTheirButtonsAndAPurchaseShowsTheActiveLabel() {
        val subscribe = subscribeScreen()
        val month = subscribe.findViewById<Button>(R.id.sub_month)
        assertEquals("Monthly - 1.99 EUR", month.text)
        assertEquals("Yearly - 19.99 EUR", subscribe.findViewById<Button>(R.id.sub_year).text)
        val active = subscribe.findViewById<View>(R.id.subscriptionActive)
        assertEquals(View.GONE, active.visibility)

        // With no next purchase set, the tap changes nothing shown and ads stay on.
        month.performClick()
        assertEquals(View.GONE, active.visibility)
        assertTrue(app.adShown)

        val purchase = Purchase(listOf("sub_month"), Purchase.PurchaseState.PURCHASED, "t4")
        BillingClient.nextPurchase = purchase
        // This tap completes the purchase: the active label shows, ads go off, and the purchase is
        // acknowledged and recorded.
        month.performClick()
        assertEquals(View.VISIBLE, active.visibility)
        assertFalse(app.adShown)
        assertTrue(purchase.isAcknowledged)
        assertTrue("sub_month" in LawApplication.searchHistory)
    }

    @Test
    fun withoutProductsTheButtonsKeepTheirTextAndManageOpensTheStore() {
        val main = mainScreen()
        // With no product added in this test, the button keeps its layout text.
        val subscribe = start(SubscribeActivity::class.java)
        assertEquals("Subscribe", subscribe.findViewById<Button>(R.id.sub_month).text)
        subscribe.findViewById<View>(R.id.manageSubscriptions).performClick()
        val intent = shadowOf(subscribe).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Manage opens the store's subscriptions page for this package.
        assertEquals("https://play.google.com/store/account/subscriptions?package=${main.packageName}", intent.data.toString())
    }
}
