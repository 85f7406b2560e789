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

/** Job 6: the editor opens one picked image; a preset filter applied, save writes the image and shows the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EditorTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun anEditedPhotoWithAPresetFilterIsSaved() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        assertEquals("EditorActivity", driver.activity.javaClass.simpleName)
        // The filter previews and the save render on background threads.
        for (step in listOf("Background", "Filter", "Apple", "Navigate up", "Save", "OK")) {
            driver.pass(3_000)
            driver.click(step)
        }
        driver.pass(3_000)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        val saved = AppDriver.savedImages(gallery.root)
        assertEquals(1, saved.size)
        assertTrue(saved[0].length() > 0)
    }
}
