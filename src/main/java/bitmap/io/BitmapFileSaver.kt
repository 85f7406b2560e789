package bitmap.io

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import ym.b_2
import ym.d_2

class BitmapFileSaver(private val file: File, private val bitmap: Bitmap?) : d_2 {

    /**
     * A null bitmap still opens the file and calls emitter.a.
     */
    override fun a(emitter: b_2) {
        try {
            FileOutputStream(file).use { out ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                emitter.a()
            }
        } catch (e: Exception) {
            // Open, write and close failures all go to emitter.b.
            emitter.b(e)
        }
    }
}
