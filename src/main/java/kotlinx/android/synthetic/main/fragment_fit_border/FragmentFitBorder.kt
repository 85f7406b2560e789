/*
 * Finds recyclerView, skBorderSize and tvx in the fragment's view by id on every read. A view that
 * is not created, or a missing id, throws.
 */
package kotlinx.android.synthetic.main.fragment_fit_border

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.allelix.foto.collagemaker.R

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.skBorderSize: ISeekBar
    get() = requireView().findViewById<ISeekBar>(R.id.skBorderSize)!!

/**
 * Typed as TextView, so the layout must hold a TextView under the id tvx.
 */
val Fragment.tvx: TextView
    get() = requireView().findViewById<TextView>(R.id.tvx)!!
