/*
 * Routes taps on the sticker edit menu to the matching tool. Most tools open a picker screen
 * through fragment.sendNavigation, while cutout starts the shape cutout activity. The tapped item
 * is read by position from the fragment's own adapter, not from the adapter passed in. Every
 * branch returns false, including taps on a null item or on one whose feature is not an
 * EditFeature.
 */
package belvora

import android.view.View
import app.BitmapSticker
import app.adapter.flex.ItemAdapter
import app.feature.EditFeature
import app.listener2.ItemClickListener
import vj.PickerState
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.BelvoRaFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.GardaRoActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.color.ColorsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity.OpacityFragment
import gardaro.GardaRoResult

class BelvoRaMenuClickListener(
    private val fragment: BelvoRaFragment
) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = fragment.adapter.getItem(position)

        return when (item?.feature as? EditFeature) {
            EditFeature.OPACITY -> {
                // The opacity, colors, gradients and border screens all start from
                // PickerState.DefaultState.
                fragment.sendNavigation(
                    R.id.action_belvoRaFragment_to_opacityFragment,
                    args = OpacityFragment.newInstance(PickerState.DefaultState),
                )
                false
            }

            EditFeature.COLOR -> {
                fragment.sendNavigation(
                    R.id.action_belvoRaFragment_to_colorsFragment,
                    args = ColorsFragment.createArgs(PickerState.DefaultState),
                )
                false
            }

            EditFeature.GRADIENT -> {
                fragment.sendNavigation(
                    R.id.action_belvoRaFragment_to_gradientsFragment,
                    args = GradientsFragment.createArgs(PickerState.DefaultState),
                )
                false
            }

            EditFeature.POSITION -> {
                // Position is the only screen here opened without arguments.
                fragment.sendNavigation(R.id.action_belvoRaFragment_to_positionFragment)
                false
            }

            EditFeature.BORDER -> {
                fragment.sendNavigation(R.id.action_belvoRaFragment_to_borderFragment,
                    args = BorderFragment.ARGS_BUILDER.createArgs(PickerState.DefaultState))
                false
            }

            EditFeature.CUTOUT -> {
                // Cutout works on the currently selected sticker. Only a BitmapSticker is passed
                // on, as a new cutout of the file at its state path; any other sticker, or none,
                // does nothing.
                val sticker = fragment.editorViewModel.selectedSticker.value

                if (sticker !is BitmapSticker) return false
                GardaRoActivity.start(fragment,
                    GardaRoResult.New(sticker.state.path))
                false
            }

            else -> false
        }
    }
}
