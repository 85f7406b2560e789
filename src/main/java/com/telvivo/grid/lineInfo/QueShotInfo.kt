package com.telvivo.grid.lineInfo

import app.collage.layout.CollageItem
import area.LineInfo
import com.google.gson.annotations.SerializedName

/**
 * Serialized grid layout given as its list of cuts ([areaInfo]), applied in order.
 */
class QueShotInfo : CollageItem() {
    enum class LayoutType { STRAIGHT, SLANT }

    @SerializedName("type")
    var type: LayoutType = LayoutType.STRAIGHT
    @SerializedName("areaInfo")
    var areaInfo: List<LineInfo> = emptyList()
    @SerializedName("color")
    var color: Int = -1
}
