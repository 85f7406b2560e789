/*
 * Shows a confirmation dialog whose texts come from a Builder. The Builder resolves string
 * resources through its context, and build() creates the dialog and stores itself and any listener
 * on it. onViewReady later reads that stored builder to fill and show the views. A dialog shown
 * without a builder dismisses itself at once.
 */
package app.dialog.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.dialog.base.LayoutFragmentBase
import app.util.visible
import com.allelix.foto.collagemaker.R
import kotlinx.android.synthetic.main.dialog_editor_confirm.*

class ConfirmDialog : LayoutFragmentBase<ConfirmDialog.ConfirmListener>(
    R.layout.dialog_editor_confirm
) {

    // Set only by Builder.build; on any other instance it stays null and onViewReady dismisses the
    // dialog.
    var builder: Builder? = null

    override fun getThemeStyle() = R.style.style_dialog_70

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The local copy lets the null check smart-cast, which the mutable property cannot.
        val builder = builder

        if (builder == null) {
            dismiss()
            return
        }

        // A view is made visible only when its text is non-empty; e.g. a builder with only
        // setTitle and setConfirmText shows tvTitle and the confirm button, and leaves the
        // message, subtitle and cancel views as the layout declares them.
        if (builder.title.isNotEmpty()) {
            tvTitle.visible()
            tvTitle.text = builder.title
        }

        if (builder.message.isNotEmpty()) {
            tvMessage.visible()
            tvMessage.text = builder.message
        }

        if (builder.subtitle.isNotEmpty()) {
            tvSubTitle.visible()
            tvSubTitle.text = builder.subtitle
        }

        if (builder.confirmText.isNotEmpty()) {
            buttonConfirm.visible()
            tvConfirm.text = builder.confirmText
            // Passing 0 clears any background drawable on the label.
            tvConfirm.setBackgroundResource(0)
        }

        if (builder.cancelText.isNotEmpty()) {
            // Even with a cancel text, showCancel still decides, so false hides the button while
            // its label is still set; with an empty cancel text the button is not touched at all.
            buttonCancel.visibility = if (builder.showCancel) View.VISIBLE else View.GONE
            tvCancel.text = builder.cancelText
            tvCancel.setBackgroundResource(0)
        }

        // Defaults to true, so back press and outside touch close the dialog unless the builder
        // turned it off.
        isCancelable = builder.cancelable
    }

    // Nothing to set up again when the view goes.
    override fun setupViews() {
    }

    // Callback base with a no-op onConfirm; subclasses override only what they need.
    abstract class ConfirmListener {
        open fun onConfirm() {}
    }

    // Fields default to empty strings or true; each set method resolves its resource id through
    // context at call time, so the string is fixed from then on.
    class Builder(val context: Context) {
        var title: String = ""
        var message: String = ""
        var confirmText: String = ""
        var cancelText: String = ""
        var subtitle: String = ""
        var cancelable: Boolean = true
        var showCancel: Boolean = true

        var listener: ConfirmListener? = null

        fun setTitle(@StringRes title: Int): Builder {
            this.title = context.getString(title)
            return this
        }

        fun setMessage(@StringRes message: Int): Builder {
            this.message = context.getString(message)
            return this
        }

        fun setConfirmText(@StringRes text: Int): Builder {
            confirmText = context.getString(text)
            return this
        }

        fun setCancelText(@StringRes text: Int): Builder {
            cancelText = context.getString(text)
            return this
        }

        /** Same as [setConfirmText]. */
        fun setPositiveText(@StringRes text: Int): Builder = setConfirmText(text)

        /** Same as [setCancelText]. */
        fun setNegativeText(@StringRes text: Int): Builder = setCancelText(text)

        /**
         * Each call makes a new dialog that shares this builder, so changes made to the builder
         * afterwards still show in a dialog whose view is not yet ready.
         */
        fun build(): ConfirmDialog {
            return ConfirmDialog().also {
                it.builder = this

                // Without a listener, callback keeps whatever value the base class gives it.
                listener?.let { listener ->
                    it.callback = listener
                }
            }
        }
    }

    // Factory entry points; every alias below forwards to createBuilder.
    companion object {
        fun createBuilder(context: Context): Builder {
            return Builder(context)
        }

        /** Same as [createBuilder]. */
        fun builder(context: Context): Builder = createBuilder(context)

        /** The builder factory, used as `FACTORY.create(context)`. */
        val FACTORY: Companion get() = this

        /** Same as [createBuilder]. */
        fun create(context: Context): Builder = createBuilder(context)

        /** Same as [createBuilder]. */
        fun newBuilder(context: Context): Builder = createBuilder(context)
    }
}
