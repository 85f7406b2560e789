/*
 * Forwards the size and export format picked in the custom size dialog to the editor activity,
 * which saves the edited image.
 */
package app.editor.callbacks

import android.util.Size
import app.collage.sizepicker.CustomSizeDialog
import app.model2.ExportFormat
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity

class CanvasSizeListener(val activity: EditorActivity) : CustomSizeDialog.OnSizeSelectedListener {

    override fun onSizeSelected(outputSize: Size, format: ExportFormat) {
        activity.saveEditedImage(outputSize, format)
    }
}
