package app.style

/** Holds the text style chosen last in the editor, so new text starts with it. */
class StyleRepository {
    var lastStyle: Any? = null
}
