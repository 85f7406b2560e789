/*
 * Callable action that starts the camera app, which saves the photo into a given file passed
 * through the app's FileProvider. The result goes back to the fragment.
 */
package media

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * This class represents an action to take photo.
 */
class TakePhotoAction(private val fragment: Fragment, val file: File) : () -> Unit {

    private val requestCode = 0x72

    override fun invoke() {
        try {
            val context = fragment.requireContext()
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The authority is the package name plus ".provider". If no provider matches it,
            // getUriForFile throws IllegalArgumentException, which is not caught here.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            fragment.startActivityForResult(intent, requestCode)
        } catch (ignore: ActivityNotFoundException) {
        }
    }

}
