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

/** Job 3: a collage of two picked images, given the 4:5 ratio, saves an image file of that ratio. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CollageTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun aCollageWithRatioFourToFiveSavesAFourToFiveImage() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Collage", "Photo#1", "Photo#2", "Start", "Next",
            "Ratio", "4:5", "Done", "Save", "Export").forEach(driver::click)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        val saved = AppDriver.savedImages(gallery.root)
        assertEquals(1, saved.size)
        val (width, height) = AppDriver.pngSize(saved[0])
        // The canvas is whole pixels: 4:5 within a pixel's rounding.
        assertTrue("$width x $height", width > 0 && Math.abs(width * 5 - height * 4) <= 5)
    }
}
