package app.collage.layout

import com.google.gson.annotations.SerializedName

/**
 * Serialized description of one collage layout (the json/collage_N.json entries). Subtypes, told
 * apart by Gson's runtime type field: the grid Info of QueShotLayout, ImageCollageLayout.LayoutInfo
 * and QueShotInfo.
 */
abstract class CollageItem {
    @SerializedName("id")
    var id: String = ""
}
