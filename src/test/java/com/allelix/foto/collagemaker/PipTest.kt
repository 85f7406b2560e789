package com.allelix.foto.collagemaker

import androidx.recyclerview.widget.RecyclerView
import app.collage.data.DrawMode
import app.draw.BrushDrawingView
import ji.sticker.widget.ZoomStickerView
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
import ui.drawpencil.DrawPencilFragment

/**
 * Job 5: PIP with one picked image, in another layout, with a pencil stroke and a sticker, saves
 * an image file and shows the result; a magic brush from the content server stamps its images;
 * a neon stroke is drawn in neon and undone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PipTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun aPipOfOnePickedImageSavesAnImageFile() {
        val driver = reachPip()
        listOf("Template", "PIP layout#2", "Done", "Draw").forEach(driver::click)
        driver.drag("alnoZaView", 0.2f to 0.5f, 0.4f to 0.55f, 0.6f to 0.5f, 0.8f to 0.55f)
        val drawView = driver.activity.findViewById<BrushDrawingView>(R.id.alnoZaView)
        // One pencil stroke, drawn as one path.
        assertEquals(DrawMode.PENCIL, drawView.brushMode)
        assertEquals(1, drawView.mPointss.size)
        assertTrue(drawView.mPoints.single().pathStroke != null)
        listOf("Done", "Sticker", "Sticker image", "Done").forEach(driver::click)
        val stickerView = driver.activity.findViewById<ZoomStickerView>(R.id.stickerView)
        assertEquals(1, stickerView.stickers.size)
        listOf("Save", "Export").forEach(driver::click)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        val saved = AppDriver.savedImages(gallery.root)
        assertEquals(1, saved.size)
        assertTrue(saved[0].length() > 0)
    }

    @Test
    fun aMagicBrushStrokePlacesTheBrushStamps() {
        val driver = reachPip()
        listOf("Draw", "Draw magic").forEach(driver::click)
        val brushes = driver.fragments().filterIsInstance<DrawPencilFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerColors)
        // The content server's brushes: dots and squares (free pack), gems (premium pack).
        assertEquals(3, brushes.adapter!!.itemCount)
        // The brush's stamps download on a background thread: give it a few seconds.
        brushes.getChildAt(0).performClick().also { repeat(5) { driver.settle() } }
        driver.drag("alnoZaView", 0.1f to 0.5f, 0.4f to 0.55f, 0.7f to 0.5f, 0.9f to 0.55f)
        val drawView = driver.activity.findViewById<BrushDrawingView>(R.id.alnoZaView)
        assertEquals(DrawMode.MAGIC, drawView.brushMode)
        // One stroke: a stamp of the brush's images at each step of the drag.
        assertTrue(drawView.mPointss.single().let { it.size >= 2 && it.all { s -> s.bitmapStamp.bitmap != null } })
    }

    @Test
    fun aNeonStrokeAfterThePencilIsDrawnInNeonAndUndoes() {
        val driver = reachPip()
        listOf("Draw", "Draw neon").forEach(driver::click)
        driver.drag("alnoZaView", 0.2f to 0.5f, 0.4f to 0.55f, 0.6f to 0.5f, 0.8f to 0.55f)
        val drawView = driver.activity.findViewById<BrushDrawingView>(R.id.alnoZaView)
        // Neon's style equals the pencil's, yet the neon tab draws in neon.
        assertEquals(DrawMode.NEON, drawView.brushMode)
        assertEquals(1, drawView.mPointss.size)
        driver.click("Undo")
        assertEquals(0, drawView.mPointss.size)
    }

    /** From the start with the gallery's images: PIP -> a layout -> one picked image -> PipFragment. */
    private fun reachPip(): AppDriver = AppDriver.startAtHome(gallery.root)
        .apply { listOf("PIP", "PIP layout", "Photo", "Start", "Next").forEach(::click) }
}
