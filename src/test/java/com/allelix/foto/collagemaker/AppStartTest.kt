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
        repeat(3) { driver.click("Next") }
        assertEquals(PermissionActivity::class.java, driver.activity.javaClass)
        driver.click("Allow")
        assertEquals(MainActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.fragments().any { it is HomeFragment })
    }
}
