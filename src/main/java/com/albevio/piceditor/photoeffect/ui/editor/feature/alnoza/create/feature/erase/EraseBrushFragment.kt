/*
 * Builds the eraser panel, whose only control is a brush size slider bounded by the erase
 * dimensions. applyBrush maps a stored EraseStroke's size to slider progress. Dragging the slider
 * sets the editor's stroke width live, and releasing it saves a new EraseStroke built from the
 * final progress. When no stroke is stored, createDefaultBrush supplies one at the default erase
 * size.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.erase

import android.widget.SeekBar
import app.model.data.BrushStroke
import app.model.data.BrushStroke.EraseStroke
import app.model2.BrushStyle
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import editor.brush.BrushFragmentBase
import erasebrush.EraseBrushViewModel
import util.MathUtil
import input.filters.ProgressListenerBase
import core.AppContextHolder

class EraseBrushFragment : BrushFragmentBase<EraseBrushViewModel>(
    R.layout.fragment_brush_erase, EraseBrushViewModel::class.java
) {

    override fun createDefaultBrush(): BrushStroke {
        return EraseStroke(
            eraseDefaultBrush, emptyList()
        )
    }

    override fun applyBrush(brushStroke: BrushStroke) {
        // Strokes of other kinds are ignored, and the size is rounded to the nearest progress
        // step.
        val eraseStroke = brushStroke as? EraseStroke ?: return
        viewModel.setSize(Math.round(MathUtil.valueToProgress(eraseStroke.brushSize, eraseMinBrush, eraseMaxBrush)))
    }

    override fun onViewCreatedExtra() {
        requireView().findViewById<ISeekBar>(R.id.skBrushSize).setOnSeekBarChangeListener(object :
            ProgressListenerBase() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags update the live width, so progress set from code does not feed
                // back into the editor.
                if (fromUser) {
                    editorViewModel.setStrokeWidth(MathUtil.progressToValue(progress, eraseMinBrush, eraseMaxBrush))
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // On release the size is read again from the slider, not taken from the last
                // onProgressChanged call, and the trailing list starts empty.
                saveBrush(
                    EraseStroke(
                        MathUtil.progressToValue(
                            requireView().findViewById<ISeekBar>(
                                R.id.skBrushSize
                            ).progress, eraseMinBrush, eraseMaxBrush
                        ), emptyList()
                    )
                )
            }
        })
    }


    override fun getBrushKey(): BrushStyle {
        return BrushStyle.ERASE
    }

    companion object {
        /**
         * The three public bounds are read once from the application context when the companion is
         * first initialized and are not refreshed afterwards.
         */
        private val context = AppContextHolder.context
         val eraseMinBrush = context.resources.getDimension(R.dimen.erase_min_brush)
         val eraseMaxBrush = context.resources.getDimension(R.dimen.erase_max_brush)
         val eraseDefaultBrush = context.resources.getDimension(R.dimen.erase_default_brush)

    }

}
