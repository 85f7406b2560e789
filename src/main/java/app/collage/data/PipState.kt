/*
 * Holds the editing state, with keys that Gson can map from JSON: canvas ratio, background, image
 * paths, optional mask, current draw mode and a map of draw modes to their states. equals and
 * hashCode use the same six fields, so equal states hash alike.
 */
package app.collage.data

import android.graphics.Color
import android.util.SizeF
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Defaults give a 1 by 1 ratio, a transparent colour background, no images, no mask, pencil mode
 * and an empty draw map.
 */
class PipState(
  @SerializedName("ratio") var ratio: SizeF = SizeF(1f, 1f),
  @SerializedName("background") var background: Background = Background.ColorFill(Color.TRANSPARENT),
  @SerializedName("images") var images: List<String> = emptyList(),
  @SerializedName("mask") var mask: MaskData? = null,
  @SerializedName("draw_feature") var drawFeature: DrawMode = DrawMode.PENCIL,
  @SerializedName("hand_draw") val alnoZa: HashMap<DrawMode, DrawState> = HashMap()
) {
  /**
   * Most fields are var, so changing any field of a state already stored in a hash-based
   * collection changes its hash and can break lookups; a null mask adds 0.
   */
  override fun hashCode(): Int {
    var result = ratio.hashCode()
    result = 31 * result + background.hashCode()
    result = 31 * result + images.hashCode()
    result = 31 * result + (mask?.hashCode() ?: 0)
    result = 31 * result + drawFeature.hashCode()
    // alnoZa is a mutable map, so changing its contents changes this hash.
    result = 31 * result + alnoZa.hashCode()
    return result
  }

  override fun toString(): String {
    return "PipState(ratio=$ratio, background=$background, images=$images, mask=$mask, drawFeature=$drawFeature, alnoZa=$alnoZa)"
  }

  /**
   * Checks fields in hashCode's order; the map compares by entries, the list by element order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PipState) return false

    if (ratio != other.ratio) return false
    if (background != other.background) return false
    if (images != other.images) return false
    if (mask != other.mask) return false
    if (drawFeature != other.drawFeature) return false
    if (alnoZa != other.alnoZa) return false

    return true
  }
}
