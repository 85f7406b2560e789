package app.dialog.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a_2
import app.dialog.base.LayoutScreenBase
import app.startup.AdController
import com.allelix.foto.collagemaker.R
import e.f_2

class ProgressDialog : LayoutScreenBase(
    R.layout.dialog_new_progress
) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        isCancelable = false
        // displayOpenAd stays true from view setup until onDestroyView sets it back to false.
        AdController.displayOpenAd = true
    }

    // left empty without calling super
    override fun e0(savedInstanceState: Bundle?) {
    }

    /**
     * Sets the same flags as onViewReady, without calling super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        AdController.displayOpenAd = true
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
        AdController.displayOpenAd = false
    }

    fun dismissIfShowing() {
        val dialog = dialog
        // dialog is null until one is created, so this guards dismiss against a dialog that is
        // absent or already hidden.
        if (dialog != null && dialog.isShowing) {
            dismiss()
        }
    }

    fun showSafely(activity: f_2) {
        try {
            val manager = activity.r()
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

    fun showFragment(manager: FragmentManager, tag: String) {
        try {
            val ft = a_2(manager)
            ft.e(0, this, tag, 1)
            ft.j()
        } catch (e: Exception) {
        }

    }
}
