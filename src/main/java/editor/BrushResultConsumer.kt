package editor

/** Lambda group kind 1: EditorFeatureViewModel publishes the laid-out strokes of an edited drawing. */
typealias BrushResultConsumer = app.editor.callbacks.ResultConsumer2
