package presets

import app.callbacks2.EnumPresetLoader
import app.model.Effect
import java.util.concurrent.Callable

/**
 * The adjust screen's starting list: one AdjustEffect per AdjustType at its default value (the
 * shared cached list that EnumPresetLoader fills once).
 */
object PresetLoader : Callable<List<Effect.AdjustEffect>> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): List<Effect.AdjustEffect> = EnumPresetLoader.INSTANCE.call() as List<Effect.AdjustEffect>
}
