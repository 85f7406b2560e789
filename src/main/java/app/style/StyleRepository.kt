package app.style

/** Holds the text style chosen last in the editor, so new text starts with it. */
class StyleRepository : StyleSettings {
    var lastStyle: Any? = null
}
