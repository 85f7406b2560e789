/*
 * Finds the ISeekBar skRoundCorner in the fragment's view on every read. It throws if the view or
 * the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_feature_text_background_round_corner

import androidx.fragment.app.Fragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.allelix.foto.collagemaker.R

val Fragment.skRoundCorner: ISeekBar
    get() = requireView().findViewById<ISeekBar>(R.id.skRoundCorner)!!
