package loaders

import android.graphics.Color
import app.collage.item.BaseItem
import app.collage.item.VeldeNexColorItem3
import app.collage.item.VeldeNexNoneItem3
import app.collage.item.VeldeNexPickItem3
import app.model.ColorData
import com.allelix.foto.collagemaker.R
import core.AppContextHolder
import java.util.concurrent.Callable

/**
 * Loads the item list of an editor colour panel: a "none" item, the picker item, then one item
 * per colour of R.array.colors, in the array's order.
 */
class ColorItemLoaders private constructor() : Callable<List<BaseItem>> {

    override fun call(): List<BaseItem> {
        val items = mutableListOf<BaseItem>(VeldeNexNoneItem3, VeldeNexPickItem3)
        AppContextHolder.context.resources.getStringArray(R.array.colors).mapTo(items) {
            VeldeNexColorItem3(ColorData(Color.parseColor(it)))
        }
        return items
    }

    companion object {
        /** The shadow panel's colours. */
        @JvmField
        val SHADOW_COLORS = ColorItemLoaders()
    }
}
