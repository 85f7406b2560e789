package app.wallpaper

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.listeners.FragmentClickListener

/**
 * Asks whether to set the image as wallpaper. Its confirm click (FragmentClickListener's default
 * branch) tells [callback] and dismisses the dialog.
 */
class WallpaperFragment : DialogFragment() {

    /** Told when the user confirms. */
    @JvmField
    var callback: WallpaperCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(android.R.string.dialog_alert_title)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(FragmentClickListener(this, DEFAULT_VALUE - 1))
        }
        return dialog
    }

    fun interface WallpaperCallback {
        fun onSelected()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
