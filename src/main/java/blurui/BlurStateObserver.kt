package blurui

import androidx.lifecycle.Observer
import app.editor.effects.ImageEffect
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.blur.BackgroundBlurFragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.allelix.foto.collagemaker.R
import util.valueToProgress

/**
 * Observer of the editor's sticker state for the blur panel (case 3): a blur effect moves the
 * radius bar (radius 1..25 shown as progress 0..100) and its label to the effect's radius.
 */
class BlurStateObserver(private val fragment: BackgroundBlurFragment, private val caseId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (caseId != 3) return
        val effect = value as? ImageEffect.BlurEffect ?: return
        val view = fragment.view ?: return
        val progress = valueToProgress(effect.blurRadius, 1f, 25f).toInt()
        view.findViewById<ISeekBar>(R.id.skRadius)?.progress = progress
        fragment.viewModel.setLabel("$progress")
    }
}
