/*
 * Builds a collage background from a photo: the user picks a gallery image, crops it into a temp
 * file, and a slider sets how much blur to apply. Picking and cropping chain through two activity
 * results, 110 and then 111, and the cropped path is prepared on the view model and handed to
 * ImageSelectedHandler. applyBlur either sets the plain image as the collage background or passes
 * it to the blur helper, whose state flow BlurInitObservesCollector collects. onResume and onPause
 * set BG_BLUR and NONE as the collage's edit mode.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.flex.ItemAdapter
import app.collage3.StateFragment
import blur.BlurInitObservesCollector
import blur.BlurItemsLoader
import blur.BlurListInitializer
import blur.BlurPrepareImageCoroutine
import blur.BlurSelectionObserver
import blur.ImageSelectedHandler
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import com.elvalia.croppylib.main.DradavexActivity
import dradavex.CropRequest
import data.flow.createLoadingStateFlow
import app.adapter.click.PickedGalleryItem
import util.MathUtil
import app.collage.data.Background
import app.collage.data.EditMode

class BgBlurFragment : StateFragment(R.layout.fragment_collage_feature_background_blur) {

    val viewModel3: BgBlurViewModel by viewModels()
    internal var adapter: ItemAdapter<PickedGalleryItem>? = null

    var blurSeekbar: SeekbarView? = null

    /**
     * A code 110 result carries an image URI that is sent to DradavexActivity, which writes into the
     * temp crop file. The crop returns under code 111.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results do nothing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                110 -> {
                    data?.data?.let {
                        val cropRequest = CropRequest(
                            it,
                            Uri.fromFile(viewModel3.localFileManager.getTempBgCropFile()),
                            111
                        )

                        val intent = Intent(requireContext(), DradavexActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("KEY_CROP_REQUEST", cropRequest)
                        intent.putExtras(bundle)
                        // The request code comes from cropRequest, which is 111, so the crop
                        // returns to the branch below.
                        startActivityForResult(intent, cropRequest.requestCode)
                    }
                }
                111 -> {
                    val imagePath = data?.data?.path.orEmpty()

                    // A missing URI or path gives a blank string, so no preparation starts.
                    if (imagePath.isNotBlank()) {
                        // The slider goes back to 0 before the new image is prepared.
                        blurSeekbar?.progress = 0
                        viewModel3.createLoadingStateFlow(
                            BlurPrepareImageCoroutine(viewModel3, imagePath)
                        ).observeResult({}) { ImageSelectedHandler(this)(it as String) }
                    }
                }
            }
        }
    }

    fun applyBlur(imagePath: String) {
        val rate = blurSeekbar?.progress

        // Zero progress gives 0 without calling mapRange; other progress goes to mapRange with the
        // bounds 1 and 25.
        val blurValue = if (rate == 0) 0f else MathUtil.mapRange((rate ?: 0).toFloat(), 1f, 25.0f)

        // With no blur, the helper's cancelBlur runs before the unblurred image is set as the
        // collage background.
        if (blurValue == 0.0f) {
            viewModel3.blurManagerLazy.value.cancelBlur()

            Background.ImageFill(imagePath).let {
                collageViewModel().changeBackground(it)
            }
        } else {
            // A non-zero blur goes to the blur helper, which was built with blurState.
            viewModel3.blurManagerLazy.value.execute(requireContext(), imagePath, blurValue)
        }
    }

    override fun onDestroyView() {
        // The seekbar comes from findSubFeatureView, not from this fragment's own layout, so the
        // reference is dropped together with this view.
        blurSeekbar = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume bracket the BG_BLUR edit mode on the shared collage view model.
        collageViewModel().setFeature(EditMode.NONE)
    }

    override fun onResume() {
        super.onResume()

        collageViewModel().setFeature(EditMode.BG_BLUR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This may stay null, and every later use goes through safe calls.
        blurSeekbar = findSubFeatureView()?.getSkBgBlur()

        // Blur items are loaded from the collage's current state, and the list goes to
        // BlurListInitializer.
        viewModel3.createLoadingStateFlow(BlurItemsLoader(viewModel3, collageViewModel().collageState))
            .observeResult({}) { @Suppress("UNCHECKED_CAST") BlurListInitializer(this)(it as List<PickedGalleryItem>) }

        launchFlow(viewModel3.blurState, BlurInitObservesCollector(this))

        blurSeekbar?.progressChangedListener = BlurSelectionObserver(this)
        // Only progress changes are observed, and any tracking listener is cleared.
        blurSeekbar?.trackingListener = null

        view.findViewById<MaterialButton>(R.id.buttonPickGallery)
            .setOnClickListener {
                // The picked image comes back under code 110 and is sent to the cropper.
                startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 110)
            }
    }

}
