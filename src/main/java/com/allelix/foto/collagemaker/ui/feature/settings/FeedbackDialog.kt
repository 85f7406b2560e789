/*
 * A bottom-sheet dialog with a confirm and a cancel button, each wired to a listener that receives
 * this dialog. onCreateDialog adds a show listener to the dialog built by the base class.
 * onViewReady looks the buttons up through findCachedView. onDestroyView empties the id-to-view
 * cache, so a later view never gets views from a destroyed layout.
 */
package com.allelix.foto.collagemaker.ui.feature.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.settings.listeners.FeedbackSendClickListener
import app.click.listener.CancelClickListener
import app.dialog.BaseBottomSheetDialog
import app.settings.listeners.DialogShowListener
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R

class FeedbackDialog : BaseBottomSheetDialog(R.layout.dialog_feedback) {
    companion object {
        const val NO_ID = 0
    }

    private val viewCache = LinkedHashMap<Int, View>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener(DialogShowListener(dialog))

        return dialog
    }

    override fun getThemeStyle(): Int {
        return R.style.FeedBackTheme
    }

    override fun onViewReady(viewBound: Bundle?) {
        findCachedView<MaterialButton>(R.id.buttonConfirm)!!.setOnClickListener(FeedbackSendClickListener(this))
        findCachedView<MaterialButton>(R.id.buttonCancel)!!.setOnClickListener(CancelClickListener(this, 7))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun <T : View> findCachedView(viewId: Int): T? {
        val cachedView = viewCache[viewId]
        if (cachedView != null) return cachedView as? T

        // While no view exists, view is null, so nothing is cached and null is returned.
        val newView = view?.findViewById<T>(viewId)?.also {
            viewCache[viewId] = it
        }
        return newView
    }
}
