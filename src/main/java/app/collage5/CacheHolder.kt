/*
 * Wraps a single CollageFileStore, exposed as a public read-only property.
 */
package app.collage5

import app.collage2.CollageFileStore

class CacheHolder(
    val fileProvider: CollageFileStore
)
