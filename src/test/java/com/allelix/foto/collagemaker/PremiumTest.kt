/*
 * Drives the app from a first start to Home and opens Premium. It checks that PremiumDialog lists
 * a monthly, a yearly and a lifetime plan, and that choosing the yearly plan and pressing Continue
 * leaves PremiumBilling reporting no purchase. It then checks that Close returns to HomeFragment.
 */
package com.allelix.foto.collagemaker

import billing.PremiumBilling
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import launcher.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 9: Home's Premium shows the plans; a purchase attempt on the store stand-in leaves the user unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PremiumTest {
    @Test
    fun aPurchaseAttemptFromHomesPremiumLeavesTheUserUnpaid() {
        val driver = AppDriver.startAtHome()
        driver.click("Premium")
        assertTrue(driver.fragments().any { it is PremiumDialog })
        val texts = driver.texts()
        // Plans are recognised only by how their shown texts end. The whole text list is the
        // failure message, so a plan worded another way shows what the dialog did display.
        assertTrue(texts.toString(), texts.any { it.endsWith("/ month") } && texts.any { it.endsWith("/ year") } &&
            texts.any { it.endsWith("lifetime") })
        // The plan is clicked by its own full text, because click matches a label whole, ignoring
        // case.
        driver.click(texts.first { it.endsWith("/ year") })
        driver.click("Continue")
        assertFalse(PremiumBilling.isPremiumPurchased())
        driver.click("Close")
        assertFalse(driver.fragments().any { it is PremiumDialog })
        assertTrue(driver.fragments().any { it is HomeFragment })
    }
}
