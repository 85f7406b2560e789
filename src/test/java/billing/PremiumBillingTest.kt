/*
 * Drives PremiumBilling with a new PlayBillingGateway for each test. setTestPurchasedProducts
 * controls what the billing client reports, and the main looper is idled so queued callbacks run
 * before each check. The second test shows that isPremiumPurchased answers from state that changes
 * later: the first call starts the query, and only after idle does it return true.
 */
package billing

import android.app.Application
import android.os.Looper
import app.billing.BillingManager
import app.billing.PlayBillingGateway
import app.collage2.StickerUnlocker
import app.prefs.FontLoader
import com.android.billingclient.api.BillingClient
import core.AppContextHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Premium stays locked for a user who has not paid; only what Play reports as bought unlocks it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumBillingTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshBilling() {
        // These shared statics are reset before every test, so purchases or a client connection
        // from one test cannot carry into the next.
        AppContextHolder.context = app
        BillingClient.setTestPurchasedProducts(emptyList())
        BillingManager.billingClient = null
        PremiumBilling.iapHelper = PlayBillingGateway()
    }

    @Test
    fun anUnpaidUserStaysUnpaidAndStickersStayLockedUntilUnlocked() {
        assertFalse(PremiumBilling.isPremiumPurchased())
        shadowOf(Looper.getMainLooper()).idle()
        PremiumBilling.restorePurchases(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PremiumBilling.isPremiumPurchased())

        val unlocker = StickerUnlocker(FontLoader(app, "AppSharePref"))
        // The check uses the key unlock_stickers_pack while markUnlocked gets only "pack". So the
        // unlocker is expected to build that key from the pack name.
        assertFalse(unlocker.isUnlockedWithin("unlock_stickers_pack", unlocker.unlockDurationMillis))
        unlocker.markUnlocked("pack")
        assertTrue(unlocker.isUnlockedWithin("unlock_stickers_pack", unlocker.unlockDurationMillis))
    }

    @Test
    fun aSubscriptionThatPlayReportsMakesTheUserPremium() {
        BillingClient.setTestPurchasedProducts(listOf(SkuIds.subscriptionSkus.last()))
        PremiumBilling.isPremiumPurchased()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PremiumBilling.isPremiumPurchased())
    }
}
