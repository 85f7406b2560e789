/*
 * Exposes the seven MaterialButton views of the fragment's layout as Fragment properties. Each
 * read searches the view again, and it throws if the view is not created or the id is absent.
 */
package kotlinx.android.synthetic.main.fragment_home

import androidx.fragment.app.Fragment
import com.allelix.foto.collagemaker.R
import com.google.android.material.button.MaterialButton

// View look-ups of layout fragment_home (the synthetic properties the HomeFragment code uses).

val Fragment.buttonSettings: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.buttonSettings)!!
/**
 * All these properties follow one pattern. Adding a button takes one line whose name matches its
 * R.id.
 */
val Fragment.buttonCollage: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.buttonCollage)!!
val Fragment.buttonPip: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.buttonPip)!!
val Fragment.buttonFreeStyle: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.buttonFreeStyle)!!
val Fragment.buttonEdit: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.buttonEdit)!!
val Fragment.buttonProject: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.buttonProject)!!
val Fragment.buttonPremium: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.buttonPremium)!!

