package app.dialog.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.dialog.base.LayoutScreenBase
import app.startup.AdController
import com.allelix.foto.collagemaker.R
import androidx.appcompat.app.AppCompatActivity

class ProgressDialog : LayoutScreenBase(
    R.layout.dialog_new_progress
) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        isCancelable = false
        // The flag stays true from view setup until onDestroyView sets it back to false.
        AdController.consentRequired = true
    }

    // Nothing to set up again when the view goes.
    override fun setupViews() {
    }

    // left empty without calling super
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Sets the same flags as onViewReady, without calling super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        AdController.consentRequired = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // No title bar and a transparent window, so only the layout itself is drawn.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdController.consentRequired = false
    }

    fun dismissIfShowing() {
        val dialog = dialog
        // dialog is null until the add that showSafely commits has run; a dismiss in that time
        // (the fragment manager is already set) removes it as soon as it is added. A dialog never
        // added, or already hidden, is left alone.
        if (dialog != null && dialog.isShowing || dialog == null && fragmentManager != null) {
            dismiss()
        }
    }

    fun showSafely(activity: AppCompatActivity) {
        try {
            val manager = activity.supportFragmentManager
            // Returns early when a fragment with this tag is already registered, so repeated calls
            // do not stack progress dialogs.
            if (manager.findFragmentByTag(ProgressDialog::class.java.name) != null) {
                return
            }
            showFragment(
                manager, ProgressDialog::class.java.name
            )
        } catch (e: Exception) {
        }

    }

    /** Names the Java observers (ActionMapper kind 6) use: [dismissIfShowing] and a [showFragment] under the class tag. */
    fun dismissDialog() = dismissIfShowing()

    fun show(manager: FragmentManager) = showFragment(manager, ProgressDialog::class.java.name)

    /** Same as [showFragment]: shown even after the state was saved. */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String) = showFragment(manager, tag)

    fun showFragment(manager: FragmentManager, tag: String) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
        }

    }
}
