package app.editor.callbacks

/**
 * The editor's panel refresh event (EditorViewModel.stateEvent): new data for a feature panel that
 * is already open. The stickers, emoji and decorations panels observe it and read
 * [RefreshingFeature.actionId] and the pack id in its data.
 */
typealias EditorEvent = RefreshingFeature
