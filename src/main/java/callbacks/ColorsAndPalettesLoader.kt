package callbacks

import android.graphics.Color
import app.collage.item.BaseItem
import app.collage.item.VeldeNexColorItem
import app.collage.item.VeldeNexNoneItem
import app.collage.item.VeldeNexPickItem
import app.model.ColorData
import com.allelix.foto.collagemaker.R
import core.AppContextHolder
import java.util.concurrent.Callable

/**
 * The border panel's items: "no border", the colour picker, then one item per colour of
 * R.array.colors, in the array's order.
 */
object ColorsAndPalettesLoader : Callable<List<BaseItem>> {

    override fun call(): List<BaseItem> {
        val items = mutableListOf<BaseItem>(VeldeNexNoneItem, VeldeNexPickItem)
        AppContextHolder.context.resources.getStringArray(R.array.colors).mapTo(items) {
            VeldeNexColorItem(ColorData(Color.parseColor(it)))
        }
        return items
    }
}
