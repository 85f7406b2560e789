package callbacks

import app.callbacks2.EditorItemLoader
import app.collage.item.GroupLayerItem
import app.data.UnlockChecker
import app.model.LayerPack
import app.model2.Tier
import com.allelix.foto.collagemaker.R
import core.AppContextHolder
import java.util.concurrent.Callable

/** Loads run off the main thread by the editor's background screens. */
object DefaultCallables {

    /**
     * The background layer screen's categories: "colors" first (always free), then one group per
     * layer pack, free once unlocked, otherwise with the tiers its unlock type names.
     */
    @JvmField
    val LAYER_SOURCE: Callable<List<GroupLayerItem>> = Callable {
        val groups = ArrayList<GroupLayerItem>()
        val colors = AppContextHolder.context.getString(R.string.colors)
        groups.add(GroupLayerItem("colors", colors, colors, listOf(Tier.FREE)))
        @Suppress("UNCHECKED_CAST")
        val packs = EditorItemLoader.LAYERS.call() as List<LayerPack>
        packs.mapTo(groups) { pack ->
            val tiers = if (UnlockChecker.isLayersUnlocked(pack.id)) {
                listOf(Tier.FREE)
            } else {
                Tier.values().filter { pack.unlockType.contains(it.tag) }
            }
            GroupLayerItem(pack.id, pack.name, pack.name, tiers)
        }
        groups
    }
}
