/*
 * Fragment extension that finds the background layer panel's opacity seek bar by id on each read.
 */
package kotlinx.android.synthetic.main.fragment_feature_background_layer

import androidx.fragment.app.Fragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.allelix.foto.collagemaker.R

val Fragment.skOpacity: ISeekBar
    get() = requireView().findViewById<ISeekBar>(R.id.skOpacity)!!
