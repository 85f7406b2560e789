/*
 * Holds the object that LazyFactory.create returns, using a factory that builds a new
 * FrameCacheStore on each invoke.
 */
package app.callbacks2

import factory.LazyFactory
import app.framecache.FrameCacheStore

object ServiceHolder {
    @JvmField val service = LazyFactory.create(ServiceFactory.instance)

    class ServiceFactory : () -> FrameCacheStore {
        override fun invoke(): FrameCacheStore {
            return FrameCacheStore()
        }

        companion object {
            val instance = ServiceFactory()
        }
    }
}
