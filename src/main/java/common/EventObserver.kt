package common

/** Feature panel observer (lambda group kind 2: EditorFeatureFragment applies a loaded background, else shows an error). */
typealias EventObserver = app.callbacks2.ScreenActionObserver
