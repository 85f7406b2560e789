/*
 * Finds recyclerView, skBorderSize and swEnableFill in the fragment's view by id anew on every
 * read, so nothing is cached between reads.
 */
package kotlinx.android.synthetic.main.fragment_feature_border

import androidx.fragment.app.Fragment
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.allelix.foto.collagemaker.R

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.skBorderSize: ISeekBar
    get() = requireView().findViewById<ISeekBar>(R.id.skBorderSize)!!

/**
 * The !! turns a missing id into a NullPointerException rather than a null switch.
 */
val Fragment.swEnableFill: SwitchCompat
    get() = requireView().findViewById<SwitchCompat>(R.id.swEnableFill)!!
