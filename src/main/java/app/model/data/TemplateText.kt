package app.model.data

import android.graphics.RectF
import com.google.gson.annotations.SerializedName

/**
 * State of one text-art template sticker (app.sticker4.StickerItem): the text and how it is drawn
 * (template type id, colour, bold, letter spacing, seed offset), and where it sits, saved with the
 * editor state.
 */
class TemplateText(
    @SerializedName("text") var text: String,
    @SerializedName("offset") var offset: Long,
    @SerializedName("color") var color: Int,
    @SerializedName("typeId") var typeId: String,
    @SerializedName("bold") var bold: Boolean,
    @SerializedName("spacing") var spacing: Float
) {
    @SerializedName("alpha")
    var alpha: Int = 255

    @SerializedName("offsetX")
    var offsetX: Float = 0f

    @SerializedName("offsetY")
    var offsetY: Float = 0f

    @SerializedName("scale")
    var scale: Float = 1f

    @SerializedName("rotation")
    var rotation: Float = 0f

    @SerializedName("bounds")
    var bounds: RectF = RectF()

    @SerializedName("index")
    var index: Int = 0

    /** [offset] under the template panels' name: the seed of the random layout variant. */
    var variant: Long
        get() = offset
        set(value) {
            offset = value
        }

    /** [bold] under the template panels' name. */
    var isInverted: Boolean
        get() = bold
        set(value) {
            bold = value
        }

    /** [spacing] under the template panels' name. */
    var lineSpacing: Float
        get() = spacing
        set(value) {
            spacing = value
        }

    /** The template type id ("type_N" of app.font.model.TextType) the style dialog expands. */
    val template: String?
        get() = typeId
}
