/*
 * Checks settings whose effects outlast a single screen. After a first start has passed splash,
 * language and intro, a second launcher start lands on Home in MainActivity. A language picked in
 * Settings is stored by Lingver and applied to the MainActivity that follows. Feedback keeps its
 * dialog on blank text and mails the typed text, and Rate sends a store view intent for the app's
 * own package.
 */
package com.allelix.foto.collagemaker

import android.content.Intent
import app.locale.Lingver
import com.allelix.foto.collagemaker.ui.MainActivity
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageActivity
import com.allelix.foto.collagemaker.ui.feature.settings.FeedbackDialog
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment
import launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 10: the next start skips language and intro; Settings' language, feedback and rate do what they set. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsTest {

    @Test
    fun nextStartGoesStraightToHome() {
        AppDriver.startAtHome()
        val again = AppDriver.start()
        // Lets 7 s of app time pass before settling, so timed screens on the way to Home can move
        // on before the checks.
        again.pass(7_000)
        assertEquals(MainActivity::class.java, again.activity.javaClass)
        // describe() is the failure message, naming the top activity and fragment with their texts
        // and buttons.
        assertTrue(again.describe(), again.fragments().any { it is HomeFragment })
    }

    @Test
    fun languageChosenInSettingsIsStoredAndApplied() {
        val driver = AppDriver.startAtHome()
        driver.click("Settings")
        driver.click("Language")
        assertEquals(SelectLanguageActivity::class.java, driver.activity.javaClass)
        driver.click("Spanish")
        driver.click("Done")
        // Both the stored locale and the top activity's configuration must read es. The choice is
        // kept for later starts and applied to the screen now.
        assertEquals("es", Lingver.getInstance().storage.getLocale().language)
        assertEquals(MainActivity::class.java, driver.activity.javaClass)
        assertEquals("es", driver.activity.resources.configuration.locales[0].language)
    }

    @Test
    fun feedbackSendsTheTypedTextAndBlankTextKeepsTheDialog() {
        val driver = AppDriver.startAtHome()
        driver.click("Settings")
        driver.click("Feedback")
        // Intents sent before Feedback opens are counted and later dropped, so only what the
        // dialog sends is checked.
        val before = driver.sentOutside.size
        driver.click("OK")
        assertTrue(driver.fragments().any { it is FeedbackDialog })
        driver.type("Nice app")
        driver.click("OK")
        assertFalse(driver.fragments().any { it is FeedbackDialog })
        // Only the sheet closes: Settings stays.
        assertTrue(driver.fragments().any { it is SettingsFragment })
        // single() fails on zero or on two intents, so the first OK, with blank text, must have
        // sent nothing.
        val mail = driver.sentOutside.drop(before).single()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensTheAppsStorePage() {
        val driver = AppDriver.startAtHome()
        driver.click("Settings")
        val before = driver.sentOutside.size
        driver.click("Rate")
        val store = driver.sentOutside.drop(before).single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is built from the running package name, so the check follows whatever
        // application id the build uses.
        assertEquals("market://details?id=${driver.activity.packageName}", store.dataString)
    }
}
