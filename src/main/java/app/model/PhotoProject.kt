/*
 * Records a saved photo project: its id, name, thumbnail and state file paths, create and update
 * times and a state-wrapper version, read from JSON under snake_case names and parcelled between
 * components. Name, paths, update time and version are mutable, and all seven fields take part in
 * equals and hashCode. Changing any of them while the project is a key in a hash-based collection
 * therefore leaves it under its old hash. The Parcel constructor must read fields in the order
 * writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PhotoProject(
        @SerializedName("id")
        val id: Int,
        @SerializedName("project_name")
        var projectName: String,
        @SerializedName("thumbnail_file_path")
        var thumbnailFilePath: String,
        @SerializedName("state_wrapper_file_path")
        var stateWrapperFilePath: String,
        @SerializedName("create_time")
        val createTime: Long,
        @SerializedName("update_time")
        var updateTime: Long,
        @SerializedName("state_wrapper_version")
        var stateWrapperVersion: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Reads the id, the three strings, the create time, the update time and the version; a null
     * string in the parcel fails the !! check.
     */
    private constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readLong(),
            source.readLong(),
            source.readInt()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoProject) return false
        if (id != other.id) return false
        if (projectName != other.projectName) return false
        if (thumbnailFilePath != other.thumbnailFilePath) return false
        if (stateWrapperFilePath != other.stateWrapperFilePath) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (stateWrapperVersion != other.stateWrapperVersion) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + projectName.hashCode()
        result = 31 * result + thumbnailFilePath.hashCode()
        result = 31 * result + stateWrapperFilePath.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + stateWrapperVersion
        return result
    }

    override fun toString(): String {
        return "PhotoProject(" +
                "id=$id, " +
                "projectName=$projectName, " +
                "thumbnailFilePath=$thumbnailFilePath, " +
                "stateWrapperFilePath=$stateWrapperFilePath, " +
                "createTime=$createTime, " +
                "updateTime=$updateTime, " +
                "stateWrapperVersion=$stateWrapperVersion" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(projectName)
        writeString(thumbnailFilePath)
        writeString(stateWrapperFilePath)
        writeLong(createTime)
        writeLong(updateTime)
        writeInt(stateWrapperVersion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoProject> = object : Parcelable.Creator<PhotoProject> {
            override fun createFromParcel(source: Parcel): PhotoProject = PhotoProject(source)

            override fun newArray(size: Int): Array<PhotoProject?> = arrayOfNulls(size)
        }

        /**
         * One shared instance with zero numbers and empty strings; its var fields can be changed,
         * and any change is seen by every holder of Empty.
         */
        val Empty: PhotoProject = PhotoProject(0, "", "", "", 0, 0, 0)
    }

    /**
     * Sets the version to 1 whatever it held before, which also changes this project's hashCode
     * and equality.
     */
    fun resetStateWrapperVersion() {
        stateWrapperVersion = 1
    }
}
