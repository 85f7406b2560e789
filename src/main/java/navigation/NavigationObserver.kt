package navigation

/** Feature panel observer (lambda group kind 1: EditorFeatureFragment hands a picked file to the editor). */
typealias NavigationObserver = app.editor.handlers.ActionMapper
