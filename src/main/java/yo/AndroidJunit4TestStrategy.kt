package yo

/**
 * Platform hooks chosen by API level; subclasses override what their level offers.
 * [addSuppressed] here is the fallback for levels without a direct call: it looks the method up
 * by reflection and does nothing when the runtime lacks it.
 */
open class AndroidJunit4TestStrategy {
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
  }
}
