/*
 * Produces a blurred background bitmap for an image path and publishes it through the shared state
 * flow. execute decodes the image at a tenth of its size, or reuses the bitmap kept from the
 * previous call for the same path. It then launches a job on the default dispatcher that blurs
 * that bitmap with the BlurRenderer's RenderScript objects and emits a BlurFill. Each call cancels
 * any job left from the call before.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import android.renderscript.Allocation
import app.collage.data.Background
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import data.flow.Result
import data.flow.launchState
import decoder.BitmapDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class BlurBitmapHelper(
  private val viewModel: ViewModel,
  private val getBlurBitmapUseCase: BlurRenderer,
  private val state: MutableStateFlow<Result<Background.BlurFill>>
) {
  private var blurJob: Job? = null
  private var lastBlur: SaveBlurBitmap? = null

  fun cancelBlur() {
    blurJob?.cancel(null)
  }

  fun execute(context: Context, imagePath: String, blurRadius: Float) {
    blurJob?.cancel(null)

    // The same image reuses the bitmap decoded last time
    val decodedBitmap = when {
      imagePath == lastBlur?.imagePath -> lastBlur?.bitmap ?: return
      else -> {
        val bitmap = BitmapDecoder.decode(context, imagePath, -1, -1)
          ?: throw NullPointerException("Can't decode bitmap")
        // Blurring works on a copy scaled down to a tenth of the original size
        val separateSize = (bitmap.width * BLUR_PERCENT).toInt() to (bitmap.height * BLUR_PERCENT).toInt()
        val decoded = when {
          // When a reduced side falls within -1..1, as a 15-pixel side giving 1 does, that size
          // goes to the decoder as is. Otherwise a 4000x3000 image gives 400x300, the decoder is
          // asked for 399x299, and any result other than exactly 400x300 is rescaled to it.
          separateSize.first in -1..1 || separateSize.second in -1..1 -> BitmapDecoder.decode(context, imagePath, separateSize.first, separateSize.second)
          else ->
            BitmapDecoder.decode(context, imagePath, separateSize.first - 1, separateSize.second - 1)?.let {
              if (it.width == separateSize.first && it.height == separateSize.second) {
                it
              } else {
                Bitmap.createScaledBitmap(it, separateSize.first, separateSize.second, true)
                  .also { resized -> if (it != resized && !it.isRecycled) it.recycle() }
              }
            }
        } ?: throw NullPointerException("Can't decode bitmap")
        decoded.also { lastBlur = SaveBlurBitmap(imagePath, it) }
      }
    }

    blurJob = viewModel.launchState(state, Dispatchers.Default) {
      val renderer = getBlurBitmapUseCase
      val blurred = try {
        val width = (decodedBitmap.width * BLUR_PERCENT).toInt()
        val height = (decodedBitmap.height * BLUR_PERCENT).toInt()
        // The bitmap and allocations are recreated only when the renderer's bitmap differs from
        // the computed size, and the output allocation takes the input's type so both match.
        if (!(renderer.blurredBitmap?.width == width && renderer.blurredBitmap?.height == height)) {
          renderer.blurredBitmap = decodedBitmap.copy(decodedBitmap.config ?: Bitmap.Config.ARGB_8888, true)
          renderer.blurInput = Allocation.createFromBitmap(
            renderer.renderScript,
            decodedBitmap,
            Allocation.MipmapControl.MIPMAP_NONE,
            Allocation.USAGE_SCRIPT
          )
          renderer.blurOutput = Allocation.createTyped(renderer.renderScript, renderer.blurInput?.type)
        }
        val blur = renderer.script
        blur.setRadius(blurRadius)
        blur.setInput(renderer.blurInput)
        blur.forEach(renderer.blurOutput)
        // The blurred pixels land in the renderer's own bitmap, which is the object emitted in the
        // BlurFill.
        renderer.blurOutput?.copyTo(renderer.blurredBitmap)
        renderer.blurredBitmap
      } catch (e: OutOfMemoryError) {
        throw OutOfMemoryError("Out of memory while Blur Fit Background")
      }
      Result.Success(Background.BlurFill(imagePath, blurRadius, blurred))
    }
  }

  data class SaveBlurBitmap(
    val imagePath: String,
    val bitmap: Bitmap
  )

  private companion object {
    private const val BLUR_PERCENT = 0.1f
  }
}
