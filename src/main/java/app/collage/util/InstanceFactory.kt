package app.collage.util

/** A [Provider] that makes a new instance on each [get]. */
interface InstanceFactory : Provider {
    fun newInstance(): Any

    override fun get(): Any = newInstance()
}
