package com.allelix.foto.collagemaker

import android.content.Intent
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

/**
 * Job 5: PIP with one picked image, in another layout, with a pencil stroke and a sticker, saves
 * an image file and shows the result;
 * a neon stroke is drawn in neon and undone; the blur background's Gallery opens the system's image picker.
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

    @Test
    fun theBlurBackgroundsGalleryOpensTheSystemImagePicker() {
        val driver = reachPip()
        val before = driver.sentOutside.size
        listOf("Background", "Blur", "Gallery").forEach(driver::click)
        val chooser = driver.sentOutside.drop(before).single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
    }

    /** From the start with the gallery's images: PIP -> a layout -> one picked image -> PipFragment. */
    private fun reachPip(): AppDriver = AppDriver.startAtHome(gallery.root)
        .apply { listOf("PIP", "PIP layout", "Photo", "Start", "Next").forEach(::click) }
}
