/*
 * Drives the collage flow from Home with Robolectric, clicking views by their text through
 * AppDriver over a temporary gallery folder. The picker's Start leads to the preview, whose Next
 * opens the layout choice, whose Next opens the collage. Results are read from the
 * CollageViewModel of the collage fragment's activity: its transition data gives the picked images
 * and its collage state the chosen layout. Each test starts again at Home, so no state passes
 * between them.
 */
package com.allelix.foto.collagemaker

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.collage.observe.CollageEntry
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageFragment
import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesActivity
import com.allelix.foto.collagemaker.ui.feature.select_layout.SelectLayoutActivity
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
import org.robolectric.shadows.ShadowToast

/**
 * Job 2: Home's Collage button lists the gallery's images; two picked open the collage with them, through
 * the layout choice, whose pick is the collage's layout.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PickImagesTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards; its root is the gallery
     * that AppDriver.startAtHome works from.
     */
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun collagePicksTwoOfTheGallerysThreeImages() {
        val driver = AppDriver.startAtHome(gallery.root)
        driver.click("Collage")
        val picker = driver.fragments().filterIsInstance<PickImageFragment>().single()
        // The gallery holds three images; the !! makes the test fail with an exception if the
        // picker has no adapter yet.
        assertEquals(3, picker.galleryAdapter!!.itemCount)
        // Nothing picked yet: the bottom bar with its count stays hidden.
        assertEquals(View.GONE, picker.requireView().findViewById<View>(R.id.bottom).visibility)
        // Each click needs the screen that the click before it opened, so this order cannot
        // change.
        listOf("Photo#1", "Photo#2", "Start", "Next", "Collage layout", "Next").forEach(driver::click)
        val collage = driver.fragments().filterIsInstance<CollageFragment>().single()
        // The view model is scoped to the activity, so a provider on that activity returns the
        // instance the fragment uses.
        val entry = ViewModelProvider(collage.requireActivity())[CollageViewModel::class.java].transitionData
        // The cast fails the test if the collage was opened other than as a new collage.
        val images = (entry as CollageEntry.NewCollage).images
        assertEquals(2, images.size)
        // Two distinct entries show that one photo was not taken twice.
        assertTrue(images.toSet().size == 2)
    }

    @Test
    fun collagePreviewsNextOpensTheLayoutChoiceWhosePickIsTheCollagesLayout() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Collage", "Photo#1", "Photo#2", "Photo#3", "Start", "Next").forEach(driver::click)
        assertEquals(SelectLayoutActivity::class.java, driver.activity.javaClass)
        // Three picked photos give four layouts to choose from.
        assertEquals(4, driver.count("Collage layout"))
        // Next with no layout picked keeps the screen and asks for one.
        driver.click("Next")
        assertEquals(SelectLayoutActivity::class.java, driver.activity.javaClass)
        assertEquals("Select a layout", ShadowToast.getTextOfLatestToast())
        listOf("Collage layout#3", "Next").forEach(driver::click)
        val collage = driver.fragments().filterIsInstance<CollageFragment>().single()
        val layout = ViewModelProvider(collage.requireActivity())[CollageViewModel::class.java].collageState.quoLayout
        assertEquals("collage_3_3", layout!!.getId())
    }

    @Test
    fun navigateUpLeavesThePickerTheLayoutChoiceAndTheCollage() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Collage", "Navigate up").forEach(driver::click)
        assertTrue(driver.fragments().any { it is HomeFragment })
        listOf("Collage", "Photo#1", "Photo#2", "Start", "Next", "Navigate up").forEach(driver::click)
        assertEquals(PreviewImagesActivity::class.java, driver.activity.javaClass)
        // The collage asks before it is left, as its back key does.
        listOf("Next", "Collage layout", "Next", "Navigate up", "Yes").forEach(driver::click)
        assertTrue(driver.fragments().any { it is HomeFragment })
    }
}
