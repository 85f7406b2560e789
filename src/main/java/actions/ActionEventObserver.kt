package actions

/** Feature panel observer (lambda group kind 2: EditorFeatureFragment puts a loaded image on the sticker). */
typealias ActionEventObserver = editor.callbacks.ListenerAdapter
