/*
 * Exports the free-style composition. It captures the background, overlay and frame views as
 * bitmaps and layers them onto one ARGB canvas. The result is prepared, scaled to the requested
 * size and written to a cache file, which is then copied into the media store. Everything runs on
 * the caller's coroutine dispatcher, and the result is always Success, while failures propagate as
 * exceptions.
 */
package app.freestyle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.Size
import android.view.View
import app.collage.data.ExportFormat
import app.util.AppUtils
import app.util.StreamUtil
import app.graphics.BitmapUtils
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleViewModel
import data.flow.Result
import java.io.File
import java.io.FileOutputStream

internal class SaveImageCoroutine(
    private val viewModel: FreeStyleViewModel,
    private val backgroundView: View,
    private val overlayView: View,
    private val frameView: View,
    private val format: ExportFormat,
    private val size: Size
) {
    suspend operator fun invoke(): Result<Uri> {

        val useCase = viewModel.saveFreeStyleUseCase
        val bgBitmap = StreamUtil.captureBitmap(backgroundView)
        val overlayBitmap = StreamUtil.captureBitmap(overlayView)
        val frameBitmap = StreamUtil.captureBitmap(frameView)

        // The merged bitmap takes the background's size; overlay and frame are drawn unscaled, so
        // any part past those bounds is clipped.
        val mergedBitmap =
            Bitmap.createBitmap(bgBitmap.width, bgBitmap.height, Bitmap.Config.ARGB_8888)
        // The overlay's top is (frameHeight - overlayHeight) / 2, centring it vertically on the
        // frame: for a 1200 px frame and a 1000 px overlay it is drawn at y = 100.
        val canvas = Canvas(mergedBitmap)

        // Vẽ background
        canvas.drawBitmap(bgBitmap, 0f, 0f, Paint())
        // Vẽ overlay lên background
        canvas.drawBitmap(overlayBitmap, 0f, (frameBitmap.height - overlayBitmap.height) / 2f, Paint())
        // Vẽ frame lên overlay
        canvas.drawBitmap(frameBitmap, 0f, 0f, Paint())

        val bitmapResized = BitmapUtils.prepareForExport(mergedBitmap)
        // Rescaling happens only if either dimension differs from the requested size; filter false
        // uses nearest-neighbour sampling instead of bilinear smoothing.
        val finalBitmap = if (
            bitmapResized.width != size.width ||
            bitmapResized.height != size.height
        ) {
            Bitmap.createScaledBitmap(bitmapResized, size.width, size.height, false)
        } else {
            bitmapResized
        }

        // The file name is fixed, so each export overwrites the previous temporary file.
        val path = File(
            useCase.collageFileStore.context.cacheDir,
            "temp_export_free_style"
        )

        val compressFormat = format.toCompressFormat()
        val outputStream = FileOutputStream(path)
        // Quality 100 is the maximum; lossless formats such as PNG ignore this value.
        finalBitmap.compress(compressFormat, 100, outputStream)
        outputStream.flush()
        outputStream.close()

        // Recycling comes only after compress has finished reading finalBitmap; none of these
        // bitmaps may be used afterwards.
        bgBitmap.recycle()
        overlayBitmap.recycle()
        frameBitmap.recycle()
        mergedBitmap.recycle()
        finalBitmap.recycle()

        // The cache file is copied to a new picture path carrying the format's extension, and the
        // returned Uri becomes the result.
        val uri = AppUtils.defaultInstance.copyToMediaStore(
            useCase.context,
            path.absolutePath,
            useCase.collageFileStore.newPicturePath(format.extension)
        )

        return Result.Success(uri)
    }
}
