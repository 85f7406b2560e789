package app.sheet

import androidx.fragment.app.FragmentManager

/** Shows the premium dialog; onDismiss runs when it is dismissed. */
interface DialogPresenter {
    fun showDialog(fragmentManager: FragmentManager, onDismiss: () -> Unit)

    fun onConfirm() {}

    fun onDismiss() {}
}
