/*
 * Decodes an image file and sets it as the device wallpaper through WallpaperManager, then frees
 * the bitmap. A returned result is Success: true when the bitmap decoded and was set, false when
 * decoding gave null.
 */
package app.wallpaper

import android.app.Application
import android.app.WallpaperManager
import com.allelix.foto.collagemaker.ui.feature.project.ProjectViewModel
import data.flow.Result
import decoder.BitmapDecoder

object WallpaperSetter {

    suspend fun set(viewModel: ProjectViewModel, imagePath: String): Result<Boolean> {
        val context = viewModel.getApplication<Application>()
        val appContext = context.applicationContext
        val bitmap = BitmapDecoder.decode(appContext, imagePath,
            -1, -1)
        var success = false
        if (bitmap != null) {
            val wallpaperManager = WallpaperManager.getInstance(appContext)
            wallpaperManager.setBitmap(bitmap)
            // The wallpaper has been set from the bitmap by now, so its memory is released here;
            // the check skips a bitmap that is already recycled.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            success = true
        }
        return Result.Success(success)
    }
}
