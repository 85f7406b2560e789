package panels

/** Feature panel observer (lambda group kind 1: EditorFeatureFragment opens the drawing screen to edit strokes). */
typealias PanelObserver = app.editor.handlers.ResultHandler
