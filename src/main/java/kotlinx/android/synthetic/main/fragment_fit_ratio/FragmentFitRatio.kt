/*
 * Finds recyclerViewAspectRatios, an AspectRatioRecyclerView from the aspectratio library, in the
 * fragment's view on every read. It throws when the view or the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_fit_ratio

import androidx.fragment.app.Fragment
import com.allelix.foto.collagemaker.R
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView

val Fragment.recyclerViewAspectRatios: AspectRatioRecyclerView
    get() = requireView().findViewById<AspectRatioRecyclerView>(R.id.recyclerViewAspectRatios)!!
