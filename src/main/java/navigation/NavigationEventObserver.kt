package navigation

/** Feature panel observer (lambda group kind 1: EditorFeatureFragment shows or hides the editor's loading). */
typealias NavigationEventObserver = app.editor.elritec.EditorCallback
