/*
 * Fragment extensions that find each view of the confirm dialog in the fragment's root view on
 * every read. requireView throws while the fragment has no view, and the not-null assertion throws
 * when the layout lacks the id.
 */
package kotlinx.android.synthetic.main.dialog_editor_confirm

import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.allelix.foto.collagemaker.R

// View look-ups of layout dialog_editor_confirm (the synthetic properties ConfirmDialog uses).

val Fragment.tvTitle: TextView get() = requireView().findViewById<TextView>(R.id.tvTitle)!!
val Fragment.tvSubTitle: TextView get() = requireView().findViewById<TextView>(R.id.tvSubTitle)!!
val Fragment.tvMessage: TextView get() = requireView().findViewById<TextView>(R.id.tvMessage)!!
val Fragment.tvConfirm: TextView get() = requireView().findViewById<TextView>(R.id.tvConfirm)!!
val Fragment.tvCancel: TextView get() = requireView().findViewById<TextView>(R.id.tvCancel)!!
/**
 * The confirm and cancel buttons use different container types: a FrameLayout here and a CardView
 * below.
 */
val Fragment.buttonConfirm: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.buttonConfirm)!!
val Fragment.buttonCancel: CardView get() = requireView().findViewById<CardView>(R.id.buttonCancel)!!
