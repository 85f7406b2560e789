/*
 * Finds the ISeekBar skAdjustRadius in the fragment's view by id on every read. It throws if the
 * view or the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_fit_background_adjust

import androidx.fragment.app.Fragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.allelix.foto.collagemaker.R

val Fragment.skAdjustRadius: ISeekBar
    get() = requireView().findViewById<ISeekBar>(R.id.skAdjustRadius)!!
