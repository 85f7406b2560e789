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

/** Job 5: PIP with one picked image, in another layout, saves an image file and shows the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PipTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun aPipOfOnePickedImageSavesAnImageFile() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("PIP", "PIP layout", "Photo", "Start", "Next",
            "Template", "PIP layout#2", "Done", "Save", "Export").forEach(driver::click)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        val saved = AppDriver.savedImages(gallery.root)
        assertEquals(1, saved.size)
        assertTrue(saved[0].length() > 0)
    }
}
