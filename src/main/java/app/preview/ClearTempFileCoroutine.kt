/*
 * Calls app.file's deleteRecursively on the view model's previews directory, inside a suspend
 * function.
 */
package app.preview

import app.file.deleteRecursively
import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesViewModel

suspend fun cleanTempFile(viewModel: PreviewImagesViewModel): Unit = viewModel.run {
    localFileManager.getPreviewsDir().deleteRecursively()
}
