/*
 * Holds the colors, text size, padding, corner radius and label used to style an ad, with colors
 * kept as hex strings. DEFAULT and the builder start from the same values, so a builder left
 * unchanged yields a style with the same content as DEFAULT.
 */
package app.ads2

class AdStyle(
    val backgroundColor: String,
    val textSize: Int,
    val textColor: String,
    val borderColor: String,
    val buttonColor: String,
    val iconColor: String,
    val linkColor: String,
    val highlightColor: String,
    val padding: Int,
    val cornerRadius: Int?,
    val label: String?
) {
    /**
     * Not a constructor parameter and always null, so neither DEFAULT nor the builder can set it.
     */
    val fontName: String? = null

    companion object {
        val DEFAULT = AdStyle(
            backgroundColor = "#FFFFFF",
            textSize = 0,
            textColor = "#353535",
            borderColor = "#808080",
            buttonColor = "#808080",
            iconColor = "#808080",
            linkColor = "#808080",
            highlightColor = "#FFFFFF",
            padding = 0,
            cornerRadius = null,
            label = null
        )


    }

    /**
     * Mutable builder whose fields are set directly; only textSize has a chainable setter that
     * returns the builder.
     */
    class AdStyleBuilder {
        var backgroundColor: String = "#FFFFFF"
        var textSize: Int = 0
        var textColor: String = "#353535"
        var borderColor: String = "#808080"
        var buttonColor: String = "#808080"
        var iconColor: String = "#808080"
        var linkColor: String = "#808080"
        var highlightColor: String = "#FFFFFF"
        var padding: Int = 0
        var cornerRadius: Int? = null
        var label: String? = null

        fun setTextSize(textSize: Int) = apply { this.textSize = textSize }

        /**
         * Passes the fields in the constructor's positional order. Reordering either side would
         * silently swap same-typed color strings.
         */
        fun build(): AdStyle = AdStyle(
            backgroundColor, textSize, textColor, borderColor,
            buttonColor, iconColor, linkColor, highlightColor,
            padding, cornerRadius, label
        )
    }
}
