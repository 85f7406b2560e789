package tools

/** Feature panel observer (lambda group kind 1: EditorFeatureFragment selects the first feature when shown again). */
typealias ToolObserver = app.collage.sizepicker.FeatureEventConsumer
