package zo

import yo.AndroidJunit4TestStrategy

/**
 * [AndroidJunit4TestStrategy] using [Throwable.addSuppressed] unless the reported SDK level is below 19.
 */
open class AddSuppressedStrategy : AndroidJunit4TestStrategy() {
  final override fun addSuppressed(cause: Throwable, exception: Throwable) {
    // An unknown SDK level (null) takes the direct call. Only a known level below 19 uses the
    // superclass fallback.
    if (SdkVersionHolder.sdkInt?.let { it < 19 } == true) {
      super.addSuppressed(cause, exception)
    } else {
      cause.addSuppressed(exception)
    }
  }

  /** Android SDK level read by reflection; null when unavailable or not positive. */
  object SdkVersionHolder {
    /**
     * Any failure, such as a missing Build class, leaves null.
     */
    val sdkInt: Int? = try {
      (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)
        ?.takeIf { it > 0 }
    } catch (e: Throwable) {
      null
    }
  }
}
