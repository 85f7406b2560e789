/*
 * Exposes seven AppCompatImageView views of the fragment's layout as Fragment properties, each
 * looked up by its own itemStyle or itemAlign id.
 */
package kotlinx.android.synthetic.main.fragment_feature_text_format

import androidx.fragment.app.Fragment
import androidx.appcompat.widget.AppCompatImageView
import com.allelix.foto.collagemaker.R

/**
 * Each read searches the view tree again and throws if the view is not created or the id is
 * missing. When a view is used several times in a row, keep it in a local.
 */
val Fragment.itemStyleItalic: AppCompatImageView
    get() = requireView().findViewById<AppCompatImageView>(R.id.itemStyleItalic)!!

val Fragment.itemStyleStrike: AppCompatImageView
    get() = requireView().findViewById<AppCompatImageView>(R.id.itemStyleStrike)!!

val Fragment.itemAlignCenter: AppCompatImageView
    get() = requireView().findViewById<AppCompatImageView>(R.id.itemAlignCenter)!!

val Fragment.itemStyleUnderline: AppCompatImageView
    get() = requireView().findViewById<AppCompatImageView>(R.id.itemStyleUnderline)!!

val Fragment.itemAlignRight: AppCompatImageView
    get() = requireView().findViewById<AppCompatImageView>(R.id.itemAlignRight)!!

val Fragment.itemAlignLeft: AppCompatImageView
    get() = requireView().findViewById<AppCompatImageView>(R.id.itemAlignLeft)!!

val Fragment.itemStyleBold: AppCompatImageView
    get() = requireView().findViewById<AppCompatImageView>(R.id.itemStyleBold)!!
