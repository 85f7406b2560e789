/*
 * Models drawing strokes as a sealed family in which each kind pairs its brush settings with a
 * list of points. Each kind can be stored as JSON, with keys fixed by SerializedName, or passed in
 * an Android Parcel. Every writeToParcel writes its scalar fields first, then the point count,
 * then each point. The matching CREATOR reads them back in exactly that order, so adding or
 * reordering a field means changing both sides together.
 */
package app.model.data

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Because the class is sealed, a when over a BrushStroke can be exhaustive across its subclasses
 * without an else branch.
 */
sealed class BrushStroke : Parcelable {

    /**
     * points is a var and is part of the generated equals and hashCode, so assigning a new list
     * changes both.
     */
    data class DashStroke(
        @SerializedName("brushColor") val brushColor: Int,
        @SerializedName("brushSize") val brushSize: Float,
        @SerializedName("dashWidth") val dashWidth: Float,
        @SerializedName("dashSpace") val dashSpace: Float,
        @SerializedName("points") var points: List<PointF>
    ) : BrushStroke() {
        override fun toString(): String {
            return "Dash(brushColor=$brushColor, brushSize=$brushSize, dashWidth=$dashWidth, dashSpace=$dashSpace, points=$points)"
        }

        /** The dash colour (FragmentLiveDataObserver kind 9 matches it against the colour items). */
        val color: Int get() = brushColor

        /**
         * Writes an int colour, three floats and an int count, then the points. Example: a
         * two-point dash writes int, float, float, float, int 2, then two PointF parcelables.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(brushColor)
            parcel.writeFloat(brushSize)
            parcel.writeFloat(dashWidth)
            parcel.writeFloat(dashSpace)
            // The count lets the reader know how many points follow; an empty list writes 0 and
            // reads back as an empty list.
            parcel.writeInt(points.size)
            for (p in points) parcel.writeParcelable(p, flags)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int = 0
        /**
         * Naming the companion CREATOR gives the class the static CREATOR field through which
         * Android's Parcel lookup rebuilds the object.
         */
        companion object CREATOR : Parcelable.Creator<DashStroke> {
            // Points are kept as read, null entries included.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DashStroke {
                val color = parcel.readInt()
                val size = parcel.readFloat()
                val dashWidth = parcel.readFloat()
                val dashSpace = parcel.readFloat()
                val n = parcel.readInt()
                // Each call of the initializer reads one point in index order, and the class's own
                // loader resolves PointF.
                val pts = MutableList(n) { parcel.readParcelable<PointF>(DashStroke::class.java.classLoader) }
                // Generic types are erased at runtime, so this cast never throws even when entries
                // are null.
                return DashStroke(color, size, dashWidth, dashSpace, pts as List<PointF>)
            }
            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<DashStroke?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries only a size and points, with no colour field.
     */
    data class EraseStroke(
        @SerializedName("brushSize") val brushSize: Float,
        @SerializedName("points") var points: List<PointF>
    ) : BrushStroke() {
        override fun toString(): String {
            return "Erase(brushSize=$brushSize, points=$points)"
        }

        /**
         * Writes float size, then the count, then the points; the reader below expects that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(brushSize)
            parcel.writeInt(points.size)
            for (p in points) parcel.writeParcelable(p, flags)
        }

        override fun describeContents(): Int = 0
        companion object CREATOR : Parcelable.Creator<EraseStroke> {
            // Points are kept as read, null entries included.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): EraseStroke {
                // Reads the size first because writeToParcel writes it before the count.
                val size = parcel.readFloat()
                val n = parcel.readInt()
                val pts = MutableList(n) { parcel.readParcelable<PointF>(EraseStroke::class.java.classLoader) }
                return EraseStroke(size, pts as List<PointF>)
            }
            override fun newArray(size: Int): Array<EraseStroke?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds a solid colour line with a colour int, a size and points; its log text is labelled
     * LineColor.
     */
    data class ColorStroke(
        @SerializedName("brushColor") val brushColor: Int,
        @SerializedName("brushSize") val brushSize: Float,
        @SerializedName("points") var points: List<PointF>
    ) : BrushStroke() {
        override fun toString(): String {
            return "LineColor(brushColor=$brushColor, brushSize=$brushSize, points=$points)"
        }

        /**
         * Writes int colour, float size and int count, then the points.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(brushColor)
            parcel.writeFloat(brushSize)
            parcel.writeInt(points.size)
            for (p in points) parcel.writeParcelable(p, flags)
        }

        override fun describeContents(): Int = 0
        companion object CREATOR : Parcelable.Creator<ColorStroke> {
            // Points are kept as read, null entries included.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ColorStroke {
                val color = parcel.readInt()
                val size = parcel.readFloat()
                val n = parcel.readInt()
                val pts = MutableList(n) { parcel.readParcelable<PointF>(ColorStroke::class.java.classLoader) }
                return ColorStroke(color, size, pts as List<PointF>)
            }
            override fun newArray(size: Int): Array<ColorStroke?> = arrayOfNulls(size)
        }
    }

    /**
     * Draws with an image given by path instead of a colour; its log text is labelled LineImage.
     */
    data class ImageStroke(
        @SerializedName("imagePath") val imagePath: String,
        @SerializedName("brushSize") val brushSize: Float,
        @SerializedName("points") var points: List<PointF>
    ) : BrushStroke() {
        override fun toString(): String {
            return "LineImage(imagePath=$imagePath, brushSize=$brushSize, points=$points)"
        }

        /**
         * The path string goes first, ahead of the size, and the reader mirrors this.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imagePath)
            parcel.writeFloat(brushSize)
            parcel.writeInt(points.size)
            for (p in points) parcel.writeParcelable(p, flags)
        }

        override fun describeContents(): Int = 0
        companion object CREATOR : Parcelable.Creator<ImageStroke> {
            // Points are kept as read, null entries included.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ImageStroke {
                val path = parcel.readString()
                val size = parcel.readFloat()
                val n = parcel.readInt()
                val pts = MutableList(n) { parcel.readParcelable<PointF>(ImageStroke::class.java.classLoader) }
                // The !! throws NullPointerException if readString returned null for the path.
                return ImageStroke(path!!, size, pts as List<PointF>)
            }
            override fun newArray(size: Int): Array<ImageStroke?> = arrayOfNulls(size)
        }
    }

    /**
     * Adds a blur radius to colour and size.
     */
    data class NeonStroke(
        @SerializedName("brushColor") val brushColor: Int,
        @SerializedName("brushSize") val brushSize: Float,
        @SerializedName("blurRadius") val blurRadius: Float,
        @SerializedName("points") var points: List<PointF>
    ) : BrushStroke() {
        override fun toString(): String {
            return "Neon(brushColor=$brushColor, brushSize=$brushSize, blurRadius=$blurRadius, points=$points)"
        }

        /**
         * Writes int colour, float size, float blurRadius and int count, then the points.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(brushColor)
            parcel.writeFloat(brushSize)
            parcel.writeFloat(blurRadius)
            parcel.writeInt(points.size)
            for (p in points) parcel.writeParcelable(p, flags)
        }

        override fun describeContents(): Int = 0
        companion object CREATOR : Parcelable.Creator<NeonStroke> {
            // Points are kept as read, null entries included.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): NeonStroke {
                val color = parcel.readInt()
                val size = parcel.readFloat()
                val radius = parcel.readFloat()
                val n = parcel.readInt()
                val pts = MutableList(n) { parcel.readParcelable<PointF>(NeonStroke::class.java.classLoader) }
                return NeonStroke(color, size, radius, pts as List<PointF>)
            }
            override fun newArray(size: Int): Array<NeonStroke?> = arrayOfNulls(size)
        }
    }

    /**
     * Pairs an image path with a size and a space value.
     */
    data class BloomStroke(
        @SerializedName("imagePath") val imagePath: String,
        @SerializedName("brushSize") val brushSize: Float,
        @SerializedName("space") val space: Float,
        @SerializedName("points") var points: List<PointF>
    ) : BrushStroke() {
        override fun toString(): String {
            return "Bloom(imagePath=$imagePath, brushSize=$brushSize, space=$space, points=$points)"
        }

        /**
         * Writes the path string, float size, float space and int count, then the points.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imagePath)
            parcel.writeFloat(brushSize)
            parcel.writeFloat(space)
            parcel.writeInt(points.size)
            for (p in points) parcel.writeParcelable(p, flags)
        }

        override fun describeContents(): Int = 0
        companion object CREATOR : Parcelable.Creator<BloomStroke> {
            // Points are kept as read, null entries included.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BloomStroke {
                val path = parcel.readString()
                val size = parcel.readFloat()
                val space = parcel.readFloat()
                val n = parcel.readInt()
                val pts = MutableList(n) { parcel.readParcelable<PointF>(BloomStroke::class.java.classLoader) }
                // The !! throws NullPointerException when the path read back is null.
                return BloomStroke(path!!, size, space, pts as List<PointF>)
            }
            override fun newArray(size: Int): Array<BloomStroke?> = arrayOfNulls(size)
        }
    }
}
