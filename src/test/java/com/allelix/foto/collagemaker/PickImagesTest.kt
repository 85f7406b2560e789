package com.allelix.foto.collagemaker

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.collage.observe.CollageEntry
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageFragment
import launcher.AppDriver
import launcher.MediaFolderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 2: Home's Collage button lists the gallery's images; two picked open the collage with them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PickImagesTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun collagePicksTwoOfTheGallerysThreeImages() {
        listOf("a.png", "b.png", "c.png").forEach { name ->
            File(gallery.root, name).outputStream().use {
                android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        MediaFolderProvider.folder = gallery.root
        val driver = AppDriver.start()
        listOf("Get Started", "Done", "Next", "Next", "Next", "Allow", "Collage").forEach(driver::click)
        val picker = driver.fragments().filterIsInstance<PickImageFragment>().single()
        assertEquals(3, picker.galleryAdapter!!.itemCount)
        // Nothing picked yet: the bottom bar with its count stays hidden.
        assertEquals(View.GONE, picker.requireView().findViewById<View>(R.id.bottom).visibility)
        listOf("Photo#1", "Photo#2", "Start", "Next").forEach(driver::click)
        val collage = driver.fragments().filterIsInstance<CollageFragment>().single()
        val entry = ViewModelProvider(collage.requireActivity())[CollageViewModel::class.java].transitionData
        val images = (entry as CollageEntry.NewCollage).images
        assertEquals(2, images.size)
        assertTrue(images.toSet().size == 2)
    }
}
