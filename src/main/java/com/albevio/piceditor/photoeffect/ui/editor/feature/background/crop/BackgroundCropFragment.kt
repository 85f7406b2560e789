/*
 * Turns a crop result into the editor's background. A result with request code 100 carries a URI
 * whose path becomes a Backdrop.Image. That image is loaded on the IO scheduler and delivered on
 * the main scheduler to the view model's updateBitmapPhoto, or to onLoadFailed if loading throws.
 * The load's disposable goes to the view model through addDisposable.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.crop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.editor.ui.BaseEditorFragment
import app.layers.BackdropLoader
import app.model2.Backdrop
import com.allelix.foto.collagemaker.R
import vi.ImageStateViewModel
import schedulers.SchedulerHolder
import io.reactivex.Maybe

class BackgroundCropFragment :
    BaseEditorFragment<ImageStateViewModel>(
        R.layout.fragment_feature_background_crop,
        ImageStateViewModel::class.java
    ) {

    companion object {
        /**
         * Index 0; DEFAULT_INDEX exposes the same value as a constant.
         */
        const val defaultIndex = 0

        /** The same constant as the Java observer reads it (FragmentLiveDataObserver kind 2). */
        const val DEFAULT_INDEX = defaultIndex
    }

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    override fun onViewCreatedExtra() {
        with(viewModel.stateHolder){
            // The loaded crop becomes the editor's background (FragmentLiveDataObserver kind 2).
            observe(viewLifecycleOwner, app.editor.callbacks.FragmentLiveDataObserver(this@BackgroundCropFragment, 2))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without an Intent are ignored, so nothing is loaded.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Only request code 100 is handled; any other code falls through with no effect.
                100 -> {
                    // Uses the path of the returned URI, or an empty string when the Intent has no
                    // URI or the URI has no path.
                    val croppedUri = data.data?.path.orEmpty()
                    if (!croppedUri.isBlank()) {
                        // Captures the view model once so the subscription's callbacks use this
                        // instance.
                        val vm = viewModel
                        val backdrop = Backdrop.Image(croppedUri)
                        // Load the picked image in the background and pass the result to the view model
                        vm.addDisposable(
                            Maybe.fromCallable { BackdropLoader(backdrop).load() }
                                .subscribeOn(SchedulerHolder.ioScheduler())
                                .observeOn(SchedulerHolder.mainScheduler())
                                .subscribe({ result -> vm.updateBitmapPhoto(result) }, { error -> vm.onLoadFailed(error) })
                        )
                    }
                }
            }
        }
    }
}
