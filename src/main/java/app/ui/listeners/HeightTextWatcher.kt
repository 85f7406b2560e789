/*
 * Keeps the custom width field in step with a typed height, using the dialog's
 * widthCalculatorValue and defaultSize.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.allelix.foto.collagemaker.R

class HeightTextWatcher(private val dialog: ExportSizeDialog) : TextWatcher {

    // Fills in the width that keeps the aspect ratio for the typed height
    override fun afterTextChanged(editable: Editable?) {
        // A null editable, empty text or a number beyond Int range all become 0 and clear the
        // width field; typing 500 writes the width of scaleToHeight(500, defaultSize).
        val value = editable.toString().toIntOrNull() ?: 0
        if (value > 0) {
            val width = dialog.widthCalculatorValue.scaleToHeight(value, dialog.defaultSize).width
            dialog.requireView().findViewById<EditText>(R.id.edtCustomWidth).setText(width.toString())
        } else {
            dialog.requireView().findViewById<EditText>(R.id.edtCustomWidth).setText("")
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
