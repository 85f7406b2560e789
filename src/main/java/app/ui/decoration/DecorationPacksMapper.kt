package app.ui.decoration

import app.model.DecorationsPack
import io.reactivex.functions.Function

/**
 * The decoration categories as the pack list the decorations screen shows: the loader's shared
 * list already holds DecorationsPack entries, so this only types it (a copy, in the same order).
 */
object DecorationPacksMapper : Function<Any, List<DecorationsPack>> {
    override fun apply(categories: Any): List<DecorationsPack> =
        (categories as List<*>).map { it as DecorationsPack }
}
