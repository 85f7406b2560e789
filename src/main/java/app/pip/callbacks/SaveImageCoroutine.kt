/*
 * Exports the PIP editor as an image: it snapshots four views as bitmaps, draws them bottom to top
 * onto one canvas limited to the screen size, scales the result to the requested size, writes it
 * to a cache file in the chosen format and copies that file into the media store, returning the
 * new Uri.
 */
package app.pip.callbacks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.Size
import android.view.View
import app.collage.data.ExportFormat
import app.graphics.BitmapUtils
import app.util.AppUtils
import app.util.ViewUtils
import com.allelix.foto.collagemaker.ui.feature.pip.PipViewModel
import data.flow.Result
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

suspend fun PipViewModel.saveImage(
    viewBackground: View,
    viewFrame: View,
    viewDraw: View,
    viewSticker: View,
    export: ExportFormat,
    size: Size
): data.flow.Result<Uri> {
    val useCase = savePipUseCase
    val background = ViewUtils.toBitmap(viewBackground)
    val frame = ViewUtils.toBitmap(viewFrame)
    val draw = ViewUtils.toBitmap(viewDraw)
    val sticker = ViewUtils.toBitmap(viewSticker)
    val displayMetrics = useCase.context.resources.displayMetrics
    // Each side is the smaller of screen and background; e.g. a 1200x2400 background on a
    // 1080x2340 screen gives 1080x2340, cropping larger layers.
    val drawBitmap = Bitmap.createBitmap(
        min(displayMetrics.widthPixels, background.width),
        min(displayMetrics.heightPixels, background.height),
        Bitmap.Config.ARGB_8888
    )
    // Layers are composed bottom to top; the frame is centred vertically against the draw layer
    val canvas = Canvas(drawBitmap)
    canvas.drawBitmap(background, 0.0f, 0.0f, Paint())
    // Example: a draw layer 1000 high and a frame 800 high put the frame at y = 100.
    canvas.drawBitmap(frame, 0.0f, (draw.height - frame.height) / 2.0f, Paint())
    canvas.drawBitmap(draw, 0.0f, 0.0f, Paint())
    canvas.drawBitmap(sticker, 0.0f, 0.0f, Paint())
    var bitmap = BitmapUtils.prepareForExport(drawBitmap)
    if (bitmap.width != size.width || bitmap.height != size.height) {
        // Scaling runs with filtering off, since the last argument is false.
        bitmap = Bitmap.createScaledBitmap(bitmap, size.width, size.height, false)
    }
    // The file name is fixed, so each export overwrites the previous temp file.
    val tempFile = File(useCase.fileManager.context.cacheDir, "temp_export_pip")
    val compressFormat = export.toCompressFormat()
    val stream = FileOutputStream(tempFile)
    bitmap.compress(compressFormat, 100, stream)
    stream.flush()
    stream.close()
    background.recycle()
    frame.recycle()
    draw.recycle()
    drawBitmap.recycle()
    bitmap.recycle()
    val uri = AppUtils.defaultInstance.copyToMediaStore(
        useCase.context,
        tempFile.absolutePath,
        useCase.fileManager.newPicturePath(export.extension)
    )
    return Result.Success(uri)
}
