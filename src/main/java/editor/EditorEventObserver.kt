package editor

/** Feature panel observer (lambda group kind 1: EditorFeatureFragment selects the item, or resets when null). */
typealias EditorEventObserver = app.editor.callbacks.FragmentLiveDataObserver
