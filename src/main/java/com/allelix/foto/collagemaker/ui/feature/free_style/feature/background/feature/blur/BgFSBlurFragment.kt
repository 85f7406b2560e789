/*
 * Drives the blur background page of the free style editor: it takes a source image, blurs it by
 * the slider's radius and hands the result to the shared free style state. On view creation it
 * starts loading the picked images and makes a temp file of the collage's first piece as the
 * default source. It also listens on the view model's lazyFlow. A gallery pick passes through a
 * crop activity before it becomes the source. Each slider move reruns applyBlur on the latest
 * path.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur

import app.adapter.flex.ItemAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.freestyle.StateAwareFragment
import app.collage.data.Background
import app.collage.data.EditMode
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import com.elvalia.croppylib.main.DradavexActivity
import dradavex.CropRequest
import android.provider.MediaStore
import app.adapter.click.PickedGalleryItem
import com.google.android.material.button.MaterialButton
import util.progressToValue as progress
import data.flow.Result
import data.flow.createLoadingStateFlow

/**
 * Fragment for the blurred background of the free style collage
 *
 */
class BgFSBlurFragment : StateAwareFragment(R.layout.fragment_collage_feature_background_blur) {

    lateinit var stateHolder: ItemAdapter<PickedGalleryItem>

    private val viewModel by viewModels<BgFSBlurViewModel>()

    private var seekbar: SeekbarView? = null

    /** The image the blur is applied to; the slider re-blurs it. */
    private var latestImagePath: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        seekbar = findSubFeatureView()?.getSkBgBlur()
        // collageState.pieces.first() below throws if the free style has no pieces.
        val collageState = freeStyleViewModel.state
        // The images to blur: the gallery's picked images, then the free style's photos.
        viewModel.createLoadingStateFlow(blurbackground.GetItemsCoroutine(viewModel, collageState))
            .observeResult({}) { blurbackground.PickedImagesObserver(this)(it) }
        // The first photo of the free style is the default blur source.
        viewModel.createLoadingStateFlow { Result.Success(viewModel.getFreeStyleTempFileUseCase(collageState.pieces.first())) }.observeResult({}) { imagePath: String ->
            applyBlur(imagePath)
        }
        // lazyFlow is handed to the blur engine at construction; only a success result here
        // replaces the background, and other states are ignored.
        launchFlow(viewModel.lazyFlow) { result ->
            if (result is Result.Success) {
                freeStyleViewModel.changeBackground(result.data)
            }
        }

        // Both listener arguments are ignored because applyBlur reads the progress from the
        // seekbar itself; nothing happens until a source path has been set.
        seekbar?.progressChangedListener = { _, _ ->
            latestImagePath?.let { path -> applyBlur(path) }
        }
        seekbar?.trackingListener = null

        requireView().findViewById<MaterialButton>(R.id.buttonPickGallery)!!.setOnClickListener {
            // The picked image comes back under request code 110 and is cropped first.
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 110)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // A cancelled pick or crop stops here, before the request code is checked.
            resultCode != Activity.RESULT_OK -> return
            // image picked from the gallery: crop it first
            requestCode == 110 -> {
                val source = data?.data ?: return
                // The crop writes into the temp crop file and answers under request code 111,
                // which is handled below.
                val cropRequest = CropRequest(source, Uri.fromFile(viewModel.localFileManager.getTempBgCropFile()), 111)
                val intent = Intent(requireContext(), DradavexActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("KEY_CROP_REQUEST", cropRequest)
                intent.putExtras(bundle)
                startActivityForResult(intent, cropRequest.requestCode)
            }

            // cropped image
            requestCode == 111 -> {
                // A missing result or path becomes an empty string, which the blank check skips.
                val path = data?.data?.path.orEmpty()
                if (path.isNotBlank()) {
                    // Resets the slider to zero before the new source loads, so the source first
                    // appears unblurred.
                    seekbar?.progress = 0
                    viewModel.createLoadingStateFlow { Result.Success(viewModel.getFreeStyleTempFileUseCase(path)) }.observeResult({}) { imagePath: String ->
                        applyBlur(imagePath)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The edit mode is set on resume and cleared on pause, so it holds only while this page is
        // in front.
        freeStyleViewModel.setEditMode(EditMode.BG_BLUR)
    }

    override fun onPause() {
        super.onPause()
        freeStyleViewModel.setEditMode(EditMode.NONE)
    }

    /**
     * Apply blur effect to background image
     *
     * @param latestImage image path
     */
    fun applyBlur(latestImage: String) {
        latestImagePath = latestImage
        // Zero progress means no blur; any other value is mapped by progressToValue with the
        // bounds 1 and 25.
        val radius = if (seekbar?.progress == 0) 0f else (seekbar?.progress ?: 0).progress(1f, 25f)

        if (radius == 0f) {
            // Cancels any blur still running, then shows the source image unblurred as the
            // background.
            viewModel.blurEngine.value.cancelBlur()
            freeStyleViewModel.changeBackground(Background.ImageFill(latestImage))
            return
        }

        // Reading blurEngine.value builds the engine on first use, together with the view model's
        // lazyFlow.
        viewModel.blurEngine.value.execute(requireContext(), latestImage, radius)
    }

    override fun onDestroyView() {
        seekbar = null

        super.onDestroyView()
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
