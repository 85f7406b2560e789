package navigation

/** Confirms leaving the editor: the editor screen is closed. */
typealias ConfirmListenerImpl = app.editor.handlers.ActivityFinisher
