/*
 * Keeps the custom height field in step with a typed width, using the dialog's calculator and
 * defaultSize.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.allelix.foto.collagemaker.R

class WidthTextWatcher(private val dialog: ExportSizeDialog) : TextWatcher {

    // Fills in the height that keeps the aspect ratio for the typed width
    override fun afterTextChanged(editable: Editable?) {
        // A null editable, empty text or a number beyond Int range all become 0 and clear the
        // height field; typing 800 writes the height of scaleToWidth(800, defaultSize).
        val value = editable.toString().toIntOrNull() ?: 0
        if (value > 0) {
            val height = dialog.calculator.scaleToWidth(value, dialog.defaultSize).height
            dialog.requireView().findViewById<EditText>(R.id.edtCustomHeight).setText(height.toString())
        } else {
            dialog.requireView().findViewById<EditText>(R.id.edtCustomHeight).setText("")
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
