/*
 * Finds the ISeekBar views skHorizontal and skVertical in the fragment's view by id on every read.
 * It throws if the view or either id is missing.
 */
package kotlinx.android.synthetic.main.fragment_feature_text_background_padding

import androidx.fragment.app.Fragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.allelix.foto.collagemaker.R

val Fragment.skHorizontal: ISeekBar
    get() = requireView().findViewById<ISeekBar>(R.id.skHorizontal)!!

val Fragment.skVertical: ISeekBar
    get() = requireView().findViewById<ISeekBar>(R.id.skVertical)!!
