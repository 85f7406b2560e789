/*
 * Holds one magic-draw entry: its preview image, whether to keep its exact position, and its data
 * strings.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class MagicDrawItem(
    @field:SerializedName("preview_image")var previewImage:String,
    @field:SerializedName("keep_exact_position")var keepExactPosition:Boolean,
    @field:SerializedName("data")var data:List<String>)
