/*
 * Writes the bitmap to the file as a PNG at quality 100 when it is subscribed as a Completable
 * source.
 */
package bitmap.io

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class BitmapFileSaver(private val file: File, private val bitmap: Bitmap?) : CompletableOnSubscribe {

    /**
     * A null bitmap still opens the file and calls emitter.onComplete.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        // Any exception from opening or writing the file goes to onError.
        try {
            FileOutputStream(file).use { out ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                // onComplete fires inside use, before the stream is closed.
                emitter.onComplete()
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
