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
import java.io.DataInputStream
import java.io.File

/** Job 4: free style with two picked images, given the 4:5 ratio, saves an image file of that ratio. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FreeStyleTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun aFreeStyleWithRatioFourToFiveSavesAFourToFiveImage() {
        listOf("a.png", "b.png", "c.png").forEach { name ->
            File(gallery.root, name).outputStream().use {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        MediaFolderProvider.folder = gallery.root
        val driver = AppDriver.start()
        listOf("Get Started", "Done", "Next", "Next", "Next", "Allow", "Free style", "Photo#1", "Photo#2", "Start",
            "Ratio", "4:5", "Done", "Save", "Export").forEach(driver::click)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        val saved = gallery.root.walk().filter { it.isFile && it.parentFile != gallery.root }.toList()
        assertEquals(1, saved.size)
        // A PNG's width and height are the IHDR's first two ints, after the 8-byte signature and 8 bytes of chunk head.
        val (width, height) = DataInputStream(saved[0].inputStream()).use { it.skipBytes(16); it.readInt() to it.readInt() }
        // The canvas is whole pixels: 4:5 within a pixel's rounding.
        assertTrue("$width x $height", width > 0 && Math.abs(width * 5 - height * 4) <= 5)
    }
}
