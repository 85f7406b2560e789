/*
 * Configures the rate dialog as a DialogFragment built from dialog_rate. onCreate applies
 * style_dialog_90, onCreateDialog removes the title and makes the window background transparent,
 * and onViewCreated records when the dialog was shown and attaches the button listeners.
 * onViewCreated casts the instance to RateDialog, so it depends on the subclass being RateDialog,
 * whose view model provides the preferences.
 */
package app.fragment.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import app.collage.observe.ActionClickListener
import app.collage.observe.FragmentClickListener

/**
 * Общая логика диалога оценки: окно без заголовка с прозрачным фоном,
 * стиль диалога и клик-обработчики кнопок.
 */
abstract class RateDialogBase : DialogFragment(R.layout.dialog_rate) {
    /**
     * The title feature is requested here because window features must be requested before the
     * fragment's view becomes the dialog's content.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Прозрачный фон окна диалога.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * setStyle only takes effect if it is called before onCreateDialog, which runs after onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.style_dialog_90)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        val self = this as RateDialog

        // The show time is saved each time the view is created, so it is saved again when the
        // dialog is recreated.
        self.rateViewModel.sharePref.putLong("PREF_LAST_SHOW_RATE", System.currentTimeMillis())
        // обработчики кнопок «оценить» и «закрыть»
        view.findViewById<MaterialButton>(R.id.buttonRate)!!
            .setOnClickListener(FragmentClickListener(self, 5))
        // If the layout lacks either button id, the !! throws.
        view.findViewById<MaterialButton>(R.id.buttonClose)!!
            .setOnClickListener(ActionClickListener(self, 4))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
