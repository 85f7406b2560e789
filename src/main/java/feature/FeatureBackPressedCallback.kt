package feature

/** The feature panel's back-press callback. */
typealias FeatureBackPressedCallback = app.editor.BackPressCallback
