/*
 * Holds one collage file store as a read-only property.
 */
package app.collage4

import app.collage2.CollageFileStore

class CollageStorageHolder(
    val storage: CollageFileStore
)
