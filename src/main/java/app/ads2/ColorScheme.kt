/*
 * Background, text and border colors as hex strings, with a default and a builder that start from
 * the same values.
 */
package app.ads2

class ColorScheme(
    val backgroundColor: String,
    val textColor: String,
    val borderColor: String,
) {
    companion object {
        // Default color scheme
        val DEFAULT = ColorScheme("#FFFFFF", "#353535", "#808080")
    }

    class ColorSchemeBuilder {
        var backgroundColor: String = "#FFFFFF"
        var textColor: String = "#353535"
        var borderColor: String = "#808080"

        fun build(): ColorScheme =
            ColorScheme(backgroundColor, textColor, borderColor)
    }
}
