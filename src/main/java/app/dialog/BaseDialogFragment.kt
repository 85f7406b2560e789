/*
 * Works like the bottom-sheet base for plain dialogs: onCreate sets the theme from getThemeStyle,
 * and onCreateDialog removes the title and makes the window background transparent on the dialog
 * the superclass builds. The layout id goes to the DialogFragment constructor, which supplies the
 * view. Unlike the bottom-sheet version, onViewCreated can be overridden, so a subclass that
 * overrides it without calling super skips onViewReady.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allelix.foto.collagemaker.R

abstract class BaseDialogFragment(@LayoutRes layoutId: Int = 0) : DialogFragment(layoutId) {

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * The tag is the runtime class name, so duplicates are blocked per subclass rather than per
     * instance, and any exception from showNow yields false.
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

    /** The same as [showIfNotShown], under the name the data-binding click handlers call. */
    fun showDialog(fm: FragmentManager): Boolean = showIfNotShown(fm)

    abstract fun onViewReady(savedInstanceState: Bundle?)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, getThemeStyle())
    }

    @StyleRes
    open fun getThemeStyle() = R.style.style_dialog_90

    //method onViewCreate from fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewReady(savedInstanceState)
    }
}
