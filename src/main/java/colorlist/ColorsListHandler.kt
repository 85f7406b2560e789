package colorlist

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.colors.BgColorsFragment

/**
 * Shows the loaded colours of the collage background screen: a "no colour" entry first, then one
 * entry per colour. The entry matching the collage's current colour background is selected; a tap
 * sets that colour (or transparent) as the collage background.
 */
class ColorsListHandler(
    private val fragment: BgColorsFragment
) : (List<BaseItem>) -> Unit {

    override fun invoke(data: List<BaseItem>) {
        fragment.adapter = ItemAdapter(data.toMutableList(), 2).apply {
            selectionMode = 1
            setOnItemClickListener(ColorClickListener(fragment))
        }
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerViewBgColors)?.adapter = fragment.adapter

        val state = fragment.collageViewModel().collageState.background
        if (state is Background.ColorFill) {
            val position = data.indexOfFirst {
                (it is ColorRectItem && it.data.value == state.color) ||
                    (it is NoneColorItem && state.color == Color.TRANSPARENT)
            }
            if (position >= 0) fragment.adapter?.select(position)
        }
    }

    private class ColorClickListener(private val fragment: BgColorsFragment) : ItemClickListener {
        override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
            adapter.select(position)
            when (val item = fragment.adapter?.getAdapterItem(position)) {
                is NoneColorItem -> fragment.collageViewModel().changeBackground(Background.ColorFill(Color.TRANSPARENT))
                is ColorRectItem -> fragment.collageViewModel().changeBackground(Background.ColorFill(item.data.value))
            }
            return true
        }
    }
}
