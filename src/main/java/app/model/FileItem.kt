/*
 * Represents a file by path and last-modified time as a BaseFileItem, so it can be parcelled
 * between Android components and read from JSON. Equality needs both the same path and the same
 * timestamp.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FileItem(
        @SerializedName("filePath")
        val filePath: String,
        @SerializedName("lastTimeModify")
        val lastTimeModify: Long
) : BaseFileItem() {
    override fun describeContents() = 0

    /**
     * Reads the path, then the time, in the order writeToParcel writes them; a null path fails the
     * !! check.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readLong()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileItem) return false
        if (filePath != other.filePath) return false
        if (lastTimeModify != other.lastTimeModify) return false
        return true
    }

    override fun hashCode(): Int {
        var result = filePath.hashCode()
        // Long.hashCode mixes the upper and lower 32 bits of the timestamp before the
        // 31-multiplier fold.
        result = 31 * result + lastTimeModify.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileItem(" +
                "filePath=$filePath, " +
                "lastTimeModify=$lastTimeModify" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(filePath)
        writeLong(lastTimeModify)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileItem> = object : Parcelable.Creator<FileItem> {
            override fun createFromParcel(source: Parcel): FileItem = FileItem(source)

            override fun newArray(size: Int): Array<FileItem?> = arrayOfNulls(size)
        }
    }
}
