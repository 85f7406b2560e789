package app.adstyle

import app.ads2.ColorScheme

/**
 * Colours of a banner slot (its background while loading and its template placeholder).
 */
class BannerStyle(val colorScheme: ColorScheme) {

    class Builder {
        var colorScheme: ColorScheme = ColorScheme.DEFAULT

        fun build(): BannerStyle = BannerStyle(colorScheme)
    }

    companion object {
        @JvmField
        val DEFAULT = BannerStyle(ColorScheme.DEFAULT)
    }
}
