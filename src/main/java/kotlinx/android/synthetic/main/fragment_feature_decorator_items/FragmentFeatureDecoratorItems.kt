/*
 * Finds recyclerView and errorNetworkView in the fragment's view by id on every read. It throws
 * when the view is not created or either id is missing.
 */
package kotlinx.android.synthetic.main.fragment_feature_decorator_items

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import com.allelix.foto.collagemaker.R

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.errorNetworkView: StateNetworkView
    get() = requireView().findViewById<StateNetworkView>(R.id.errorNetworkView)!!
