/*
 * Launches the cropping screen for the file behind the selected sticker. The sticker's filterColor
 * is used as an index into the view model's pieces list, and the file is checked for readability.
 * A CropRequest naming that file and a temp output file is then handed to DradavexActivity, and
 * the fragment receives the reply under request.requestCode.
 */
package freestyle.actions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment
import com.elvalia.croppylib.main.DradavexActivity
import dradavex.CropRequest
import java.io.File

internal class CropImageAction(private val fragment: SelectedFreeStyleFragment) : Function0<Unit> {

    // Opens the cropper for the source image of the selected sticker.
    override fun invoke() {
        val paths = fragment.freeStyleViewModel.state.pieces
        // With no selected sticker the index is -1, so getOrNull returns null and nothing happens.
        val color = fragment.freeStyleViewModel.selectedSticker?.filterColor ?: -1
        paths.getOrNull(color)?.let { path ->
            val uri = Uri.fromFile(File(path))
            if (File(path).canRead().not()) {
                Toast.makeText(fragment.requireContext(), R.string.error_can_not_get_file, Toast.LENGTH_SHORT).show()
                return@let
            }

            val out = Uri.fromFile(fragment.selectedFreeStyleViewModel.localFileManager.getTempBgCropFile())
            val request = CropRequest(uri, out, 111)
            val intent = Intent(fragment.requireContext(), DradavexActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("KEY_CROP_REQUEST", request)
            intent.putExtras(bundle)
            fragment.startActivityForResult(intent, request.requestCode)
        }
    }
}
