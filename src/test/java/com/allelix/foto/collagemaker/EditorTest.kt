package com.allelix.foto.collagemaker

import android.graphics.Bitmap
import launcher.AppDriver
import launcher.MediaFolderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 6: the editor opens one picked image; a preset filter applied, save writes the image and shows the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EditorTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun anEditedPhotoWithAPresetFilterIsSaved() {
        listOf("a.png", "b.png", "c.png").forEach { name ->
            File(gallery.root, name).outputStream().use {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        MediaFolderProvider.folder = gallery.root
        val driver = AppDriver.start()
        listOf("Get Started", "Done", "Next", "Next", "Next", "Allow", "Edit", "Photo").forEach(driver::click)
        assertEquals("EditorActivity", driver.activity.javaClass.simpleName)
        // The filter previews and the save render on background threads.
        for (step in listOf("Background", "Filter", "Apple", "Navigate up", "Save", "OK")) {
            driver.pass(3_000)
            driver.click(step)
        }
        driver.pass(3_000)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        val saved = gallery.root.walk().filter { it.isFile && it.parentFile != gallery.root }.toList()
        assertEquals(1, saved.size)
        assertTrue(saved[0].length() > 0)
    }
}
