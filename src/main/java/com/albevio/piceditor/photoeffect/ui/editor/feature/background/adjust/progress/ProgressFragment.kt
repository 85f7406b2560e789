/*
 * Drives a seek bar that sets the strength of the currently selected adjust filter. Only user
 * drags, and only while a filter is selected, post EffectPreviewProgressChanged to the activity's
 * AdjustFilterViewModel. The same drags copy the progress into this fragment's StatusViewModel
 * count. Selection changes flow back through FilterProgressObserver on selectedFilter.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.progress

import adjust.AdjustFilterViewModel
import adjustui.FilterProgressObserver
import android.os.Bundle
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import app.dialog.base.ViewModelFragment
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import input.filters.ProgressListenerBase
import state.StatusViewModel

class ProgressFragment : ViewModelFragment<StatusViewModel>(
    R.layout.fragment_adjust_filter_progress,
    StatusViewModel::class.java
) {


    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity gets
     * one shared instance. Lazy, because requireActivity only works once the fragment is attached.
     */
    private val filterViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )
            .get(AdjustFilterViewModel::class.java)
    }

    /** The activity's AdjustFilterViewModel, for Java (ProgressBinding2's reset click). */
    @get:JvmName("getEditorViewModel")
    internal val editorViewModel: AdjustFilterViewModel
        get() = filterViewModel

    override fun setupViews(
        savedInstanceState: Bundle?
    ) {

    }

    override fun onViewCreatedExtra() {

        requireView().findViewById<ISeekBar>(R.id.skAdjust)!!
            .run {
                setOnSeekBarChangeListener(
                    object : ProgressListenerBase() {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // Progress set from code is ignored; only user drags produce events.
                            if (fromUser) {
                                // Nothing is sent, and count is not updated, while no filter is
                                // selected or the selection has a null filter.
                                if (filterViewModel.selectedFilter.value?.filter != null) {
                                    filterViewModel.events.setValueIfNotNull(
                                        AdjustFilterViewModel.AdjustFilterEvent.EffectPreviewProgressChanged(
                                            requireView().findViewById<ISeekBar>(R.id.skAdjust)!!.progress
                                        )
                                    )
                                    viewModel.count.value = progress
                                }
                            }
                        }
                    }
                )
            }
        // Uses the view's lifecycle, so the observer is removed when the view is destroyed and is
        // not added twice after the view is recreated.
        filterViewModel.selectedFilter.observe(
            viewLifecycleOwner,
            FilterProgressObserver(this, 2)
        )
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }
}
