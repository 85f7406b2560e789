package app.convert

import app.layer.Layer
import io.reactivex.functions.Function

/** A failed history read counts as an empty history. */
object ResultConverter : Function<Throwable, List<Layer>> {
    override fun apply(error: Throwable): List<Layer> = emptyList()
}
