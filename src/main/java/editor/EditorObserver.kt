package editor

/** Feature panel observer (lambda group kind 1: EditorFeatureFragment selects the feature item). */
typealias EditorObserver = app.editor.callbacks.EditorLiveDataObserver
