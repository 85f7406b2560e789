package com.allelix.foto.collagemaker

import launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import javax.imageio.ImageIO

/**
 * Save result: the editor's save dialog lists the preset sizes; a picked preset (HD, 1080 px wide)
 * and the JPEG format reach the saved file, and the result screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ExportTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun aPickedPresetSizeAndFormatAreWhatIsSaved() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        // The editor loads the photo on background threads.
        driver.pass(3_000)
        driver.click("Save")
        val presets = listOf("Auto (Device Screen)", "Full HD (1920px)", "HD (1080px)", "HQ (720px)", "SD (480px)")
        assertEquals(presets, driver.texts().filter { it in presets })
        listOf("HD (1080px)", "JPEG", "OK").forEach(driver::click)
        driver.pass(3_000)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        val saved = AppDriver.savedImages(gallery.root).single()
        assertTrue(saved.name.endsWith(".jpg"))
        // JPEG's start-of-image marker.
        assertEquals(listOf(0xFF, 0xD8), saved.readBytes().take(2).map { it.toInt() and 0xFF })
        val image = ImageIO.read(saved)
        // The 60x40 picture at the preset's 1080 px width.
        assertEquals(1080 to 720, image.width to image.height)
    }
}
