/*
 * Replaces the image behind the selected free-style piece. Gallery and camera results hand a
 * source URI to startCrop, which launches the crop activity with an output file from the local
 * file manager. The cropped file's path then goes through prepareImage at the editor's size, and
 * the ready image updates the selected sticker and the piece list. Only RESULT_OK results are
 * handled, and the three request codes keep these stages apart.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.replace

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleViewModel
import com.elvalia.croppylib.main.DradavexActivity
import dradavex.CropRequest
import app.dialog2.IgnoreThrowable
import app.freestyle.FreeStyleBaseFragment
import editor.callbacks.FragmentNav
import app.ui.listeners.ObjectClickListener
import app.ui.listeners.TaggedClickListener
import java.io.File

class ReplaceFreeStyleFragment : FreeStyleBaseFragment(R.layout.fragment_replace_piece) {

    /**
     * Cancelled results and unknown request codes fall through without any effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CROP -> {
                    // A missing intent, URI or path all become an empty string, so the blank check
                    // below drops the result without preparing anything.
                    val path = data?.data?.path.orEmpty()

                    if (path.isNotBlank()) {
                        getSelectedViewModel().prepareImage(path, freeStyleViewModel.size).observeResult(
                            IgnoreThrowable
                        ) { image ->
                            // Put the new source at the selected slot and swap in its bitmap.
                            val selected = freeStyleViewModel.selectedSticker
                            // With no selected sticker the prepared image is dropped, but the
                            // navigation refresh below still runs.
                            if (selected != null) {
                                // The piece list is indexed by the sticker's filterColor, and it
                                // stores the original file path rather than the bitmap.
                                freeStyleViewModel.state.pieces[selected.filterColor] = image.originalPath
                                selected.bitmap = image.bitmap
                                freeStyleViewModel.refresh()
                            }
                            FragmentNav.refresh(this)
                        }
                    }
                }
                REQUEST_CODE_GALLERY -> {
                    val imageUri = data?.data
                    startCrop(imageUri)
                }
                // This branch reads no URI from the result. The crop input is the fixed cache file
                // "draft_camera_image", so the capture must already be at that path. The authority
                // must also match the app's declared file provider.
                REQUEST_CODE_CAMERA -> {
                    val context = requireContext()

                    val fileHandler = getSelectedViewModel().localFileManager
                    val output = File(
                        fileHandler.context.cacheDir,
                        "draft_camera_image"
                    )

                    val imageUri = FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.provider",
                        output
                    )

                    startCrop(imageUri)
                }
                else -> Unit
            }
        }
    }

    /**
     * A null URI returns quietly, while a URI without a scheme shows an error toast instead.
     */
    fun startCrop(imageUri: Uri?) {
        if (imageUri == null) {
            return
        }

        if (imageUri.scheme == null) {
            val message = getString(R.string.error_can_not_get_file)
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            return
        }

        // The cropped output goes to the file from newFreeStyleFile(), passed as a file URI.
        val saveFolder = Uri.fromFile(getSelectedViewModel().localFileManager.newFreeStyleFile())
        val cropRequest = CropRequest(
            imageUri,
            saveFolder,
            REQUEST_CODE_CROP
        )
        val intent = Intent(requireContext(), DradavexActivity::class.java)
        intent.putExtras(Bundle().apply {
            putParcelable("KEY_CROP_REQUEST", cropRequest)
        })
        // Because the request's own code is used, the result comes back as REQUEST_CODE_CROP.
        startActivityForResult(intent, cropRequest.requestCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FrameLayout>(R.id.buttonGallery)!!.setOnClickListener(TaggedClickListener(this, 2))
        requireView().findViewById<FrameLayout>(R.id.buttonCamera)!!.setOnClickListener(ObjectClickListener(this, 3))
    }

    /**
     * viewModels() scopes this to the fragment, and both getters below return this same instance.
     */
    private val selectedFreeStyleViewModel by viewModels<SelectedFreeStyleViewModel>()

    fun getSelectedViewModel() : SelectedFreeStyleViewModel {
        return this.selectedFreeStyleViewModel
    }

    fun getViewModel(): SelectedFreeStyleViewModel = selectedFreeStyleViewModel

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * These values must stay distinct, since onActivityResult picks its branch by them.
         */
        const val REQUEST_CODE_CROP = 111
        const val REQUEST_CODE_GALLERY = 113
        const val REQUEST_CODE_CAMERA = 114
    }
}
