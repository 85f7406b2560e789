/*
 * Hosts the toolbar for one selected collage piece and turns each button into an action object
 * built around this fragment. Replace and crop go through showAdThen directly, while the vertical,
 * horizontal and rotate buttons go through applyPieceAction, which also ends in showAdThen. Back
 * presses are routed to SelectedPieceBackNavigation. When an activity answers request code 111
 * with RESULT_OK and a non-blank path, that path is prepared through SelectedPieceViewModel. The
 * resulting flow is observed with errors ignored, and its result is passed to SetPieceModelPiece.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.selected

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.collage.selected.PieceCropLauncher
import app.collage.selected.SelectedPieceBackNavigation
import app.collage.selected.SelectedPieceReplaceAction
import app.collage.selected.SetPieceModelPiece
import app.collage.selected.SetPieceOptionDVisible
import app.collage.selected.SetPieceOptionEVisible
import app.collage.selected.SetPieceRotation90
import app.collage3.AdAwareFragment
import app.dialog2.IgnoreThrowable
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceViewModel
import editor.callbacks.FragmentNav

class SelectedPieceFragment : AdAwareFragment(R.layout.fragment_collage_feature_selected_piece) {

    companion object {
        const val DEFAULT_VALUE = 0
        /** Read by the click dispatchers before they use this fragment. */
        const val clinitTrigger = 0
    }

    /**
     * Scoped to this fragment by viewModels(), so each new fragment instance gets its own
     * instance, which is cleared along with the fragment.
     */
    val selectedPieceViewModel: SelectedPieceViewModel by viewModels()

    /** The collage screen's view model, which holds the selected piece. */
    // The JVM name keeps clear of the base's getViewModel() (AdAwareFragment).
    @get:JvmName("getPieceViewModel")
    val viewModel: CollageViewModel
        get() = collageViewModel()

    /** Piece actions run after an interstitial, when one is due. */
    fun applyPieceAction(action: () -> Unit) = showAdThen(action)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        FragmentNav.setBackCallback(this, SelectedPieceBackNavigation(this))

        requireView().findViewById<FrameLayout>(R.id.buttonReplace).setOnClickListener { showAdThen(SelectedPieceReplaceAction(this)) }

        requireView().findViewById<FrameLayout>(R.id.buttonVertical).setOnClickListener { applyPieceAction(SetPieceOptionDVisible(this)) }

        requireView().findViewById<FrameLayout>(R.id.buttonHorizontal).setOnClickListener { applyPieceAction(SetPieceOptionEVisible(this)) }

        requireView().findViewById<FrameLayout>(R.id.buttonCrop).setOnClickListener { showAdThen(PieceCropLauncher(this)) }

        requireView().findViewById<FrameLayout>(R.id.buttonRotate).setOnClickListener { applyPieceAction(SetPieceRotation90(this)) }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Only request code 111 is handled here; any other code that reaches this point returns
        // without effect.
        if (requestCode == 111) {

            // A missing intent, a missing URI or a URI without a path all yield the empty string,
            // which the blank check below drops.
            val newSelectedImagePath: String = data?.data?.path ?: ""

            if (newSelectedImagePath.isNotBlank()) {

                // The index is the current count of image paths on the base's view model, for
                // example 4 when the collage holds four images.
                val flow = selectedPieceViewModel.prepareImage(newSelectedImagePath, getViewModel().imagePaths.size)

                observeResult(flow, IgnoreThrowable, SetPieceModelPiece(this))
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
