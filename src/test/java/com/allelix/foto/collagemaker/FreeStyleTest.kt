package com.allelix.foto.collagemaker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.pattern.BgFSPatternFragment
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
 * Job 4: free style with two picked images, given the 4:5 ratio, a background colour and a text,
 * shows the colour and the text on its canvas and saves an image file of that ratio; the next
 * free style starts without them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FreeStyleTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun aFreeStyleWithRatioBackgroundAndTextSavesAnImageOfThatRatio() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Free style", "Photo#1", "Photo#2", "Start", "Ratio", "4:5", "Done",
            "Background", "Colour#3").forEach(driver::click)
        // The colour of the third swatch, as the user sees it.
        val picked = driver.activity.findViewById<RecyclerView>(R.id.recyclerViewBgColors).getChildAt(2)
            .findViewById<CardView>(R.id.card).cardBackgroundColor.defaultColor
        listOf("Done", "Text", "Keyboard").forEach(driver::click)
        driver.type("Hello")
        driver.click("Done")
        val background = driver.activity.findViewById<ImageView>(R.id.imageBackground).drawable
        assertEquals(picked, (background as ColorDrawable).color)
        val canvas = driver.activity.findViewById<ZoomStickerView>(R.id.stickerView)
        assertEquals(listOf("Hello"), canvas.stickers.map { (it as TextSticker).style.text })

        listOf("Save", "Export").forEach(driver::click)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        val saved = AppDriver.savedImages(gallery.root)
        assertEquals(1, saved.size)
        val (width, height) = AppDriver.pngSize(saved[0])
        // The canvas is whole pixels: 4:5 within a pixel's rounding.
        assertTrue("$width x $height", width > 0 && Math.abs(width * 5 - height * 4) <= 5)
    }

    @Test
    fun aSecondFreeStyleStartsWithoutTheLastBackgroundAndText() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Free style", "Photo#1", "Photo#2", "Start", "Background", "Colour#3", "Done", "Text", "Keyboard")
            .forEach(driver::click)
        driver.type("Hello")
        listOf("Done", "Save", "Export", "Close").forEach(driver::click)
        // Back from the result, back from the screen (its exit cancelled), Navigate up (its exit
        // confirmed): Home, then the same job again.
        repeat(2) { driver.back() }
        listOf("Cancel", "Navigate up", "Yes", "Free style", "Photo#1", "Photo#2", "Start").forEach(driver::click)
        val background = driver.activity.findViewById<ImageView>(R.id.imageBackground).drawable
        assertEquals(Color.WHITE, (background as ColorDrawable).color)
        assertEquals(0, driver.activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers.size)
    }

    @Test
    fun theCurrentPatternIsMarkedWhenThePatternTabOpensAgain() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Free style", "Photo#1", "Photo#2", "Start", "Background", "Pattern", "Pattern image#2", "Colors", "Pattern")
            .forEach(driver::click)
        val panel = driver.fragments().filterIsInstance<BgFSPatternFragment>().single().requireView()
        val patterns = panel.findViewById<RecyclerView>(R.id.recyclerViewPatternCategory)
        assertTrue(driver.describe(), patterns.getChildAt(1).isSelected)
    }
}
