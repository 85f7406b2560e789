package actions

/**
 * Lambda group: kind 1 observes the feature list (EditorFeatureFragment), kind 3 takes a loaded
 * image provider (EditorFeatureViewModel).
 */
typealias ActionConsumer = app.callbacks2.MultiCaseHandler
