/*
 * Launches the crop screen for the selected piece's image. It turns the image job's path into a
 * file Uri and checks it with AppUtils, then wraps a new collage file as the output Uri. It sends
 * both to DradavexActivity through the fragment, for a result.
 */
package app.collage.selected

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.photo.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceFragment
import com.elvalia.croppylib.main.DradavexActivity
import dradavex.CropRequest
import java.io.File

internal class PieceCropLauncher(
    private val fragment: SelectedPieceFragment,
) : Function0<Unit> {
    override fun invoke() {
        // With no image job, or a job with no path, the method returns without any message.
        val path = fragment.viewModel.imageJob?.getPath() ?: return
        val sourceUri = Uri.fromFile(File(path))
        // If the check fails, the user sees a short error toast and no crop screen is started.
        if (!with(AppUtils) { sourceUri.hasScheme() }) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.error_can_not_get_file,
                Toast.LENGTH_SHORT,
            ).show()
            return
        }

        // The crop output goes to whatever file newCollageFile returns, wrapped as a file Uri.
        val destinationUri =
            Uri.fromFile(fragment.selectedPieceViewModel.localFileManager.newCollageFile())

        // Hand the crop request to the cropper screen; its result comes back with the request code.
        val request = CropRequest(sourceUri, destinationUri, 111)
        val context: Context = fragment.requireContext()
        val intent = Intent(context, DradavexActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("KEY_CROP_REQUEST", request)
        intent.putExtras(bundle)
        fragment.startActivityForResult(intent, request.requestCode)
    }
}
