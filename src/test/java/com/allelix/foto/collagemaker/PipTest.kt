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

/** Job 5: PIP with one picked image, in another layout, saves an image file and shows the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PipTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun aPipOfOnePickedImageSavesAnImageFile() {
        listOf("a.png", "b.png", "c.png").forEach { name ->
            File(gallery.root, name).outputStream().use {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        MediaFolderProvider.folder = gallery.root
        val driver = AppDriver.start()
        listOf("Get Started", "Done", "Next", "Next", "Next", "Allow", "PIP", "PIP layout", "Photo", "Start", "Next",
            "Template", "PIP layout#2", "Done", "Save", "Export").forEach(driver::click)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        val saved = gallery.root.walk().filter { it.isFile && it.parentFile != gallery.root }.toList()
        assertEquals(1, saved.size)
        assertTrue(saved[0].length() > 0)
    }
}
