/*
 * Holds a BrushTransformerImpl wrapped by LazyFactory as a Lazy.
 */
package app.store2

import app.norritro.BrushTransformerImpl
import factory.LazyFactory

class StoreHolder {

    val store: Lazy<*> = LazyFactory.create { BrushTransformerImpl() } as Lazy<*>
}
