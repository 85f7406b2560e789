package fills

import app.model.data.StateColor

/** A fill picked on the gradient panel (app.callbacks.CallbackAdapter onChanged kind 5). */
sealed class FillType {

    /** A gradient fill: its colour state, as the panel applies it to the selected sticker. */
    data class Gradient(@JvmField val gradient: StateColor) : FillType()
}
