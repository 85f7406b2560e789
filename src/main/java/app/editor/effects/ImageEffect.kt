package app.editor.effects

import serialization.FieldKey

sealed class ImageEffect {
    /**
     * adjustProgress defaults to 70 here; Adjust.Filter has no default.
     */
    data class Filter(
        @FieldKey("id")
        var id: String = "",
        @FieldKey("adjustProgress")
        var adjustProgress: Int = 70
    ) : ImageEffect()

    data class Adjust(
        @FieldKey("listFilter")
        val listFilter: Set<Adjust.Filter> = emptySet()
    ) : ImageEffect() {
        /**
         * As a Set element, equality uses id and adjustProgress, so one id can repeat.
         */
        data class Filter(
            @FieldKey("id")
            val id: String,
            @FieldKey("adjustProgress")
            var adjustProgress: Int
        )
    }

    data class Blur(
        @FieldKey("blurRadius")
        var blurRadius: Float = 0.0f
    ) : ImageEffect()
}
