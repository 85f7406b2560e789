/*
 * Edits a custom palette shown as color items in a RecyclerView. setMaxSize fills the list with
 * fresh items, setColorAt recolors one item, and getData reads all colors back as ints in list
 * order. Selecting an item reports its color and position to the listener set with
 * setOnSelectionChange.
 */
package com.albevio.piceditor.photoeffect.view

import app.adapter.flex.ItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.allelix.foto.collagemaker.R
import app.collage.item.ColorPaletteCustomItem
import app.model.ColorData

class CreateColorPaletteView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {

    private val colorAdapter by lazy { ItemAdapter<ColorPaletteCustomItem>() }
    private val viewCache = mutableMapOf<Int, View>()
    private var selectionListener: SelectionChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_create_color_palette, this, true)
        colorAdapter.selectionMode = 1
        // Positions with no item are skipped, and nothing is reported until a listener has been
        // set.
        colorAdapter.addSelectionListener { _, position, _ ->
            colorAdapter.getItemAt(position)?.let { item ->
                selectionListener?.onColorSelected(
                    color = item.color,
                    position = position
                )
            }
        }
        findViewCached<RecyclerView>(R.id.recyclerViewCustomColors)!!.adapter = colorAdapter
    }

    fun setColorAt(color: Int, position: Int) {
        (colorAdapter.getItemAt(position) as? ColorPaletteCustomItem)?.let { item ->
            item.color = ColorData(color)
            colorAdapter.notifyItemChanged(position)
        }
    }

    fun getData() = colorAdapter.items.map { it.color.value }
    /**
     * Replaces all items with size new ones and reports the first as selected. size must be at
     * least one, because first() throws on an empty list.
     */
    fun setMaxSize(size: Int) {
        val items = ArrayList<ColorPaletteCustomItem>().apply {
            repeat(size) { add(ColorPaletteCustomItem()) }
        }
        colorAdapter.clearFrom(0)
        colorAdapter.setNewList(items)

        selectionListener?.onColorSelected(
            color = items.first().color,
            position = 0
        )
    }

    fun setOnSelectionChange(callback: SelectionChangeListener) {
        selectionListener = callback
    }

    /**
     * Throws when the id isn't in the inflated layout; views that are found are cached by id.
     */
    private fun <T : View> findViewCached(id: Int): T? =
        (viewCache[id] as T?) ?: (findViewById<T>(id)!!?.also {
            viewCache[id] = it
        })

    interface SelectionChangeListener {
        fun onColorSelected(color: ColorData, position: Int)
    }
}
