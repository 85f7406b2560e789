package app.editor.callbacks

import app.editor.effects.Background

/**
 * Every field starts null and stays mutable so each can be set later.
 */
data class PendingData(
    var pendingTextSticker: String? = null,
    var pendingStateBackground: Background? = null,
    var pendingTextDesign: String? = null,
)
