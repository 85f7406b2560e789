/*
 * Finds the ISeekBar skCurve in the fragment's view on every read. It throws if the view or the id
 * is missing.
 */
package kotlinx.android.synthetic.main.fragment_feature_curve

import androidx.fragment.app.Fragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.allelix.foto.collagemaker.R

val Fragment.skCurve: ISeekBar
    get() = requireView().findViewById<ISeekBar>(R.id.skCurve)!!
