package stickerlayers

import android.widget.CompoundButton
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment

/** The layers panel's auto-select switch: turns the canvas's sticker auto-select on or off. */
class StickerAutoSelectListener(private val fragment: StickerLayersFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.getStickerView().autoSelect = isChecked
    }
}
