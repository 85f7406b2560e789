package navigation

/** Lambda group kind 2: EditorFeatureViewModel reports a failed image load. */
typealias NavigationErrorConsumer = app.editor.handlers.StateUpdateConsumer
