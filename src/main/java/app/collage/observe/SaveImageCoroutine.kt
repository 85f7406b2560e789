/*
 * Exports the on-screen collage. Both views are captured to bitmaps and merged with the stickers
 * on top. The result is scaled to the requested size, written to a file in the cache directory and
 * copied into the media store. The returned Result carries the media-store Uri, which may be null.
 */
package app.collage.observe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.Size
import android.view.View
import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel
import java.io.File
import java.io.FileOutputStream
import app.collage.data.ExportFormat
import data.flow.Result
import app.util.AppUtils
import app.graphics.BitmapUtils

suspend fun saveImage(
    viewModel: CollageViewModel,
    collageView: View,
    stickerView: View,
    exportType: ExportFormat,
    collageSize: Size
): Result<Uri?> = with(viewModel) {
    val collageBitmap = BitmapUtils.captureBitmap(collageView)
    val stickerBitmap = BitmapUtils.captureBitmap(stickerView)

    // The output takes the collage bitmap's dimensions, so any part of the sticker layer outside
    // the collage area is cut off when the layers are merged.
    val bitmap = Bitmap.createBitmap(
        collageBitmap.width,
        collageBitmap.height,
        Bitmap.Config.ARGB_8888
    )
    Canvas(bitmap).run {
        drawBitmap(collageBitmap, 0f, 0f, Paint())
        // The collage sits centred in the sticker layer, so the stickers move up by half the
        // height gap: a 1200 px sticker layer over a 1000 px collage is drawn at y = -100.
        // Drawn second so stickers sit on top of the collage.
        drawBitmap(stickerBitmap, 0f, (collageBitmap.height - stickerBitmap.height) / 2f, Paint())
    }

    BitmapUtils.prepareForExport(bitmap).run {
        // Scaling is skipped when the prepared bitmap already matches collageSize; otherwise it is
        // scaled to exactly collageSize with filtering off.
        val resizedBitmap = if (width == collageSize.width && height == collageSize.height) this
        else Bitmap.createScaledBitmap(this, collageSize.width, collageSize.height, false)

        // Every export uses the same cache file name, so each save overwrites the previous
        // temporary file before it is copied.
        val cacheFile = File(saveCollageUseCase.storage.context.cacheDir, "temp_export_collage")
        val compressFormat = exportType.toCompressFormat()
        val fileOutputStream = FileOutputStream(cacheFile)
        // Quality 100 is the highest value compress accepts.
        resizedBitmap.compress(compressFormat, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()

        // The bitmaps are released once the file is written, since only the cache file is needed
        // for the copy that follows.
        collageBitmap.recycle()
        stickerBitmap.recycle()
        bitmap.recycle()
        resizedBitmap.recycle()
        recycle()

        // The cached file is copied into the media store under a new picture path that carries the
        // export format's extension.
        val uri = AppUtils.instance.copyToMediaStore(
            saveCollageUseCase.context,
            cacheFile.absolutePath,
            saveCollageUseCase.storage.newPicturePath(exportType.extension)
        )

        Result.Success(uri)
    }
}
