package app.collage.util

/** An empty holder for one instance, filled later by whoever receives it. */
class InstanceHolder {
    @Volatile
    @JvmField
    var instance: Any? = null
}
