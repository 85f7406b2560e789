/*
 * Keeps the width field in step with the typed height. A positive height is scaled by the height
 * calculator against the custom size and the resulting width is written to the width field; any
 * other input empties that field.
 */
package app.collage.sizepicker

import android.text.Editable
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.IEditText
import input.filters.TextWatcherBase

class HeightInputWatcher(
    private val dialog: CustomSizeDialog
) : TextWatcherBase() {
    override fun afterTextChanged(s: Editable?) {
        val height: Int = try {
            // Empty, non-numeric or out-of-range text becomes 0.
            s.toString().toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        }
        if (height > 0) {
            val size = dialog.measurerLazy.value.scaleToHeight(height, dialog.customSizeOrDefault)
            (dialog.findCachedViewById(R.id.edtCustomWidth) as IEditText).setText(size.width.toString())
        } else {
            (dialog.findCachedViewById(R.id.edtCustomWidth) as IEditText).setText("")
        }
    }
}
