/*
 * Keeps the height field in step with the typed width. A positive width is scaled by the width
 * calculator against the custom size and the resulting height is written to the height field; any
 * other input empties that field.
 */
package app.collage.sizepicker

import android.text.Editable
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.IEditText
import input.filters.TextWatcherBase

class WidthInputWatcher(
    private val dialog: CustomSizeDialog
) : TextWatcherBase() {

    override fun afterTextChanged(s: Editable?) {
        val width = try {
            // Empty, non-numeric or out-of-range text becomes 0.
            s.toString().toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        }
        if (width > 0) {
            val size = dialog.calculator.scaleToWidth(width, dialog.customSizeOrDefault)
            (dialog.findCachedViewById(R.id.edtCustomHeight) as IEditText).setText(size.height.toString())
        } else {
            (dialog.findCachedViewById(R.id.edtCustomHeight) as IEditText).setText("")
        }
    }
}
