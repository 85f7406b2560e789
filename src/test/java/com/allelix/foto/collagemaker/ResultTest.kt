package com.allelix.foto.collagemaker

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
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

/** Jobs 7 and 8: after a save the result screen shares the image; Home's Project lists the saved image, reopens it in the editor and deletes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ResultTest {
    @get:Rule val gallery = TemporaryFolder()

    @Test
    fun theSavedCollageIsSharedFromTheResultAndListedReopenedAndDeletedInProjects() {
        val driver = AppDriver.startAtHome(gallery.root)
        listOf("Collage", "Photo#1", "Photo#2", "Start", "Next", "Collage layout", "Next",
            "Ratio", "4:5", "Done", "Save", "Export").forEach(driver::click)
        assertEquals("ResultActivity", driver.activity.javaClass.simpleName)
        driver.click("Close")
        driver.click("Instagram")
        val share = driver.sentOutside.last()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        listOf("Saved image", "Full-size image", "Save").forEach(driver::click)
        // The next start's home lists the saved image under Project.
        val again = AppDriver.start()
        again.pass(7_000)
        again.click("Project")
        assertEquals(1, again.count("More options"))
        // Tapping the listed image reopens it in the editor, which shows the saved image; back returns.
        again.click("Project image")
        again.pass(3_000)
        assertEquals("EditorActivity", again.activity.javaClass.simpleName)
        val shown = (again.activity.findViewById<ImageView>(R.id.imageViewBackground).drawable as BitmapDrawable).bitmap
        assertEquals(AppDriver.pngSize(AppDriver.savedImages(gallery.root).single()), shown.width to shown.height)
        listOf("Navigate up", "Are you sure?", "More options", "Delete").forEach(again::click)
        assertEquals(0, again.count("More options"))
        // The delete's loading dialog goes once the load ends, even when it ended before it showed.
        assertTrue(again.fragments().none { it is app.dialog2.ProgressDialogFragment })
        assertTrue(AppDriver.savedImages(gallery.root).isEmpty())
    }
}
