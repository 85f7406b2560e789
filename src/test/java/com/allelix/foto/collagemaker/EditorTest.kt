package com.allelix.foto.collagemaker

import android.widget.ImageView
import app.BitmapSticker
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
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
import javax.imageio.ImageIO

/**
 * Job 6: the editor opens one picked image; a preset filter, a crop to the left half, an emoji made
 * translucent; save as a 600 px wide JPEG writes that image and shows the result. Background > Fit
 * renders the photo on a new background that the editor takes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EditorTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun anEditedPhotoIsSavedInTheChosenFormatAndSize() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        assertEquals("EditorActivity", driver.activity.javaClass.simpleName)
        // The filter previews, the crop and the save work on background threads.
        fun steps(vararg texts: String) = texts.forEach { driver.pass(3_000); driver.click(it) }
        steps("Background", "Filter", "Apple", "Navigate up", "Background", "Crop", "Crop")
        assertEquals("DradavexActivity", driver.activity.javaClass.simpleName)
        // The frame's bottom-right corner (the 60x40 image fitted in the crop view) to the middle.
        driver.drag("cropView", 0.94f to 0.645f, 0.5f to 0.645f, 0.5f to 0.645f)
        steps("Done", "Navigate up", "Emoji", "Smileys", "Emoji sticker", "Opacity")
        driver.drag("skOpacity", 0.5f to 0.5f, 0.2f to 0.5f, 0.2f to 0.5f)
        val stickers = driver.activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers
        assertEquals(1, stickers.size)
        assertTrue((stickers[0] as BitmapSticker).state.alpha < 255)
        steps("Save")
        // A tap on the width field picks the custom size; the height follows the picture's ratio.
        driver.drag("edtCustomWidth", 0.5f to 0.5f, 0.5f to 0.5f)
        driver.type("600")
        steps("JPEG", "OK")
        driver.pass(3_000)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        val saved = AppDriver.savedImages(gallery.root).single()
        assertTrue(saved.name.endsWith(".jpg"))
        // JPEG's start-of-image marker.
        assertEquals(listOf(0xFF, 0xD8), saved.readBytes().take(2).map { it.toInt() and 0xFF })
        val image = ImageIO.read(saved)
        // The left half of a 3:2 picture is 3:4.
        assertEquals(600 to 800, image.width to image.height)
    }
    @Test
    fun theStickerAndDecorationPanelsListTheContentServersPacks() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        driver.pass(3_000)
        // The packs come from the content server's stand-in (stubs/contentserver/data/api).
        driver.click("Decorators")
        driver.pass(3_000)
        assertTrue(driver.describe(), "Frames" in driver.texts())
        listOf("Navigate up", "Sticker").forEach(driver::click)
        driver.pass(3_000)
        assertTrue(driver.describe(), "Fruit" in driver.texts())
    }
    @Test
    fun theFitScreenRendersANewBackground() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo", "Background", "Perspective", "Navigate up", "Background", "Fit").forEach(driver::click)
        assertEquals("ElriTecActivity", driver.activity.javaClass.simpleName)
        // The fit screen's feature list opens its panels: background options, ratios, border.
        listOf("Ratio", "4:5", "Border", "Background").forEach(driver::click)
        assertEquals(listOf("White", "Black", "Colors", "Gradients"), driver.texts().take(4))
        // The close button renders the fitted photo; the editor takes it as its background.
        driver.drag("buttonCloseFit", 0.5f to 0.5f, 0.5f to 0.5f)
        driver.pass(3_000)
        assertEquals("EditorActivity", driver.activity.javaClass.simpleName)
        val background = driver.activity.findViewById<ImageView>(R.id.imageViewBackground).drawable
        assertTrue(background.intrinsicWidth > 60 && background.intrinsicHeight > 40)
    }
}
