/*
 * Sets up themed bottom-sheet dialogs: onCreate applies getThemeStyle, onCreateDialog builds a
 * titleless BottomSheetDialog with that theme and a transparent window background, onCreateView
 * inflates layoutId, and onViewCreated, which subclasses cannot override, passes control to
 * onViewReady. showIfNotShown tags the fragment with its class name so only one instance per class
 * is shown at a time.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allelix.foto.collagemaker.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialog(@LayoutRes private val layoutId: Int = 0) : BottomSheetDialogFragment() {

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Returns true only when showNow completes; returns false if a fragment with this tag is
     * already in fm or if showNow throws.
     */
    fun showIfNotShown(fm: FragmentManager): Boolean {
        try {
            return if (fm.findFragmentByTag(this::class.java.name) != null) {
                false
            } else {
                showNow(fm, this::class.java.name)
                true
            }
        } catch (t: Exception) {
            return false
        }
    }

    abstract fun onViewReady(savedInstanceState: Bundle?)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, getThemeStyle())
    }

    @StyleRes
    open fun getThemeStyle() = R.style.style_dialog_100

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The default layoutId of 0 yields null, which leaves subclasses to override onCreateView
        // and supply the view.
        return if (layoutId > 0) inflater.inflate(layoutId, container, false) else null
    }

    //method onViewCreate from fragment
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewReady(savedInstanceState)
    }
}
