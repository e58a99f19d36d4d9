/*
 * Checks ChildViewHelper.queryPurchases on a Robolectric activity: it returns null while no
 * purchase is set, then the purchase token once BillingStandIn holds a subscription purchase for
 * the app's package.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's billing wrapper finds no purchase (unpaid) unless the test sets one. */
@RunWith(RobolectricTestRunner::class)
class BillingQueryTest {
    /**
     * Empties BillingStandIn after each test so a purchase set in one test cannot reach the next.
     */
    @After
    fun clear() = BillingStandIn.clear()

    @Test
    fun unpaidUnlessTheTestSetsAPurchase() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val billing = ChildViewHelper(activity)
        assertNull(billing.queryPurchases())
        // The arguments are the product ID, order ID, purchase token and package name.
        BillingStandIn.setPurchases(BillingStandIn.purchase(
            "jp.co.ralsanor.mypocket.cloud.pro.subscription", "GPA.1", "token-1", activity.packageName))
        assertEquals("token-1", billing.queryPurchases()?.purchaseToken)
    }
}
