/*
 * Models an image effect as one filter with a strength, a set of adjustment filters, or a blur
 * radius, each written by Gson under the annotated keys.
 */
package app.editor.effects

import com.google.gson.annotations.SerializedName

sealed class ImageEffect {
    /**
     * adjustProgress defaults to 70 here; AdjustEffect.Filter has no default.
     */
    data class FilterEffect(
        @SerializedName("id")
        var effectId: String = "",
        @SerializedName("adjustProgress")
        var adjustProgress: Int = 70
    ) : ImageEffect()

    data class AdjustEffect(
        @SerializedName("listFilter")
        val listFilter: Set<AdjustEffect.Filter> = emptySet()
    ) : ImageEffect() {
        /**
         * As a data class, a Filter with the same id but a different adjustProgress counts as a
         * separate member of listFilter.
         */
        data class Filter(
            @SerializedName("id")
            val id: String,
            @SerializedName("adjustProgress")
            var adjustProgress: Int
        )
    }

    data class BlurEffect(
        @SerializedName("blurRadius")
        var blurRadius: Float = 0.0f
    ) : ImageEffect()
}
