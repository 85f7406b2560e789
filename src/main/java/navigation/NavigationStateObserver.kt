package navigation

/** Feature panel observer (lambda group kind 1: EditorFeatureFragment connects a brush provider). */
typealias NavigationStateObserver = app.editor.handlers.EditorDispatcher
