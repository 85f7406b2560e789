/*
 * Handles taps on preview rows. The close button removes the row. Any other view stores the
 * position as selectedIndex, then opens the editor for that image with request code 117. The
 * editor writes to a new "img_" file in the previews directory.
 */
package app.preview

import android.view.View
import app.adapter.flex.ItemAdapter
import app.editor.callbacks.EditorRequest
import app.listener2.ItemClickListener
import app.model2.Backdrop
import com.allelix.foto.collagemaker.R.id as ViewIds
import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesActivity
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity

class PreviewClickListener(private val activity: PreviewImagesActivity) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // A null item ends the handler here with false.
        val item = activity.adapter.getItem(position) as PreviewImageItem? ?: return false
        if (view.id == ViewIds.buttonClose) {
            adapter.remove(position)
        } else {
            // Records which row is being edited before the editor starts.
            activity.viewModel.selectedIndex = position
            activity.startActivityForResult(
                EditorActivity.newIntent(
                    activity, EditorRequest.EditResultRequest(
                        Backdrop.Image(item.imagePath),
                        activity.viewModel.localFileManager.createUniqueFile(
                            activity.viewModel.localFileManager.getPreviewsDir(),
                            "img_"
                        )
                    )
                ), 117
            )
        }
        // Both branches return false.
        return false
    }
}
