package kotlinx.android.synthetic.main.fragment_collage_feature_pip_background_group

import androidx.fragment.app.Fragment
import com.allelix.foto.collagemaker.R
import com.google.android.material.button.MaterialButton

// View look-ups of layout fragment_collage_feature_pip_background_group.

val Fragment.buttonBgDone: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.buttonBgDone)!!
