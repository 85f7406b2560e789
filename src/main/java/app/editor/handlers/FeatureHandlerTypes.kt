package app.editor.handlers

/** The feature bar's action handler that FeatureNavigator works with. */
typealias ChangeFeatureHelper = EditorFeatureNavigator
