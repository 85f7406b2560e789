package y

/**
 * The font-file store that the template repository holds: the same helper FontManager keeps.
 */
typealias Controller = app.helper.FontFileHelper
