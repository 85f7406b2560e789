/*
 * Walks the onboarding flow with AppDriver, which starts the app from the launcher and clicks
 * views by their visible text. After each click the test checks which activity is in front. Both
 * tests share the same screens up to the permission step. There, Allow and Not now must each still
 * reach MainActivity showing HomeFragment.
 */
package com.allelix.foto.collagemaker

import com.allelix.foto.collagemaker.ui.MainActivity
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity
import com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageActivity
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity
import com.allelix.foto.collagemaker.ui.feature.splash.SplashActivity
import launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 1: a first start goes from the launcher's splash through language, intro and permission to home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {
    @Test
    fun firstStartLeadsFromSplashThroughLanguageIntroAndPermissionToHome() {
        val driver = AppDriver.start()
        assertEquals(SplashActivity::class.java, driver.activity.javaClass)
        driver.click("Get Started")
        assertEquals(SelectLanguageActivity::class.java, driver.activity.javaClass)
        driver.click("Done")
        assertEquals(IntroActivity::class.java, driver.activity.javaClass)
        // The intro takes three Next clicks; the third leads on to the permission screen.
        repeat(3) { driver.click("Next") }
        assertEquals(PermissionActivity::class.java, driver.activity.javaClass)
        driver.click("Allow")
        assertEquals(MainActivity::class.java, driver.activity.javaClass)
        // Home is a fragment inside MainActivity, so the activity check alone would not prove home
        // is shown.
        assertTrue(driver.fragments().any { it is HomeFragment })
    }

    @Test
    fun notNowOnThePermissionScreenStillLeadsHomeWhichAsksAgainForACollage() {
        val driver = AppDriver.start()
        listOf("Get Started", "Done", "Next", "Next", "Next", "Not now").forEach(driver::click)
        assertEquals(MainActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.fragments().any { it is HomeFragment })
        // Permission was declined at start, so Collage on home asks for it again instead of
        // opening the picker.
        driver.click("Collage")
        assertEquals(PermissionActivity::class.java, driver.activity.javaClass)
        // Declined from home: back on home, the picker not opened.
        driver.click("Not now")
        assertEquals(MainActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.fragments().any { it is HomeFragment })
    }
}
