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
import crop.CropRequest
import app.adapter.click.PickedGalleryItem
import kotlinx.android.synthetic.main.fragment_collage_feature_background_blur.*
import math.progress
import data.flow.Result
import state.createLoadingStateFlow

/**
 * Fragment for the blurred background of the free style collage
 *
 */
class BgFSBlurFragment : StateAwareFragment(R.layout.fragment_collage_feature_background_blur) {

    lateinit var stateHolder: ItemAdapter<PickedGalleryItem>

    private val viewModel by viewModels<BgFSBlurViewModel>()

    private var seekbar: SeekbarView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        seekbar = findSubFeatureView()?.skBgBlur
        val collageState = requireState().collageState
        observeResult(viewModel.createLoadingStateFlow { viewModel.getFreeStyleTempFileUseCase(collageState) }) { imagePath: String ->
            applyBlur(imagePath)
        }
        // Only Success values replace the background; the Initial value and any other result are
        // ignored.
        launchFlow(viewModel.lazyFlow) { result ->
            if (result is Result.Success) {
                requireState().setBackground(Background.ImageFill(result.data))
            }
        }

        // Moving the slider re-blurs the current background image; nothing happens while no
        // background image path is set.
        seekbar?.progressChangedListener = {
            requireState().collageState.backgroundImagePath?.let { path -> applyBlur(path) }
        }
        seekbar?.trackingListener = null

        buttonPickGallery.setOnClickListener {
            startImagePicker()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // A cancelled pick or crop returns here before either request code is checked.
            resultCode != Activity.RESULT_OK -> return
            // image picked from the gallery: crop it first
            requestCode == 110 -> {
                val source = data?.data ?: return
                // The crop request carries 111, so its result comes back to the branch below;
                // change both codes together.
                val cropRequest = CropRequest(source, Uri.fromFile(viewModel.localFileManager.getTempBgCropFile()), 111)
                val intent = Intent(requireContext(), DradavexActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("KEY_CROP_REQUEST", cropRequest)
                intent.putExtras(bundle)
                startActivityForResult(intent, cropRequest.requestCode)
            }

            // cropped image
            requestCode == 111 -> {
                // A missing result or path becomes an empty string and is skipped.
                val path = data?.data?.path.orEmpty()
                if (path.isNotBlank()) {
                    // Resetting the slider means the imported image is first set unblurred,
                    // through the zero-radius path in applyBlur.
                    seekbar?.progress = 0.0f
                    observeResult(viewModel.createLoadingStateFlow { viewModel.galleryRepository.importImage(path) }) { imagePath: String ->
                        applyBlur(imagePath)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The blur edit mode holds only while this fragment is resumed and is cleared on pause.
        requireState().switchMode(EditMode.BG_BLUR)
    }

    override fun onPause() {
        super.onPause()
        requireState().switchMode(EditMode.NONE)
    }

    /**
     * Apply blur effect to background image
     *
     * @param latestImage image path
     */
    fun applyBlur(latestImage: String) {
        // At zero progress the radius stays exactly 0 so the no-blur branch below is taken.
        val radius = if (seekbar?.progress == 0f) 0f else (seekbar?.progress ?: 0f).progress(1f, 25f)

        // Zero radius cancels any pending blur and sets the plain image at once.
        if (radius == 0f) {
            viewModel.blurEngine.value.cancelBlur()
            requireState().setBackground(Background.ImageFill(latestImage))
            return
        }

        viewModel.blurEngine.value.execute(requireContext(), latestImage, radius)
    }

    override fun onDestroyView() {
        // Drops the slider reference taken in onViewCreated so it is not kept after the view is
        // destroyed.
        seekbar = null

        super.onDestroyView()
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
