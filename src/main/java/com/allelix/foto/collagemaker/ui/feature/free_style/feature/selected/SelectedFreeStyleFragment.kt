/*
 * Offers editing actions for the selected free style piece. On view creation it attaches a
 * navigation action that leads to the feature list and gives the replace button an
 * ActionClickListener. Flip vertical, flip horizontal, crop and rotate all go through showAdThen.
 * A picked image comes back through onActivityResult, where its path goes to
 * SelectedFreeStyleViewModel.prepareImage, and the result is observed with OnBitmapResultAction.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.allelix.foto.collagemaker.R
import app.freestyle.FreeStyleBaseFragment
import android.os.Bundle
import editor.callbacks.FragmentNav
import freestyle.actions.NavigateToFeatureListAction
import app.background.ActionClickListener
import freestyle.actions.CropImageAction
import freestyle.actions.FlipHorizontalAction
import freestyle.actions.FlipVerticalAction
import freestyle.actions.RotateAction
import freestyle.actions.OnBitmapResultAction
import app.dialog2.IgnoreThrowable as MediaPickerConsumer

/**
 * Editing actions for the selected free style piece.
 */
class SelectedFreeStyleFragment : FreeStyleBaseFragment(R.layout.fragment_free_style_feature_selected_piece) {

    /**
     * Created lazily and scoped to this fragment; it prepares the picked image in
     * onActivityResult.
     */
    val selectedFreeStyleViewModel: SelectedFreeStyleViewModel by viewModels()

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        )

        FragmentNav.attach(this, NavigateToFeatureListAction(this))

        // Replace goes through ActionClickListener rather than showAdThen, unlike the four buttons
        // below.
        requireView().findViewById<FrameLayout>(R.id.buttonReplace)!!.also { frameLayout ->
            frameLayout.setOnClickListener(ActionClickListener(this, 3))
        }

        // Each click builds a fresh action bound to this fragment and passes it to showAdThen.
        requireView().findViewById<FrameLayout>(R.id.buttonVertical)!!.also { frameLayout ->
            frameLayout.setOnClickListener { showAdThen(FlipVerticalAction(this)) }
        }

        requireView().findViewById<FrameLayout>(R.id.buttonHorizontal)!!.also { frameLayout ->
            frameLayout.setOnClickListener { showAdThen(FlipHorizontalAction(this)) }
        }

        requireView().findViewById<FrameLayout>(R.id.buttonCrop)!!.also { frameLayout ->
            frameLayout.setOnClickListener { showAdThen(CropImageAction(this)) }
        }

        requireView().findViewById<FrameLayout>(R.id.buttonRotate)!!.also { frameLayout ->
            frameLayout.setOnClickListener { showAdThen(RotateAction(this)) }
        }
    }

    /**
     * Only RESULT_OK with request code 111 is handled; any other result or code does nothing
     * beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    111 -> {
                        // A missing intent, URI or path yields an empty string, which the blank
                        // check then drops, so prepareImage never runs without a path.
                        val imgDecodableString = intent?.data?.path ?: ""
                        if (imgDecodableString.isNotBlank()) {
                            // The target size is the canvas size from freeStyleViewModel, not from
                            // this fragment's own view model. Failures go to MediaPickerConsumer.
                            selectedFreeStyleViewModel.prepareImage(imgDecodableString, freeStyleViewModel.canvasSize)
                                    .observeResult(
                                            MediaPickerConsumer,
                                            OnBitmapResultAction(this)
                                    )
                        }
                    }
                }
            }
        }
    }

    /** Runs [action] after the interstitial (or at once when none shows). */
    fun performAction(action: () -> Unit) = showAdThen(action)

    companion object {
        const val INITIAL_VALUE = 0
    }
}
