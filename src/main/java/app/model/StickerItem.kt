package app.model

import ka.b_2

/**
 * As a data class, equality compares id, path and data together.
 */
data class StickerItem(
    @b_2("id")
    val id: String,
    @b_2("path")
    val path: String,
    @b_2("data")
    val data: String,
)
