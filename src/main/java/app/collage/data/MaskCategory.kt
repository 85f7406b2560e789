/*
 * Groups MaskData entries under an id and a category name, as read from JSON.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class MaskCategory(
    @field:SerializedName("id")var id:String,
    @field:SerializedName("category")var category:String,
    @field:SerializedName("items")var items:List<MaskData>)
