/*
 * Tests the collage editor end to end through AppDriver, starting at home with a TemporaryFolder
 * as the gallery. Each test clicks by visible text through the picker and layout screens. It then
 * reads the outcome from views, from CollageViewModel's collageState or from the sticker view, and
 * after a save it decodes the written PNG's size. collageOfTwo holds the shared opening clicks for
 * the two-photo tests.
 */
package com.allelix.foto.collagemaker

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.LinearLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.sticker2.TextSticker
import app.ui.listeners.ExportSizeDialog
import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel
import ji.sticker.widget.ZoomStickerView
import sticker.entity.FillColor
import launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 3: a collage of picked images, edited through its main list, saves an image of its ratio. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CollageTest {
    /**
     * Each test gets a new folder, so savedImages(...).single() finds only this test's output.
     */
    @get:Rule val gallery = TemporaryFolder()

    private fun AppDriver.stickers() = activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers
    /**
     * The view model is scoped to the activity, so this reads the instance kept in its
     * ViewModelStore rather than a separate one.
     */
    private fun AppDriver.layout() =
        ViewModelProvider(activity as ComponentActivity)[CollageViewModel::class.java].collageState.quoLayout

    @Test
    fun aCollageOfThreeWithLayoutRatioColourStickerAndTextSavesAnImageOfItsRatio() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Collage", "Photo#1", "Photo#2", "Photo#3", "Start", "Next", "Collage layout", "Next")
            .forEach(driver::click)
        // Kept for an identity check: assertNotSame passes only if a new layout object replaced
        // this one.
        val firstLayout = driver.layout()
        listOf("Layout", "Collage layout#2", "Done", "Ratio", "4:5", "Done",
            "Background", "Colour#3", "Done", "Sticker", "Sticker image", "Done",
            "Text", "Keyboard").forEach(driver::click)
        driver.type("Hello")
        driver.click("Done")
        assertNotSame(firstLayout, driver.layout())
        val background = driver.activity.findViewById<ImageView>(R.id.imageBackground).drawable
        assertTrue("$background", background is ColorDrawable && background.alpha > 0)
        assertEquals(2, driver.stickers().size)
        assertEquals("Hello", driver.stickers().filterIsInstance<TextSticker>().single().style.text)
        listOf("Save", "Export").forEach(driver::click)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        // For example, width 1080 and height 1350 give 1080*5 - 1350*4 = 0. A height one pixel off
        // shifts that by 4 and a width one pixel off by 5, both inside the allowed 5.
        val (width, height) = AppDriver.pngSize(AppDriver.savedImages(gallery.root).single())
        // The canvas is whole pixels: 4:5 within a pixel's rounding.
        assertTrue("$width x $height", width > 0 && Math.abs(width * 5 - height * 4) <= 5)
    }

    @Test
    fun theBorderBarAtItsMiddleGivesABorderInTheMiddleOfItsRange() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Collage", "Photo#1", "Photo#2", "Start", "Next", "Collage layout", "Next", "Border").forEach(driver::click)
        // A tap at the middle of the border size bar (0..100 onto a padding of 0..20).
        driver.drag("seekBar#1", 0.5f to 0.5f, 0.5f to 0.5f)
        val state = ViewModelProvider(driver.activity as ComponentActivity)[CollageViewModel::class.java].collageState
        // The middle of 0..100 is 50, which maps to 10 on the 0..20 padding. The delta of 1 allows
        // for a tap landing slightly off 50.
        assertEquals(10f, state.padding, 1f)
    }

    @Test
    fun cancellingTheTextScreenLeavesTheTextStickerUnchanged() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Collage", "Photo#1", "Photo#2", "Start", "Next", "Collage layout", "Next", "Text").forEach(driver::click)
        val before = driver.stickers().filterIsInstance<TextSticker>().single().style.text
        driver.click("Keyboard")
        driver.type("Hello")
        driver.click("Navigate up")
        assertEquals("MainActivity", driver.activity.javaClass.simpleName)
        assertEquals(before, driver.stickers().filterIsInstance<TextSticker>().single().style.text)
    }

    @Test
    fun aStickerIsMovedThenRemovedByItsDeleteIconOnceConfirmed() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Collage", "Photo#1", "Photo#2", "Start", "Next", "Collage layout", "Next", "Sticker", "Sticker image", "Done").forEach(driver::click)
        val sticker = driver.stickers().single()
        // The eight floats are x,y pairs. After matrix.mapPoints they are in view coordinates, and
        // index 0 is the first point's x.
        fun corner() = FloatArray(8).also { sticker.mapCorners(it, 0f); sticker.matrix.mapPoints(it) }
        val x = corner()[0]
        driver.drag("stickerView", 0.5f to 0.5f, 0.6f to 0.5f, 0.7f to 0.5f)
        // A drag to the right, from 0.5 to 0.7 of the width, must move that point right.
        assertTrue(corner()[0] > x)
        driver.screenshot(java.io.File("target/collage-sticker.png")) // drawing places the delete icon on its corner
        val view = driver.activity.findViewById<ZoomStickerView>(R.id.stickerView)
        // The corner divided by the view size gives the fractions that drag expects, so the tap
        // lands where the delete icon is drawn.
        val tap = corner()[0] / view.width to corner()[1] / view.height
        // There are two rounds of tap and answer, first Cancel and then Delete. Only after both is
        // the sticker list expected to be empty.
        listOf("Cancel", "Delete").forEach { driver.drag("stickerView", tap, tap); driver.click(it) }
        assertEquals(0, driver.stickers().size)
    }

    private fun collageOfTwo(vararg clicks: String) = AppDriver.startAtHome(gallery.root).apply {
        // The spread puts the caller's clicks after the shared opening, so each test carries on
        // from the collage editor.
        listOf("Collage", "Photo#1", "Photo#2", "Start", "Next", "Collage layout", "Next", *clicks).forEach(::click)
    }

    @Test
    fun aColourPickedOnTheTextTabGoesToTheLettersNotTheBackground() {
        val driver = collageOfTwo("Text", "Colors", "Text", "Colour#3")
        val style = driver.stickers().filterIsInstance<TextSticker>().single().style
        val letters = (style.stateColor as FillColor.SolidColor).color
        assertNotEquals(Color.BLACK, letters)
        // SolidColor(0) is fully transparent, so the text background stayed unset after the colour
        // pick.
        assertEquals(FillColor.SolidColor(0), style.stateBackground.backgroundColor)
    }

    @Test
    fun aPiecesCameraAsksForTheCameraThenSendsTheCaptureIntoTheSharedCacheFile() {
        val driver = collageOfTwo()
        driver.drag("collageView", 0.25f to 0.5f, 0.25f to 0.5f)
        listOf("Replace", "Camera").forEach(driver::click)
        // The permission is read back after the clicks, so the Camera action must have obtained it
        // before it sent the capture.
        assertEquals(PackageManager.PERMISSION_GRANTED, driver.activity.checkSelfPermission(Manifest.permission.CAMERA))
        val capture = driver.sentOutside.single { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.allelix.foto.collagemaker.provider", output.authority)
        // The output is a content Uri of the app's file provider; only its authority and the end
        // of its path are fixed.
        assertTrue("$output", output.path!!.endsWith("/draft_camera_image"))
    }

    @Test
    fun theCustomExportRowKeepsTheDialogAndItsTypedSizeIsSaved() {
        val driver = collageOfTwo("Save", "Custom")
        val dialog = driver.fragments().filterIsInstance<ExportSizeDialog>().single()
        // isSelected on the custom row shows that Custom chose it while the dialog stayed open.
        assertTrue(dialog.requireView().findViewById<LinearLayout>(R.id.llCustomContainer).isSelected)
        // A tap on the width field lets its typed value set the height in proportion.
        driver.drag("edtCustomWidth", 0.5f to 0.5f, 0.5f to 0.5f)
        driver.type("500")
        driver.click("Export")
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        // Only the width comes from the typed value, so only the first of the pair is checked.
        assertEquals(500, AppDriver.pngSize(AppDriver.savedImages(gallery.root).single()).first)
    }
}
