package app.permission

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Outcome of a storage permission request made to pick an image: when granted, opens the gallery
 * for [requestCode]; the fragment gets the picked image in onActivityResult.
 */
class PermissionCallback(private val fragment: Fragment, private val requestCode: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }
}
