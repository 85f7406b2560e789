package app.model

import android.os.Parcelable

/**
 * Common Parcelable supertype. Each subclass brings its own parcel code and CREATOR.
 */
abstract class BaseFileItem : Parcelable {
    /** The item's file name or path, when it has one. */
    open val fileName: String?
        get() = null
}
