/*
 * Holds one mask entry read from JSON and makes it Parcelable so it can be passed between Android
 * components. writeToParcel writes the fields in a fixed order, putting each list's size before
 * its elements, and MaskDataCreator must read them back in exactly that order. categoryId and
 * unlockType have no SerializedName annotation, so Gson maps them by field name.
 * unlockTypeInternal keeps the raw unlock_type string.
 */
package app.collage.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MaskData(
    @field:SerializedName("id")val id:String,
    @field:SerializedName("overlay_background")val overlayBackground:String,
    @field:SerializedName("masks")val mask:List<MaskItem>,
    @field:SerializedName("unlock_type")val unlockTypeInternal:String,
    @field:SerializedName("preview")val preview:String,
    @field:SerializedName("path")val path:String,
    var categoryId:String,
    var unlockType:List<UnlockType>):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.overlayBackground)
        // The size written here tells the reader how many MaskItem records follow; each item
        // writes itself through its own writeToParcel.
        out.writeInt(this.mask.size);
        for (b in this.mask){
            b.writeToParcel(out,flags)
        }
        out.writeString(this.unlockTypeInternal)
        out.writeString(this.preview)
        out.writeString(this.path)
        out.writeString(this.categoryId)
        out.writeInt(this.unlockType.size);
        for (b in this.unlockType){
            // Unlock types are stored by enum name, so renaming an UnlockType constant makes
            // valueOf throw when an older parcel is read.
            out.writeString(b.name)
        }


    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<MaskData> =MaskDataCreator()
    }
    class MaskDataCreator:Parcelable.Creator<MaskData>{
        /**
         * Reads the fields in the order writeToParcel wrote them; each !! throws if a string comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): MaskData {

            val id = parcel.readString()!!
            val overlayBackground = parcel.readString()!!
            val martCount = parcel.readInt()
            val martsList = MutableList<MaskItem>(martCount){MaskItem.CREATOR.createFromParcel(parcel)}

            val unlockTypeInternal = parcel.readString()!!
            val preview = parcel.readString()!!

            val path = parcel.readString()!!
            val categoryId = parcel.readString()!!
            val unlockTypeCount = parcel.readInt()
            val unlockTypeStrings = MutableList<UnlockType>(unlockTypeCount){
                UnlockType.valueOf(parcel.readString()!!)
            }
            return MaskData(id,overlayBackground,martsList,unlockTypeInternal,preview,path,categoryId,unlockTypeStrings)

        }

        override fun newArray(size: Int): Array<MaskData?> {
            return arrayOfNulls(size)
        }

    }

}
