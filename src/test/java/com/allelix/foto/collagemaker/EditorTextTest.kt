package com.allelix.foto.collagemaker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.BitmapSticker
import app.adapter.flex.ItemAdapter
import app.adjust.AdjustType
import app.billing.PlayBillingGateway
import app.brush.view.BrushStickerView
import app.collage.item.ColorItem
import app.collage.sizepicker.ColorPickerDialog
import app.editor.effects.Background
import app.model.data.BrushStroke
import app.model.data.TextState
import app.packs.CommonUtils
import app.sticker3.TextSticker
import app.sticker4.StickerItem
import billing.PremiumBilling
import billing.SkuIds
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.BackgroundFilterFragmentEditor
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import com.android.billingclient.api.BillingClient
import com.skydoves.colorpickerview.ColorPickerView
import launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import sticker.entity.FillColor
import sticker.entity.TextAlignment
import sticker.entity.TextEffect
import sticker.entity.TextStyle
import java.io.File

/** Job 6, part 2: the editor's text (font, colour, curve), a neon drawing, the layers list, save; text templates. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EditorTextTest {
    @get:Rule val gallery = TemporaryFolder()

    /** The editor on one picked photo; [tap] clicks each text in turn, letting background loads finish. */
    private fun editor(): AppDriver = AppDriver.startAtHome(gallery.root).apply { listOf("Edit", "Photo").forEach(::click); pass(3_000) }
    private fun AppDriver.tap(vararg texts: String) = texts.forEach { click(it); pass(2_000) }
    private fun AppDriver.stickers() = activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers
    private fun AppDriver.text(): TextState = (stickers().single() as TextSticker).state
    /** Swipes the panel's list a screen to the left, as a finger would, to bring its later items on screen. */
    private fun AppDriver.swipeList() = drag("recyclerView", 0.9f to 0.5f, 0.5f to 0.5f, 0.1f to 0.5f, 0.1f to 0.5f)
    private fun AppDriver.addText() = apply { tap("Text"); drag("stickerView", 0.5f to 0.5f, 0.5f to 0.5f); type("Hello"); tap("OK") }

    @Test
    fun aStyledTextAndANeonDrawingAreListedAsLayersAndSaved() {
        val driver = editor()
        // Text adds a text sticker; tapping it opens EditTextActivity, whose text comes back (113).
        driver.tap("Text")
        driver.drag("stickerView", 0.5f to 0.5f, 0.5f to 0.5f)
        driver.type("Hello")
        // Colors as the first panel shows its colours at once. Tapping Opacity scrolls the text features on to Curve.
        driver.tap("OK", "Colors", "Colour#3", "Font", "Lobster", "Opacity", "Curve")
        driver.drag("skCurve", 0.5f to 0.5f, 0.8f to 0.5f)
        val text = (driver.stickers().single() as TextSticker).state
        assertEquals("Hello", text.text)
        assertTrue(text.fontPath.endsWith("lobster.ttf"))
        assertNotEquals(TextState().textColor, text.textColor)
        assertNotEquals(0f, text.curveAngle)
        // Back to the add list, then a neon stroke in AlnoZaActivity comes back as a sticker.
        driver.tap("Navigate up", "Hand draw", "Neon")
        driver.drag("alnoZaView", 0.2f to 0.3f, 0.5f to 0.5f, 0.8f to 0.6f)
        driver.tap("Save")
        assertTrue((driver.stickers()[1] as BrushStickerView).state.brushData.single() is BrushStroke.NeonStroke)
        driver.tap("Layer")
        assertEquals(2, driver.count("Hide layer"))
        assertEquals(1, driver.count("Hello"))
        driver.tap("Feature", "Save", "OK")
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        assertTrue(AppDriver.savedImages(gallery.root).single().length() > 0)
    }

    @Test
    fun shadowNeonGradientAndRotationChangeTheText() {
        val driver = editor().addText()
        driver.tap("Shadow", "Colour#3")
        assertTrue(driver.text().textEffect is TextEffect.ShadowTextEffect)
        driver.tap("Neon", "Colour#3")
        assertTrue(driver.text().textEffect is TextEffect.NeonTextEffect)
        // The colour gradients follow the gradient pictures in the panel's list.
        driver.tap("Gradients")
        driver.swipeList()
        // The tapped cell shows the colours of the gradient it puts on the text.
        val cell = driver.find("Gradient#2") as ViewGroup
        driver.tap("Gradient#2")
        assertEquals((driver.text().textColor as FillColor.Gradient).colors, (cell.getChildAt(0).background as GradientDrawable).colors!!.toList())
        driver.tap("Position")
        // The slider covers -180° to 180°: four fifths of it is about 108°, a cosine below 0 and a sine above.
        driver.drag("skRotate", 0.5f to 0.5f, 0.8f to 0.5f)
        assertTrue(driver.text().matrixValues[0] < 0f && driver.text().matrixValues[3] > 0f)
    }

    @Test
    fun aPaletteAndAWordColourGoOnTheText() {
        val driver = editor().addText()
        driver.tap("Opacity", "Palette", "Colour palette#1")
        assertTrue(driver.text().textColor is FillColor.Palette)
        driver.tap("Color word")
        driver.drag("textPreview", 0.5f to 0.5f, 0.5f to 0.5f)
        driver.tap("Colour#3")
        assertTrue(driver.text().textColor is FillColor.WordColor)
    }

    @Test
    fun aPaletteColoursEachLetterWithItsColour() {
        val driver = editor().addText()
        driver.tap("Opacity", "Palette", "Colour palette#1")
        val palette = (driver.text().textColor as FillColor.Palette).colorDataPalette.map { it.value }
        val text = (driver.stickers().single() as TextSticker).renderer.layout!!.text as Spanned
        val colours = "Hello".indices.map { text.getSpans(it, it + 1, ForegroundColorSpan::class.java).single().foregroundColor }
        assertEquals("Hello".indices.map { CommonUtils.withOpacity(palette[it % palette.size], driver.text().alpha) }, colours)
    }

    @Test
    fun wordColourTapsWithNoWordChosenLeaveTheTextColour() {
        val driver = editor().addText()
        val before = driver.text().textColor
        driver.tap("Opacity", "Color word", "Colour#3", "Colour#4")
        assertEquals(before, driver.text().textColor)
    }

    @Test
    fun theCreateEntryMakesAPaletteAndAPlainBackgroundRefusesFilter() {
        val driver = editor().addText()
        // Premium only through the billing stand-in's own test call, read by a fresh gateway.
        BillingClient.setTestPurchasedProducts(listOf(SkuIds.subscriptionSkus.last()))
        PremiumBilling.iapHelper = PlayBillingGateway()
        try {
            PremiumBilling.isPremiumPurchased()
            driver.tap("Opacity", "Palette")
            driver.tap("Create palette")
            val creator = driver.fragments().filterIsInstance<CreateColorPaletteFragment>().single()
            val swatches = creator.adapter.items.filterIsInstance<ColorItem>().map { it.color }
            driver.tap("Colour#2")
            // The slot list shows only its selected slot (CardColorBinding hides the others) and
            // takes no tap: the second slot is selected as the list's own selection does.
            (driver.activity.findViewById<RecyclerView>(R.id.recyclerViewCustomColors).adapter as ItemAdapter<*>).select(1)
            driver.pass(1_000)
            driver.tap("Colour#3")
            driver.tap("Save palette")
            assertFalse(driver.fragments().any { it is CreateColorPaletteFragment })
            assertEquals(swatches.subList(1, 3), (driver.text().textColor as FillColor.Palette).colorDataPalette)
        } finally {
            BillingClient.setTestPurchasedProducts(emptyList())
            PremiumBilling.iapHelper = PlayBillingGateway()
        }
        (driver.activity as EditorActivity).viewModel.setBackground(Background.ColorBackground(Color.BLUE), false)
        driver.tap("Navigate up", "Background")
        // The message is a Snackbar that goes away by itself: read it as soon as it shows.
        driver.click("Filter", settleAfter = false)
        assertEquals(driver.describe(), 1, driver.waitFor("This tool needs a photo background, not a plain color."))
        driver.settle()
        assertFalse(driver.fragments().any { it is BackgroundFilterFragmentEditor })
    }

    @Test
    fun aTemplateTakesAnotherStyleAndColour() {
        val driver = editor().apply { tap("Text template"); type("Hi"); tap("OK") }
        // The selected template sticker shows its own list (Style, Colors, Change text).
        val template = (driver.stickers().single() as StickerItem).template
        val (style, colour) = template.typeId to template.color
        driver.tap("Style", "Text style#2")
        assertNotEquals(style, template.typeId)
        driver.tap("Colors", "Colour#3")
        assertNotEquals(colour, template.color)
        assertEquals(1, driver.stickers().size)
    }

    @Test
    fun changedTextGoesIntoTheSelectedTemplate() {
        val driver = editor().apply { tap("Text template"); type("Hi"); tap("OK", "Change text"); type("Bye"); tap("OK") }
        assertEquals("Bye", (driver.stickers().single() as StickerItem).template.text)
    }

    @Test
    fun aDuplicatedTemplateKeepsItsPictureWhenTheCopysTextChanges() {
        val driver = editor().apply { tap("Text template"); type("Hi"); tap("OK", "Duplicate", "Yes", "Change text"); type("Bye"); tap("OK") }
        assertEquals(2, driver.stickers().size)
        assertTrue(driver.stickers().none { (it as StickerItem).bitmap.isRecycled })
    }

    @Test
    fun aBlankTemplateTextAddsNothing() {
        val driver = editor()
        driver.tap("Text template")
        driver.type("   ")
        driver.tap("OK")
        assertEquals("EditorActivity", driver.activity.javaClass.simpleName)
        assertEquals(0, driver.stickers().size)
    }

    @Test
    fun aQuoteFromATitledTabFillsTheText() {
        val driver = editor()
        driver.tap("Text")
        driver.drag("stickerView", 0.5f to 0.5f, 0.5f to 0.5f)
        assertEquals(listOf(1, 1, 1), listOf("Love", "Life", "Travel").map(driver::count))
        driver.tap("Love is all you need", "OK")
        assertEquals("Love is all you need", driver.text().text)
    }

    @Test
    fun aServedFreeFontIsAppliedAndAProOneStaysLocked() {
        val driver = editor().addText()
        driver.tap("Font", "Mono Pro")
        assertFalse(driver.text().fontPath.contains("mono"))
        driver.swipeList()
        driver.tap("Mono Slant")
        assertTrue(driver.text().fontPath.endsWith("mono_slant.ttf"))
    }

    @Test
    fun addFontSendsThePickerOutAndImportsThePickedFontOntoTheText() {
        val driver = editor().addText()
        // Add font shows only while the font panel is open.
        assertEquals(0, driver.count("Add font"))
        driver.tap("Font")
        val before = driver.text().fontPath
        // The toolbar's Add font icon, tapped; the picker's answer comes back to the editor.
        fun pick(answer: Intent) {
            driver.tap("Add font")
            assertEquals(Intent.ACTION_GET_CONTENT, driver.sentOutside.last().action)
            shadowOf(driver.activity).receiveResult(driver.sentOutside.last(), Activity.RESULT_OK, answer)
            driver.pass(2_000)
        }
        pick(Intent())
        assertEquals(driver.activity.getString(R.string.error_can_not_get_file), ShadowToast.getTextOfLatestToast())
        assertEquals(before, driver.text().fontPath)
        val ttf = File("src/main/assets/fonts/oswald.ttf").copyTo(File(gallery.root, "picked.ttf"))
        pick(Intent().setData(Uri.fromFile(ttf)))
        val font = File(driver.text().fontPath)
        assertEquals(listOf("Fonts", "picked.ttf"), listOf(font.parentFile!!.name, font.name))
        assertTrue(ttf.readBytes().contentEquals(font.readBytes()))
    }

    @Test
    fun theNoneAndPickRowsTakeEffectAndAdjustShowsEveryKind() {
        val driver = editor().addText()
        // Shadow's Pick colour opens the picker, whose Done gives the shadow the picked colour; None removes it.
        driver.tap("Shadow", "Pick colour")
        val picker = driver.fragments().filterIsInstance<ColorPickerDialog>().single()
        (picker.findViewCached(R.id.colorPickerView) as ColorPickerView).selectByHsvColor(Color.RED)
        driver.tap("Done")
        assertEquals(Color.RED, (driver.text().textEffect as TextEffect.ShadowTextEffect).color)
        driver.tap("None")
        assertEquals(TextEffect.NoTextEffect, driver.text().textEffect)
        // None after a border colour takes the border off.
        driver.tap("Border")
        // Its colours stand below the size bar: the panel is scrolled up, as a finger would.
        driver.drag("NestedScrollView", 0.5f to 0.9f, 0.5f to 0.5f, 0.5f to 0.1f, 0.5f to 0.1f)
        driver.tap("Colour#3")
        assertNotEquals(0f, driver.text().style.strokeWidth)
        // The list centred the tapped colour; a swipe back brings None on screen.
        driver.drag("recyclerView", 0.1f to 0.5f, 0.5f to 0.5f, 0.9f to 0.5f, 0.9f to 0.5f)
        driver.tap("None")
        assertEquals(0f, driver.text().style.strokeWidth)
        // Background > Adjust background lists its eleven kinds; a tapped one takes the slider.
        driver.tap("Navigate up", "Background", "Adjust background")
        driver.tap("Contrast")
        assertEquals(AdjustType.CONTRAST, (driver.activity as AdjustFilterActivity).viewModel.selectedFilter.value!!.filter.type)
        val kinds = AdjustType.values().map { it.label }
        val shown = kinds.filter { driver.count(it) == 1 }.toMutableSet()
        driver.swipeList()
        shown += kinds.filter { driver.count(it) == 1 }
        assertEquals(kinds.toSet(), shown)
    }

    @Test
    fun eachResizeSliderChangesWhatItsNameSays() {
        val driver = editor().addText()
        driver.tap("Resize")
        val size = driver.text().textSize()
        // Nine tenths of the letter spacing bar (-0.1 to 1 over 0..100) is about 0.9, the text size stays.
        driver.drag("skLetterSpacing", 0.5f to 0.5f, 0.9f to 0.5f)
        assertTrue(driver.text().letterSpacing() in 0.5f..1f)
        assertEquals(size, driver.text().textSize())
        // Format's choices all show: Bold makes the text bold, Align right aligns it right.
        driver.tap("Format", "Bold", "Align right")
        assertTrue(TextStyle.BOLD in driver.text().styles)
        assertEquals(TextAlignment.ALIGN_RIGHT, driver.text().alignment)
    }

    @Test
    fun templateStyleTilesShowImagesNotPaths() {
        val driver = editor().apply { tap("Text template"); type("Hi"); tap("OK", "Style") }
        assertTrue(driver.count("Text style") > 1)
        assertTrue(driver.texts().none { it.startsWith("/") })
    }

    @Test
    fun aStampStrokeIsSavedByARealTapOnSave() {
        val driver = editor()
        driver.tap("Hand draw", "Images", "Brush image#2")
        driver.drag("alnoZaView", 0.2f to 0.3f, 0.5f to 0.5f, 0.8f to 0.6f)
        // A touch on Save, which a disabled view would ignore.
        driver.drag("menuDone", 0.5f to 0.5f, 0.5f to 0.5f)
        driver.pass(2_000)
        assertTrue((driver.stickers().single() as BrushStickerView).state.brushData.single() is BrushStroke.ImageStroke)
    }

    @Test
    fun aBrushTappedAgainReturnsToItsScreen() {
        val driver = editor()
        // Neon's screen stays on the back stack under the dash brush's, and a tap on Neon brings it back.
        driver.tap("Hand draw", "NEON", "DASH", "NEON")
        assertEquals(R.id.neonBrushFragment, (driver.activity as AlnoZaActivity).navController.currentDestination?.id)
    }

    @Test
    fun allFontsListsTheFontsAndAppliesThePickedOne() {
        val driver = editor().addText()
        driver.tap("Font", "All fonts")
        driver.tap("Lobster")
        assertTrue(driver.text().fontPath.endsWith("lobster.ttf"))
    }

    @Test
    fun aLayerRowTapSelectsItsStickerAndADeletedStickerLeavesTheList() {
        val driver = editor().addText()
        driver.tap("Navigate up", "Hand draw", "Neon")
        driver.drag("alnoZaView", 0.2f to 0.3f, 0.5f to 0.5f, 0.8f to 0.6f)
        driver.tap("Save", "Layer", "Hello")
        val view = driver.activity.findViewById<ZoomStickerView>(R.id.stickerView)
        assertTrue(view.selectedSticker is TextSticker)
        assertEquals(0, org.robolectric.shadows.ShadowDialog.getShownDialogs().count { it.isShowing })
        driver.screenshot(java.io.File("target/editor-layers.png")) // drawing places the delete icon on its corner
        val tap = view.icons.first().let { it.x / view.width to it.y / view.height }
        driver.drag("stickerView", tap, tap)
        driver.tap("Are you sure?")
        assertEquals(1, driver.count("Hide layer"))
    }

    @Test
    fun duplicateCopiesATextAndASticker() {
        val driver = editor().addText().apply { tap("Duplicate", "Yes", "Layer") }
        assertEquals(2, driver.count("Hello"))
        driver.tap("Edit text")
        assertEquals("EditTextActivity", driver.activity.javaClass.simpleName)
        driver.back()
        driver.tap("Feature")
        while (driver.count("Sticker") == 0) driver.tap("Navigate up")
        driver.tap("Sticker", "Sticker image", "Duplicate", "Yes")
        assertEquals(2, driver.stickers().count { it is BitmapSticker })
    }
}
