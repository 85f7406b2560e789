package borderui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.border.BorderFeatureFragment
import editor.callbacks.FragmentNav
import util.MathUtil

/** Border size bar: progress over 0..20 becomes the collage padding. */
class BorderSizeListener(private val fragment: BorderFeatureFragment) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        val value = MathUtil.fromProgress(progress, 0F, 20F)
        fragment.collageViewModel().collageState.padding = value
        fragment.collageViewModel().padding.value = value
    }
}

/** Corner bar: progress over 0..80 becomes the collage corner radius. */
class BorderRoundListener(private val fragment: BorderFeatureFragment) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        val value = MathUtil.fromProgress(progress, 0F, 80F)
        fragment.collageViewModel().collageState.radius = value
        fragment.collageViewModel().radius.value = value
    }
}

/** Resize bar: progress over 0..30 becomes the collage's inner margin in percent. */
class BorderResizeListener(private val fragment: BorderFeatureFragment) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        val value = MathUtil.fromProgress(progress, 0F, 30F)
        fragment.collageViewModel().collageState.resizePercent = value
        fragment.collageViewModel().resizePercent.value = value
    }
}

/** Close and done both leave the border panel; the changes are already applied. */
class DoneClickListener(private val fragment: BorderFeatureFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        FragmentNav.popBack(fragment)
    }
}

/**
 * Shows the border colours; the one matching the collage's border colour is selected, and a tap
 * sets the tapped colour as the border colour.
 */
class BorderColorsHandler(private val fragment: BorderFeatureFragment) : (List<BaseItem>) -> Unit {
    override fun invoke(data: List<BaseItem>) {
        fragment.adapter = ItemAdapter(data.toMutableList(), 2).apply {
            selectionMode = 1
            setOnItemClickListener(BorderColorClickListener(fragment))
        }
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = fragment.adapter
        val current = fragment.collageViewModel().collageState.borderColor
        val position = data.indexOfFirst { it is ColorRectItem && it.data.value == current }
        if (position >= 0) fragment.adapter?.select(position)
    }

    private class BorderColorClickListener(private val fragment: BorderFeatureFragment) : ItemClickListener {
        override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
            adapter.select(position)
            val item = fragment.adapter?.getAdapterItem(position) as? ColorRectItem ?: return true
            fragment.collageViewModel().collageState.borderColor = item.data.value
            fragment.collageViewModel().borderColor.value = item.data.value
            return true
        }
    }
}
