package sticker.entity

/**
 * The decorations a text sticker can carry in its styles list; Gson keeps them by name. The
 * upper-case names are the ones some screens use for the same four.
 */
enum class TextStyle {
    BoldStyle,
    ItalicStyle,
    UnderScoreStyle,
    StrikeStyle;

    companion object {
        @JvmField val BOLD = BoldStyle
        @JvmField val ITALIC = ItalicStyle
        @JvmField val UNDERSCORE = UnderScoreStyle
        @JvmField val UNDERLINE = UnderScoreStyle
        @JvmField val STRIKE = StrikeStyle
        @JvmField val STRIKETHROUGH = StrikeStyle
    }
}
