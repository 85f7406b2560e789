/*
 * Fragment extensions for the font panel's close and done buttons, state view and list, each found
 * by id in the fragment's view on every read. They throw when the fragment has no view or the id
 * is absent.
 */
package kotlinx.android.synthetic.main.fragment_collage_feature_text_fonts

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView
import com.google.android.material.button.MaterialButton

val Fragment.buttonClose: MaterialButton
    get() = requireView().findViewById<MaterialButton>(R.id.buttonClose)!!

val Fragment.buttonDone: MaterialButton
    get() = requireView().findViewById<MaterialButton>(R.id.buttonDone)!!

val Fragment.stateView: StateNetworkView
    get() = requireView().findViewById<StateNetworkView>(R.id.stateView)!!

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
