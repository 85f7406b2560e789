package app.editor.callbacks

import app.editor.effects.Background

/**
 * Every field starts null and stays mutable so each can be set later.
 */
data class PendingData(
    var pendingTextSticker: String? = null,
    var pendingStateBackground: Background? = null,
    var pendingTextDesign: String? = null,
) {
    /**
     * The defaults constructor as Java callers spell it: bit 1, 2 or 4 of [mask] set takes the
     * default (null) for the first, second or third argument.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(text: String?, background: Background?, design: String?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) null else text,
        if (mask and 2 != 0) null else background,
        if (mask and 4 != 0) null else design,
    )
}
