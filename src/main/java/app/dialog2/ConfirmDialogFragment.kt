/*
 * Shows a confirm dialog whose texts, buttons and cancelability come from a Builder. build()
 * stores the Builder in the fragment, and onViewReady copies its fields into the views. Empty
 * strings keep the layout's own text. The Builder lives only in a field, not in the arguments, so
 * a fragment re-created by the system has no Builder and skips binding. The cancel button only
 * dismisses the dialog, and onDismiss checks dismissedByUser.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import app.dialog.CallbackDialogFragment
import app.util.hide
import app.util.show

class ConfirmDialogFragment :
    CallbackDialogFragment<ConfirmDialogFragment.Listener>(R.layout.dialog_confirm) {

    /**
     * Holds a Context, so it is cleared in onDestroyView; a null value means the binding block in
     * onViewReady is skipped.
     */
    private var builder: Builder? = null
    private var dismissedByUser: Boolean = false

    /** Set by the confirm button (app.clicks.ClickDispatcher) before dismissing, so onDismiss skips the callback. */
    var confirmed: Boolean
        get() = dismissedByUser
        set(value) {
            dismissedByUser = value
        }

    override fun getThemeStyle() = R.style.style_dialog_70

    override fun onViewReady(savedInstanceState: Bundle?) {
        builder?.let { config ->
            val imageIcon = requireView().findViewById<AppCompatImageView>(R.id.imageIcon)
            // The icon is hidden for every configuration.
            imageIcon.hide()
            requireView().findViewById<TextView>(R.id.tvTitle)
                .bindText(config.title)
            requireView().findViewById<TextView>(R.id.tvSubTitle)
                .bindText(config.subtitle)
            requireView().findViewById<TextView>(R.id.tvMessage)
                .bindText(config.message)
            requireView().findViewById<MaterialButton>(R.id.buttonCancel)
                .bindButton(config.cancelText, config.cancelVisible)
            requireView().findViewById<MaterialButton>(R.id.buttonConfirm)
                .bindButton(config.confirmText, true)
            // Applied only when a Builder is present; otherwise the fragment's own cancelable
            // setting stays as it is.
            isCancelable = config.cancelable
        }
        requireView().findViewById<MaterialButton>(R.id.buttonConfirm).setOnClickListener {
            // Confirm: ClickDispatcher's dialog case (flag, dismiss, then the listener's onConfirm).
            app.clicks.ClickDispatcher(this, 8).onClick(it)
        }

        requireView().findViewById<MaterialButton>(R.id.buttonCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * An empty text keeps the layout's label, but visibility is always applied, so the cancel
     * button can be hidden while keeping its default text.
     */
    private fun MaterialButton.bindButton(text: String, visible: Boolean) {
        if (text.isNotEmpty()) {
            this.text = text
        }
        if (visible) {
            show()
        } else {
            hide()
        }
    }

    /**
     * Only a non-empty text is set and made visible; an empty one leaves the view as the layout
     * defines it.
     */
    private fun TextView.bindText(text: String) {
        if (text.isNotEmpty()) {
            this.text = text
            show()
        }
    }

    companion object {
        /** The companion, as Java callers name it. */
        @JvmField val COMPANION = this

        fun create(context: Context) = Builder(context)
    }

    /** Dismisses the dialog only while it is added. */
    fun dismissSafely() {
        if (isAdded) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the Builder and its Context once the view is gone; a later view of this same
        // instance shows the layout defaults.
        builder = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissedByUser) {
            callback.run {

            }
        }
    }

    class Builder(private val context: Context) {
        var title: String = ""
        var message: String = ""
        var confirmText: String = ""
        var cancelText: String = ""
        var subtitle: String = ""
        var listener: Listener? = null
        var cancelable: Boolean = true
        var cancelVisible: Boolean = true

        /**
         * Fields can be assigned directly as well as through the setters, as showMessageDialog
         * does for message. A null listener leaves the dialog's callback untouched.
         */
        fun build(): ConfirmDialogFragment {
            val dialog = ConfirmDialogFragment()
            dialog.builder = this
            listener?.let {
                dialog.callback = it
            }
            return dialog
        }

        /**
         * Resolves the resource immediately through the Builder's Context, so the dialog stores
         * only the resulting String.
         */
        fun setTitle(textRes: Int): Builder {
            title = context.getString(textRes)
            return this
        }

        fun setMessage(textRes: Int): Builder {
            message = context.getString(textRes)
            return this
        }

        fun setConfirmText(textRes: Int): Builder {
            confirmText = context.getString(textRes)
            return this
        }

        /**
         * Without this call cancelText stays empty and the cancel button keeps the layout's label.
         */
        fun useDefaultCancelText(): Builder {
            cancelText = context.getString(R.string.cancel)
            return this
        }

    }

    /**
     * onConfirm forwards to onAction by default, so a subclass can override either method.
     */
    abstract class Listener {
        open fun onAction() {

        }

        /** The confirm button was pressed; the dialog is already dismissed: the action runs. */
        open fun onConfirm() {
            onAction()
        }
    }
}
