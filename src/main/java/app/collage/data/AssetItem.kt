package app.collage.data

import ka.b_2

/**
 * Wraps one file path; equality compares only that path.
 */
data class AssetItem(
    @b_2("assetFilePath")
    val assetFilePath: String,
)
