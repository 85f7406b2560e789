/*
 * Finds recyclerViewFeature in the fragment's view by id on every read. It throws if the view is
 * not created or the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_fit_features

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allelix.foto.collagemaker.R

val Fragment.recyclerViewFeature: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerViewFeature)!!
