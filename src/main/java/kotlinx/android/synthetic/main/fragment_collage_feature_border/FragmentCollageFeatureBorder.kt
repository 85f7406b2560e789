/*
 * Fragment extensions for the border panel's three seek bars and its close and done buttons, each
 * looked up by id in the fragment's view on every read.
 */
package kotlinx.android.synthetic.main.fragment_collage_feature_border

import androidx.fragment.app.Fragment
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import com.google.android.material.button.MaterialButton

/**
 * requireView throws when no view exists, such as before onCreateView or after onDestroyView.
 */
val Fragment.skBorderSize: SeekbarView
    get() = requireView().findViewById<SeekbarView>(R.id.skBorderSize)!!

val Fragment.skBorderRound: SeekbarView
    get() = requireView().findViewById<SeekbarView>(R.id.skBorderRound)!!

val Fragment.skBorderResize: SeekbarView
    get() = requireView().findViewById<SeekbarView>(R.id.skBorderResize)!!

val Fragment.buttonClose: MaterialButton
    get() = requireView().findViewById<MaterialButton>(R.id.buttonClose)!!

val Fragment.buttonDone: MaterialButton
    get() = requireView().findViewById<MaterialButton>(R.id.buttonDone)!!
