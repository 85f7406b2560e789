/*
 * Finds recyclerViewType, skLineSpacing and swInvert in the fragment's view by id on every read.
 * It throws when the view is not created or any of the three ids is missing.
 */
package kotlinx.android.synthetic.main.fragment_feature_text_template_style

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SwitchCompat
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.allelix.foto.collagemaker.R

val Fragment.recyclerViewType: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerViewType)!!

val Fragment.skLineSpacing: ISeekBar
    get() = requireView().findViewById<ISeekBar>(R.id.skLineSpacing)!!

val Fragment.swInvert: SwitchCompat
    get() = requireView().findViewById<SwitchCompat>(R.id.swInvert)!!
