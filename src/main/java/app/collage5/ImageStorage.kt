/*
 * Holds a Context and a CollageFileStore, with no members of its own.
 */
package app.collage5

import android.content.Context
import app.collage2.CollageFileStore

class ImageStorage(private val context: Context, private val fileProvider: CollageFileStore)
