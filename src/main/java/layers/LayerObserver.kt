package layers

/** Feature panel observer (lambda group kind 1: EditorFeatureFragment handles a back press on true). */
typealias LayerObserver = app.callbacks.CallbackAdapter
