/*
 * Fragment extension that finds the editor feature list by id on each read; it throws when the
 * fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_editor_feature

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allelix.foto.collagemaker.R

val Fragment.recyclerViewEditorFeature: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerViewEditorFeature)!!
