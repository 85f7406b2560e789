package app.helper

/**
 * Local store of downloaded font files; FontManager keeps one but resolves the files itself.
 */
class FontFileHelper
