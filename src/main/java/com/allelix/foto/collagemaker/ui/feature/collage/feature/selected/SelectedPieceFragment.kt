package com.allelix.foto.collagemaker.ui.feature.collage.feature.selected

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.click.listener.CropPieceClickListener
import app.click.listener.HorizontalPieceClickListener
import app.collage.observe.RotatePieceClickListener
import app.collage.selected.SelectedPieceBackNavigation
import app.collage.selected.SetPieceModelPiece
import app.collage.selected.VerticalPieceClickListener
import app.collage3.AdAwareFragment
import app.dialog2.IgnoreThrowable
import app.ui.listeners.CollageScreenNavigationListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceViewModel
import editor.callbacks.addBackCallback

class SelectedPieceFragment : AdAwareFragment(R.layout.fragment_collage_feature_selected_piece) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * viewModels() scopes this instance to this fragment, so it is separate from the one in
     * ReplacePieceFragment.
     */
    private val viewModel: SelectedPieceViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses go to SelectedPieceBackNavigation and not to the default handling.
        addBackCallback(SelectedPieceBackNavigation(this))

        requireView().findViewById<FrameLayout>(R.id.buttonReplace).setOnClickListener(CollageScreenNavigationListener(this))

        requireView().findViewById<FrameLayout>(R.id.buttonVertical).setOnClickListener(VerticalPieceClickListener(this))

        requireView().findViewById<FrameLayout>(R.id.buttonHorizontal).setOnClickListener(HorizontalPieceClickListener(this))

        requireView().findViewById<FrameLayout>(R.id.buttonCrop).setOnClickListener(CropPieceClickListener(this))

        requireView().findViewById<FrameLayout>(R.id.buttonRotate).setOnClickListener(RotatePieceClickListener(this))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, whatever their request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Only request code 111 is handled here; any other successful result is dropped.
        if (requestCode == 111) {

            // A missing intent, URI or path becomes an empty string, which the blank check then
            // skips.
            val newSelectedImagePath: String = data?.data?.path ?: ""

            if (newSelectedImagePath.isNotBlank()) {

                // The index is the current number of image paths, so with 4 images the piece is
                // prepared for index 4.
                val flow = viewModel.prepareImage(newSelectedImagePath, getViewModel().imagePaths.size)

                // Errors are ignored; only a successful result reaches SetPieceModelPiece.
                observeResult(flow, IgnoreThrowable, SetPieceModelPiece(this))
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
