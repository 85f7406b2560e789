/*
 * Blurs an image that the user picks and sets it as the pip background. On view creation the
 * fragment links its view model to the pip view model's background, loads gallery items into an
 * adapter and watches the blur processor's output flow. Gallery picks return under request code
 * 110 and go to the cropper under 111. The cropped file is prepared and set as an ImageFill
 * background, and the seekbar goes back to 0. Seekbar changes reach applyBlurToImage through
 * PickedImageUpdateLambda, and the blurred result comes back asynchronously through
 * lazyDispatcher. onResume and onPause switch the pip edit mode between BG_BLUR and NONE.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import com.elvalia.croppylib.main.DradavexActivity

import dradavex.CropRequest

import app.adapter.click.PickedGalleryItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.collage.data.EditMode
import app.dialog2.IgnoreThrowable
import app.background.ActionClickListener
import com.google.android.material.button.MaterialButton
import data.flow.Result
import app.pip.callbacks.PipNetworkFragment

import util.progressToValue

import vc.AdapterSetupLambda
import vc.GetItemsCoroutine
import vc.PickedImageUpdateLambda
import vc.PrepareImageCoroutine

import data.flow.createLoadingStateFlow


class BgPIPBlurFragment : PipNetworkFragment(R.layout.fragment_collage_feature_background_blur) {

    val viewModel: BgPIPBlurViewModel by viewModels()


    private var blurSeekbar: SeekbarView? = null


    lateinit var stateHolder: ItemAdapter<PickedGalleryItem>

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The seekbar comes from the sub-feature view and may be null, so every later use is
        // null-safe.
        blurSeekbar = findSubFeatureView()?.getSkBgBlur()
        // The blur screen reads and sets the pip screen's background through its own view model.
        viewModel.backgroundLiveData = pipViewModel.currentBackground
        viewModel.backgroundSink = pipViewModel::updateBackground

        viewModel
            .createLoadingStateFlow { GetItemsCoroutine(viewModel, pipViewModel.pipState)() }
            .observeResult(IgnoreThrowable, AdapterSetupLambda(this))

        // Each blurred result becomes the pip background.
        launchFlow(viewModel.lazyDispatcher) { result ->
            if (result is Result.Success) pipViewModel.updateBackground(result.data)
        }

        blurSeekbar?.apply {

            progressChangedListener = PickedImageUpdateLambda(this@BgPIPBlurFragment)

            // Only progress changes trigger an update; start and stop of tracking are not handled.
            trackingListener = null
        }

        // The picked image comes back under request code 110 and is cropped first.
        requireView().findViewById<MaterialButton>(R.id.buttonPickGallery)!!.setOnClickListener(ActionClickListener(this, 6))
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed pick or crop is dropped for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val intent = data

        when (requestCode) {
            // picked image, sent on to the cropper
            110 -> {
                // With no data Uri the cropper is never started.
                intent?.data?.let { uri ->
                    val croppedFile = viewModel.localFileManager.getTempBgCropFile()

                    // The cropper writes into the view model's temp crop file, and request code
                    // 111 routes its result to the branch below.
                    val cropRequest =
                        CropRequest(uri, Uri.fromFile(croppedFile), 111)

                    (Intent(requireContext(), DradavexActivity::class.java)).apply {
                        putExtras(Bundle().apply {
                            putParcelable("KEY_CROP_REQUEST", cropRequest)
                        })
                        startActivityForResult(this, cropRequest.requestCode)
                    }

                }
            }
            // cropped image
            111 -> {
                // A missing Uri or path becomes an empty string, and a blank path changes nothing.
                val imagePath = intent?.data?.path.orEmpty()
                if (imagePath.trim().isNotEmpty()) {
                    // Resetting to 0 matches the zero case in applyBlurToImage, so the new image
                    // starts out unblurred.
                    blurSeekbar?.progress = 0
                    viewModel
                        .createLoadingStateFlow { PrepareImageCoroutine(viewModel, imagePath)() }
                        .observeResult(IgnoreThrowable) { path: String ->
                            pipViewModel.updateBackground(Background.ImageFill(path))
                        }
                }
            }
        }
    }

    fun applyBlurToImage(imagePath: String) {
        // Progress 0 maps to exactly 0.0f, and any other value goes through progressToValue with
        // bounds 1.0f and 25.0f.
        val progress = if (blurSeekbar?.progress == 0) {
            0.0f
        } else {
            (blurSeekbar?.progress ?: 0).progressToValue(1.0f, 25.0f)
        }
        // With no blur, any pending blur work is cancelled and the plain image becomes the
        // background at once.
        if (progress == 0.0f) {
            viewModel.blurProcessor.value.cancelBlur()
            pipViewModel.updateBackground(Background.ImageFill(imagePath))
            return
        }
        // Nothing is returned here; the helper posts to lazyDispatcher, and the observer in
        // onViewCreated applies each Success as the background.
        viewModel.blurProcessor.value.execute(requireContext(), imagePath, progress)
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        blurSeekbar = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Edit mode follows whether this screen is in the foreground.
        pipViewModel.setEditMode(EditMode.NONE)
    }

    override fun onResume() {
        super.onResume()
        pipViewModel.setEditMode(EditMode.BG_BLUR)
    }
}
