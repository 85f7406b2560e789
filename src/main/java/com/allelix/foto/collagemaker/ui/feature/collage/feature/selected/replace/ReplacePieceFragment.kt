/*
 * Lets the user replace a piece from the gallery or the camera, crops the chosen image and hands
 * the prepared result to ReplacePieceHandler. Results arrive in onActivityResult. Code 113 carries
 * a URI in the intent data, and code 114 reads the cache camera file; both lead to startCropping,
 * which launches DradavexActivity with a CropRequest whose request code is 111. Code 111 then
 * sends the cropped path through SelectedPieceViewModel.prepareImage, and the result is observed
 * with errors ignored.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.replace

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import app.collage3.AdAwareFragment
import app.dialog2.IgnoreThrowable
import app.layout.ClickHandler
import app.photo.AppUtils
import app.replace.GalleryClickListener
import app.replace.ReplacePieceHandler
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceViewModel
import com.elvalia.croppylib.main.DradavexActivity
import dradavex.CropRequest
import java.io.File

class ReplacePieceFragment : AdAwareFragment(R.layout.fragment_replace_piece) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: SelectedPieceViewModel by viewModels()

    /**
     * Exposes the private view model outside the class.
     */
    fun getPieceViewModel() = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FrameLayout>(R.id.buttonGallery).setOnClickListener(GalleryClickListener(this))

        requireView().findViewById<FrameLayout>(R.id.buttonCamera).setOnClickListener(ClickHandler(this, 1))

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results stop here for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {

            // Result of the crop request started in startCropping
            111 -> {

                val newSelectedImagePath: String = data?.data?.path ?: ""

                if (newSelectedImagePath.isNotBlank()) {

                    val flow = getPieceViewModel().prepareImage(newSelectedImagePath, getViewModel().imagePaths.size)

                    observeResult(flow, IgnoreThrowable, ReplacePieceHandler(this))
                }
            }

            113 -> {

                startCropping(data?.data)
            }

            // The image was written to the cache file shared through the FileProvider
            114 -> {

                // Rebuilds the cache file from its fixed name and turns it into a content URI
                // under the authority packageName.provider. That authority must match a provider
                // configured for the app, or getUriForFile throws.
                val file = File(getPieceViewModel().localFileManager.context.cacheDir, "draft_camera_image")

                val uri = FileProvider.getUriForFile(
                    requireContext(), requireContext().packageName + ".provider", file
                )

                startCropping(uri)
            }
        }

    }

    fun startCropping(uri: Uri?) {

        // A null URI, for example from a result intent with no data, is ignored silently.
        if (uri == null) {
            return
        }

        // A URI that fails the AppUtils hasScheme check shows an error toast instead of starting
        // the crop.
        if (!with(AppUtils) { uri.hasScheme() }) {

            Toast.makeText(requireContext(), getString(R.string.error_can_not_get_file), Toast.LENGTH_SHORT).show()

            return
        }

        // The crop output goes to the file store's temporary background crop file, passed as a
        // file URI.
        val resultUri = Uri.fromFile(getPieceViewModel().localFileManager.getTempBgCropFile())

        val cropRequest = CropRequest(uri, resultUri, 111)

        val intent = Intent(requireContext(), DradavexActivity::class.java).apply {
            putExtras(Bundle().apply {
                // DradavexActivity receives the request under this key.
                putParcelable("KEY_CROP_REQUEST", cropRequest)
            })
        }

        // The request code comes from the CropRequest (111), so the cropped result lands in the
        // 111 branch of onActivityResult.
        startActivityForResult(intent, cropRequest.requestCode)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
