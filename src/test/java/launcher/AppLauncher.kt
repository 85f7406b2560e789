package launcher

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app from its launcher activity, optionally taps the
 * texts given in -Dapp.clicks (comma separated), then prints the screen shown, its visible texts
 * and buttons, and saves a screenshot (-Dapp.screenshot, default target/screenshot.png).
 * Its name keeps it out of the test run. Legacy graphics: Robolectric's native graphics stop here
 * while loading the system font map (a null font family), before any app code runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppLauncher {
    @Test
    fun start() {
        val driver = AppDriver.start()
        System.getProperty("app.clicks")?.split(',')?.map(String::trim)?.filter(String::isNotEmpty)
            ?.forEach(driver::click)
        driver.settle()
        println(driver.describe())
        val shot = File(System.getProperty("app.screenshot") ?: "target/screenshot.png")
        driver.screenshot(shot)
        println("screenshot: ${shot.absolutePath}")
    }
}
