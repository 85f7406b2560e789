package com.allelix.foto.collagemaker

import android.content.Intent
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import app.collage.data.DrawMode
import app.draw.BrushDrawingView
import com.ji.drag.DragView
import ji.sticker.widget.ZoomStickerView
import launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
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
 * a neon stroke is drawn in neon and undone; another layout shows the photo inside its frame; a
 * second PIP starts empty; the blur background's Gallery opens the system's image picker.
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
    fun aTurnedDeviceKeepsThePipStroke() {
        val driver = reachPip()
        driver.click("Draw")
        driver.drag("alnoZaView", 0.2f to 0.5f, 0.4f to 0.55f, 0.6f to 0.5f, 0.8f to 0.55f)
        driver.click("Done")
        driver.recreate()
        assertEquals(1, driver.activity.findViewById<BrushDrawingView>(R.id.alnoZaView).mPoints.size)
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

    @Test
    fun anotherLayoutShowsThePhotoInsideItsNewFrame() {
        val driver = reachPip()
        val dragView = driver.activity.findViewById<DragView>(R.id.dragView)
        val before = dragView.items.single().mask
        listOf("Template", "PIP layout#2", "Done").forEach(driver::click)
        val photo = dragView.items.single()
        assertNotSame(before, photo.mask)
        // The new frame lies within the canvas, and the photo is centred on it.
        val frame = photo.getItemWindow(photo.mask!!, dragView.width, dragView.height)
        assertTrue("$frame", RectF(0f, 0f, dragView.width.toFloat(), dragView.height.toFloat()).contains(frame))
        val centre = floatArrayOf(photo.width / 2f, photo.height / 2f).also { photo.matrix.mapPoints(it) }
        assertEquals(frame.centerX(), centre[0], 1f)
        assertEquals(frame.centerY(), centre[1], 1f)
    }

    @Test
    fun aSecondPipStartsEmptyAndUndoesOnlyItsOwnStroke() {
        val driver = reachPip()
        val first = driver.activity.findViewById<DragView>(R.id.dragView).items.single()
        val firstFrame = first.mask!!.maskBitmap.width
        listOf("Template", "PIP layout#2", "Done", "Draw").forEach(driver::click)
        driver.drag("alnoZaView", 0.2f to 0.5f, 0.4f to 0.55f, 0.6f to 0.5f, 0.8f to 0.55f)
        listOf("Done", "Sticker").forEach(driver::click)
        // The packs come from the content server: on a loaded machine they take longer to show.
        repeat(20) { if (driver.count("Sticker image") == 0) driver.settle() }
        listOf("Sticker image", "Done", "Save", "Export", "Close").forEach(driver::click)
        // Back from the result, back from PIP (its exit cancelled), Navigate up from PIP (its exit
        // confirmed) and from the layout list: Home, then PIP again.
        repeat(2) { driver.back() }
        listOf("Cancel", "Navigate up", "Yes", "Navigate up", "PIP", "PIP layout", "Photo", "Start", "Next").forEach(driver::click)
        // A new photo in the first layout's frame, no sticker, no stroke.
        val photo = driver.activity.findViewById<DragView>(R.id.dragView).items.single()
        assertNotSame(first, photo)
        assertEquals(firstFrame, photo.mask!!.maskBitmap.width)
        assertEquals(0, driver.activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers.size)
        driver.click("Draw")
        driver.drag("alnoZaView", 0.2f to 0.3f, 0.8f to 0.35f)
        val drawView = driver.activity.findViewById<BrushDrawingView>(R.id.alnoZaView)
        assertEquals(1, drawView.mPoints.size)
        driver.click("Undo")
        assertTrue(drawView.mPoints.isEmpty())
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

    @Test
    fun aPickAfterTheProcessDiedStillOpensPip() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("PIP", "PIP layout").forEach(driver::click)
        driver.restoreAfterProcessDeath()
        listOf("Photo", "Start", "Next").forEach(driver::click)
        assertEquals(1, driver.activity.findViewById<DragView>(R.id.dragView).items.size)
    }

    /** From the start with the gallery's images: PIP -> a layout -> one picked image -> PipFragment. */
    private fun reachPip(): AppDriver = AppDriver.startAtHome(gallery.root)
        .apply { listOf("PIP", "PIP layout", "Photo", "Start", "Next").forEach(::click) }
}
