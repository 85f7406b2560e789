package templatestyle

/** Confirm callback of the "watch ads to unlock" dialog of a locked text template. */
typealias UnlockTemplateListener = app.ui.texttemplate.TemplateUnlockSubscriber
