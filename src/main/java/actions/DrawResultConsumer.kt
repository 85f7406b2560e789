package actions

/** Lambda group kind 3: EditorFeatureViewModel publishes a laid-out drawing as a brush provider. */
typealias DrawResultConsumer = app.callbacks2.UiActionConsumer
