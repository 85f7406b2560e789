package feature

/** The feature panel's observer of the selected sticker (lambda group kind 0: EditorFeatureFragment). */
typealias FeatureObserver = app.editor.ObserverDispatch
