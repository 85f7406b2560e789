package gardaro

import app.callbacks2.TemplateCache
import app.model.AssetItem
import core.AppContextHolder

/**
 * The shape cut-out shapes: one asset item per file of assets/shape_cutout, in the folder's
 * order; none when the folder is missing.
 */
fun TemplateCache.loadShapeList(): List<AssetItem> =
    (AppContextHolder.context.assets.list("shape_cutout") ?: emptyArray()).map {
        AssetItem("file:///android_asset/shape_cutout/$it")
    }

/** A shape's key: its asset path. */
val AssetItem.key: String
    get() = assetFilePath
