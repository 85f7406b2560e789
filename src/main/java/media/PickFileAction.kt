package media

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * This class represents an action to pick file.
 */
class PickFileAction(private val fragment: Fragment, val requestCode: Int) : () -> Unit {

    override operator fun invoke() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // Only images are offered, despite the chooser title saying files.
            intent.type = "image/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The result comes back under the caller's requestCode.
            fragment.startActivityForResult(Intent.createChooser(intent, "Pick files: "), requestCode)
        } catch (ignore: ActivityNotFoundException) {
            // if file manager app is not found on device,
            // let's simply ignore such user action.
        }
    }

}
