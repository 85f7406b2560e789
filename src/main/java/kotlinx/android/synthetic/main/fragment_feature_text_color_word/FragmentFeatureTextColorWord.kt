/*
 * Finds recyclerView and the TextView textPreview in the fragment's view by id on every read. It
 * throws when the view is not created or an id is missing.
 */
package kotlinx.android.synthetic.main.fragment_feature_text_color_word

import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelix.foto.collagemaker.R

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.textPreview: TextView
    get() = requireView().findViewById<TextView>(R.id.textPreview)!!
