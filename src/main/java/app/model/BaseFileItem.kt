package app.model

import android.os.Parcelable

/**
 * Common Parcelable supertype. Each subclass brings its own parcel code and CREATOR.
 */
abstract class BaseFileItem : Parcelable
