/*
 * Maps a font path to the index of the first expandable font item that matches it. Local items are
 * matched on their file path, asset items on their asset URL and remote items on their path.
 */
package app.editor.textfonts

import app.collage.item.ExpandFontAssetItem
import app.collage.item.ExpandFontLocalItem
import app.collage.item.ExpandFontRemoteItem
import app.collage.item.ValueItem
import app.collage.item.item
import app.model.AssetFontInfo
import app.model.FileItem
import app.model.FontResponse

class FontIndexFinder(val fontPath: String?) : (List<app.collage.item.BaseItem>) -> Int {
    override fun invoke(items: List<app.collage.item.BaseItem>): Int {
        // Returns -1 when nothing matches. A matching item whose inner item is not of the expected
        // type makes its cast throw.
        return items.indexOfFirst {
            (it is ExpandFontLocalItem && (it.item as FileItem).filePath == fontPath) ||
                    (it is ExpandFontAssetItem && (it.item as AssetFontInfo).getAssetUrl() == fontPath) ||
                    (it is ExpandFontRemoteItem && (it.item as FontResponse.FontItem).path == fontPath)
        }
    }
}
