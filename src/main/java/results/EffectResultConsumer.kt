package results

import app.border.BorderResultFactory
import app.border2.BorderEffectViewModel
import io.reactivex.functions.Consumer

/**
 * Hands an effect's result to its view model; [kind] picks which (the target's type must match):
 * 1 = a rendered border ([BorderEffectViewModel.effectResults]).
 */
class EffectResultConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            1 -> (target as BorderEffectViewModel).effectResults.setValueForAll(value as BorderResultFactory.Result)
        }
    }
}
