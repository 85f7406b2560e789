/*
 * Builds the mask for a chosen layout at the stored preview size, or at Size(-1, -1) if none was
 * set yet.
 */
package app.pip.callbacks

import android.util.Size
import app.collage.data.MaskData
import app.mask.Mask
import com.allelix.foto.collagemaker.ui.feature.pip.PipViewModel
import data.flow.Result

suspend fun PipViewModel.prepareLayout(item: MaskData): data.flow.Result<Mask> {
    val size = previewSize ?: Size(-1, -1)
    val result = getMaskPipUseCase(item, size)
    return Result.Success(result)
}
