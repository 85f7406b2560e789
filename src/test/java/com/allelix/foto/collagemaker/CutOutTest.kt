package com.allelix.foto.collagemaker

import android.view.View
import app.BitmapSticker
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A selected emoji sticker's "Cut out" opens the shape screen; a chosen shape, then "Done",
 * returns the cut image, which replaces the sticker's picture in the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CutOutTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun aShapeCutOutReplacesTheStickerImage() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        fun stickers() = driver.activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers.map { it as BitmapSticker }
        listOf("Emoji", "Smileys", "Emoji sticker").forEach { driver.pass(3_000); driver.click(it) }
        val emojiPath = stickers().single().state.path
        driver.pass(3_000)
        driver.click("Cut out")
        driver.pass(3_000)
        assertEquals("GardaRoActivity", driver.activity.javaClass.simpleName)
        // The first shape starts selected; a tap on the second (diamond) shows it, "Done" cuts.
        driver.drag("shapeItem#2", 0.5f to 0.5f, 0.5f to 0.5f)
        driver.pass(3_000)
        // The picture and the shape share the preview's rectangle on screen; the cut takes its size.
        fun rect(id: Int) = driver.activity.findViewById<View>(id).let { v -> IntArray(2).also(v::getLocationOnScreen).toList() + listOf(v.width, v.height) }
        val preview = rect(R.id.shapeView)
        assertEquals(preview, rect(R.id.imageBackground))
        driver.click("Done")
        driver.pass(3_000)
        assertEquals("EditorActivity", driver.activity.javaClass.simpleName)
        val cut = stickers().single()
        assertNotEquals(emojiPath, cut.state.path)
        // The cut has the preview's size; outside the diamond it is clear, inside opaque (the host's
        // legacy canvas draws the diamond at the cut's corner, so no fixed point is checked).
        val b = cut.bitmap
        assertEquals(preview.subList(2, 4), listOf(b.width, b.height))
        assertTrue(minOf(b.width, b.height) > 4 * 96)
        val alphas = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.map { it.ushr(24) }
        assertEquals(0 to true, b.getPixel(0, 0).ushr(24) to alphas.contains(255))
    }
}
