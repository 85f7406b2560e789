package callbacks

import io.reactivex.functions.Consumer

/** Shared callbacks of the editor's background screens. */
object SharedCallbacks {

    /** A failed load of the layer categories: the stack trace is printed, the tabs stay empty. */
    @JvmField
    val LAYERS_ERROR: Consumer<Throwable> = Consumer { it.printStackTrace() }

    /**
     * Frame packs to frame category items: one per pack, with its frames and unlock tiers
     * (MultiCaseHandler kind 1).
     */
    @JvmField
    val FRAMES_MAPPER = app.callbacks2.MultiCaseHandler(pricing.FrameMapper(), 1)
}
