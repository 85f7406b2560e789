package app.layout

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.replace.ReplacePieceFragment
import media.TakePhotoAction
import java.io.File

/**
 * Takes a photo into the fixed cache file "draft_camera_image" (result code 114) once the camera
 * permission is granted; without it, the permission is asked for and the tap does nothing else.
 */
class CameraClickListener(private val fragment: ReplacePieceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 115)
            return
        }
        val file = File(context.cacheDir, "draft_camera_image")
        TakePhotoAction(fragment, file).invoke()
    }
}
