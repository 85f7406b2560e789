package app.data2

import android.content.Context
import app.collage.data.UriItem
import core.AppContextHolder
import java.util.WeakHashMap

/**
 * The gallery side of [DraftStore], as the image pickers use it (it is injected as their
 * galleryRepository): the device images read once from MediaStore, newest first, shared by every
 * holder of the same store for the life of the process.
 */
private val galleryImages = WeakHashMap<DraftStore, ArrayList<UriItem>>()

val DraftStore.images: ArrayList<UriItem>
    get() = synchronized(galleryImages) { galleryImages.getOrPut(this) { arrayListOf() } }

/** The application context the store queries MediaStore with. */
val DraftStore.context: Context
    get() = AppContextHolder.context
