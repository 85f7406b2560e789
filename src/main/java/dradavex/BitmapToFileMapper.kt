/*
 * Maps a cropped bitmap to a Completable built from a BitmapFileSaver for the file at the save
 * source's uri path.
 */
package dradavex

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import bitmap.io.BitmapFileSaver
import java.io.File

class BitmapToFileMapper(private val source: SaveSource) : io.reactivex.functions.Function<Bitmap, Any> {
    override fun apply(croppedBitmap: Bitmap): Any {
        val uri: Uri = source.uri
        // A scheme other than file, or a null path below, throws IllegalArgumentException before
        // the Completable is built.
        require(uri.scheme == ContentResolver.SCHEME_FILE) {
            "Uri lacks 'file' scheme: $uri"
        }

        val path = requireNotNull(uri.path) {
            "Uri path is null: $uri"
        }

        val file = File(path)
        return io.reactivex.Completable.create(BitmapFileSaver(file, croppedBitmap))
    }
}
