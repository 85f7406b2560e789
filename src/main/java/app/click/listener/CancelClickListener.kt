package app.click.listener

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Cancel button of a dialog (the feedback sheet): closes it.
 */
class CancelClickListener(private val dialog: DialogFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
