/*
 * Holds a context and a collage file store, with no behaviour.
 */
package app.collage4

import android.content.Context
import app.collage2.CollageFileStore

class CollageStorage(private val context: Context, private val storage: CollageFileStore)
