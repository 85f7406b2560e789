package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.util.Size
import android.util.SizeF

/** Static form of Bundle.putBinder for callers that import the class. */
object BundleBinderUtils {
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
        bundle.putBinder(key, value)
    }
}

/** Static forms of Bundle.putSize/putSizeF for callers that import the class. */
object BundleSizeUtils {
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size?) {
        bundle.putSize(key, value)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}
