package com.allelix.foto.collagemaker

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import app.BitmapSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.backgroundLayer
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import com.fit.background.ElriTecView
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
 * shows White, a gradient and the blurred photo behind the photo, and renders it for the editor.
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
        // Each pack lists its two items; the free one, tapped, goes on the photo.
        val stickers = driver.activity.findViewById<ZoomStickerView>(R.id.stickerView)
        tapFirstItem<app.decor.lock.DecoratorItemsFragment>(driver, 2)
        assertEquals(1, stickers.stickers.size)
        // Back from the new decoration's panel and the decorations to the editor's features.
        while (driver.count("Sticker") == 0) driver.click("Navigate up")
        driver.click("Sticker")
        driver.pass(3_000)
        assertTrue(driver.describe(), "Fruit" in driver.texts())
        tapFirstItem<app.sticker5.StickerItemsFragment>(driver, 2)
        assertEquals(2, stickers.stickers.size)
    }

    /** Taps the first item of the shown [F] panel's list, which holds [count] items. */
    private inline fun <reified F : androidx.fragment.app.Fragment> tapFirstItem(driver: AppDriver, count: Int) {
        val list = driver.fragments().filterIsInstance<F>().single().requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertEquals(count, list.childCount)
        list.getChildAt(0).performClick()
        driver.pass(3_000)
    }
    @Test
    fun theFitScreenRendersANewBackground() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo", "Background", "Perspective", "Navigate up", "Background", "Fit").forEach(driver::click)
        assertEquals("ElriTecActivity", driver.activity.javaClass.simpleName)
        // The fit screen's feature list opens its panels: background options, ratios, border.
        listOf("Ratio", "4:5", "Border", "Background").forEach(driver::click)
        assertEquals(listOf("White", "Black", "Colors", "Gradients"), driver.texts().take(4))
        // White becomes the preview's background and sends no picker out; a gradient replaces it.
        val preview = driver.activity.findViewById<ElriTecView>(R.id.backgroundView)
        driver.click("White")
        driver.pass(3_000)
        val white = preview.content as Bitmap
        assertEquals(Color.WHITE, white.getPixel(0, 0))
        assertTrue(driver.sentOutside.none { it.action == Intent.ACTION_PICK })
        driver.click("Gradients")
        driver.pass(3_000)
        tapFirstItem<ElriTecGradientsFragment>(driver, 9)
        assertTrue(preview.content is Bitmap && preview.content !== white)
        driver.back()
        // Blur shows the 60x40 photo blurred (mode 2) at 12; a second tap opens its strength screen.
        driver.click("Blur background")
        assertEquals(60 to 40, (preview.content as Bitmap).let { it.width to it.height })
        assertEquals(2 to 12f, preview.overlayMode to preview.overlayValue)
        driver.click("Blur background")
        driver.drag("skAdjustRadius", 0.5f to 0.5f, 0.225f to 0.5f, 0.225f to 0.5f)
        assertEquals(20f, preview.overlayValue)
        driver.click("Default value")
        assertEquals(12f, preview.overlayValue)
        // Apply keeps the value and returns to the options.
        driver.click("Apply")
        assertEquals(12f, preview.overlayValue)
        assertEquals(1, driver.count("Blur background"))
        // The close button renders the fitted photo; the editor takes it as its background.
        driver.drag("buttonCloseFit", 0.5f to 0.5f, 0.5f to 0.5f)
        driver.pass(3_000)
        assertEquals("EditorActivity", driver.activity.javaClass.simpleName)
        val background = driver.activity.findViewById<ImageView>(R.id.imageViewBackground).drawable
        // The chosen 4:5 ratio sizes the rendered background.
        assertEquals(4f / 5, background.intrinsicWidth.toFloat() / background.intrinsicHeight, 0.01f)
    }
    @Test
    fun theSecondLayerPanelShowsItsGroupsWithTheLockOnTheLockedOne() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        listOf("Background", "Layer#2").forEach { driver.pass(3_000); driver.click(it) }
        driver.pass(3_000)
        val panel = driver.fragments().filterIsInstance<com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment>().single()
        val tabs = panel.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        val views = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!! }
        assertEquals(listOf("Colors", "Gems", "Plain"), views.map { it.findViewById<android.widget.TextView>(R.id.tv).text.toString() })
        // Only the premium pack (Gems) shows the lock, in the lock's own picture.
        val locks = views.map { it.findViewById<ImageView>(R.id.imageLock) }
        assertEquals(listOf(false, true, false), locks.map { it.visibility == android.view.View.VISIBLE })
        assertEquals(R.drawable.ic_lock_item, org.robolectric.Shadows.shadowOf(locks[1].drawable).createdFromResId)
    }
    @Test
    fun aPerspectiveDragTiltsTheBackgroundAndAMaskFadesAnEdge() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        listOf("Background", "Perspective").forEach { driver.pass(3_000); driver.click(it) }
        driver.drag("skVertical", 0.5f to 0.5f, 0.8f to 0.5f, 0.8f to 0.5f)
        val editor = driver.activity as com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
        val tilt = editor.editorViewModel.textState.value!!.vertical
        assertTrue(tilt > 0)
        // The background view takes the editor's perspective through its binding.
        val view = driver.activity.findViewById<com.albevio.piceditor.photoeffect.view.IEditorBackgroundView>(R.id.imBackground)
        assertEquals(tilt, view.perspectiveY, 0f)
        // The five mask choices stand in one row on screen; each masks its edge.
        driver.click("Mask")
        val mask = driver.activity.findViewById<com.albevio.piceditor.photoeffect.view.MaskImageView>(R.id.maskView)
        listOf("Mask top", "Mask right", "Mask bottom").zip(app.editor.effects.Edge.values().drop(2)).forEach { (choice, edge) -> driver.click(choice); assertEquals(edge, mask.maskType) }
    }
    @Test
    fun aLoadingThatEndsBeforeItsDialogIsAddedLeavesNoDialog() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        val editor = driver.activity as com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
        // Both in one go: the dialog's add is still waiting on the main looper when the loading ends.
        editor.showLoading(true)
        editor.showLoading(false)
        driver.settle()
        assertTrue(driver.fragments().none { it is app.dialog.ui.ProgressDialog })
    }
    @Test
    fun aRotatedPhotoIsSavedUpright() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        listOf("Background", "Crop", "Rotate", "Navigate up", "Save", "SD (480px)", "PNG", "OK").forEach { driver.pass(3_000); driver.click(it) }
        driver.pass(3_000)
        // The 60x40 picture turned a quarter is 40x60, at the preset's 480 px width.
        assertEquals(480 to 720, AppDriver.pngSize(AppDriver.savedImages(gallery.root).single()))
    }
    @Test
    fun presetsGlitchesAndAdjustmentsRunThroughTheGpuStandIn() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        val editor = driver.activity as com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
        val effect = editor.editorViewModel.stickerState
        fun steps(vararg texts: String) = texts.forEach { driver.pass(3_000); driver.click(it) }
        // A preset's render comes back (unfiltered from the GPU's stand-in) and records its effect.
        steps("Background", "Filter", "Apple")
        driver.pass(3_000)
        assertTrue(effect.value is app.editor.effects.ImageEffect.FilterEffect)
        // A glitch, tapped again once applied, opens its progress screen.
        steps("Glitch", "RGB Shift", "RGB Shift")
        assertEquals("AdjustProgressGlitchActivity", driver.activity.javaClass.simpleName)
        steps("OK", "Adjust background")
        assertEquals("AdjustFilterActivity", driver.activity.javaClass.simpleName)
        // The slider moves the selected adjustment's value; Apply hands it to the editor.
        driver.drag("skAdjust", 0.5f to 0.5f, 0.9f to 0.5f, 0.9f to 0.5f)
        steps("Apply")
        driver.pass(3_000)
        assertEquals("EditorActivity", driver.activity.javaClass.simpleName)
        val adjusted = effect.value as app.editor.effects.ImageEffect.AdjustEffect
        assertEquals(1, adjusted.listFilter.size)
    }
    @Test
    fun aGlitchBackFromItsProgressScreenListsEachFilterOnce() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        listOf("Background", "Filter", "Glitch", "RGB Shift", "RGB Shift", "OK").forEach { driver.pass(3_000); driver.click(it) }
        driver.pass(3_000)
        val panel = driver.fragments().filterIsInstance<backgroundfilter.BackgroundFilterFragment>().single()
        // The reloaded list replaces the one shown.
        assertEquals(panel.viewModel.items.value!!.size, panel.getItemAdapter().itemCount)
    }
    @Test
    fun theFitColoursAllColoursListsTheColours() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo", "Background", "Perspective", "Navigate up", "Background", "Fit", "Background", "Colors", "All colours")
            .forEach { driver.pass(3_000); driver.click(it) }
        assertTrue(driver.describe(), driver.count("Colour") >= 8)
    }
    @Test
    fun theLayerAndFitListsShowTheirItemsAndATappedOneTakesEffect() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Edit", "Photo").forEach(driver::click)
        listOf("Background", "Layer#2", "Layer picture#2").forEach { driver.pass(3_000); driver.click(it) }
        val layer = driver.fragments().filterIsInstance<com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment>().first()
        assertTrue(layer.editorViewModel.backgroundLayer.value!!.layerType is app.editor.effects.StateBackgroundLayer.LayerContent.LayerColor)
        listOf("Navigate up", "Background", "Fit", "Background", "Colors").forEach { driver.pass(3_000); driver.click(it) }
        assertTrue(driver.describe(), driver.count("Colour") >= 8)
        driver.back()
        driver.click("Gradients")
        driver.pass(3_000)
        assertTrue(driver.describe(), driver.count("Gradient") + driver.count("Gradient image") >= 8)
        driver.back()
        listOf("Border", "Colour#3").forEach { driver.pass(3_000); driver.click(it) }
        val border = driver.activity.findViewById<com.fit.ElriTecEditorView>(R.id.editorView).drawer!!.border
        val tapped = driver.fragments().filterIsInstance<com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border.VeldeNexFragment>().single()
            .adapter.items.filterIsInstance<app.collage.item.VeldeNexColorItem2>()[2].color.value
        assertEquals(tapped, border.color)
        assertTrue(border.width > 0f)
    }
}
