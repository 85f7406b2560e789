/*
 * Shows a fixed list of eight ratios as coloured text chips laid out in a horizontal row. Each
 * chip has a view state that holds its selection flag, and RatioAdapter draws from those states.
 * setAspectRatio changes the highlight silently, while a tap goes through select, which also
 * notifies the listener. Both paths rebind the whole list after setting the flags, so at most one
 * chip is highlighted.
 */
package com.elvalia.aspectratiorecyclerviewlib.aspectratio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aspectmodel.AspectRatioItem
import aspectmodel.AspectRatioItemViewState
import aspectratio.AspectRatio
import com.allelix.foto.collagemaker.R

/**
 * Horizontal list of aspect ratios; one is selected at a time, and a tap on another entry selects
 * it and reports it to the item selected listener.
 */
class AspectRatioRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * There is one state per RATIOS entry, in the same order, so an adapter position indexes both
     * lists. Every state starts unselected, so no chip is highlighted until setAspectRatio runs or
     * a chip is tapped.
     */
    private val states: List<AspectRatioItemViewState> = RATIOS.map { (ratio, name) ->
        AspectRatioItemViewState(
            AspectRatioItem(
                ratio, 0, name,
                SELECTED_COLOR, UNSELECTED_COLOR, SELECTED_COLOR, UNSELECTED_COLOR
            ),
            false
        )
    }

    /**
     * When this is null, a tap still moves the highlight but reports nothing.
     */
    private var itemSelectedListener: ((AspectRatioItemViewState) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = RatioAdapter()
    }

    fun setItemSelectedListener(listener: (AspectRatioItemViewState) -> Unit) {
        itemSelectedListener = listener
    }

    /** Marks [aspectRatio] selected without reporting it. */
    fun setAspectRatio(aspectRatio: AspectRatio) {
        // Matching is by equality. A ratio that is not in RATIOS leaves every chip unselected.
        states.forEach { it.isSelected = it.item.aspectRatio == aspectRatio }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The flags are updated and the list is rebound before the listener runs. A tap on the chip
     * that is already selected still reports it.
     */
    private fun select(position: Int) {
        states.forEachIndexed { index, state -> state.isSelected = index == position }
        adapter?.notifyDataSetChanged()
        itemSelectedListener?.invoke(states[position])
    }

    private inner class RatioAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val density = parent.resources.displayMetrics.density
            val view = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // The chip is 64×48 dp with 4 dp margins; at density 2 that is 128×96 px with 8 px
                // margins.
                layoutParams = MarginLayoutParams((64 * density).toInt(), (48 * density).toInt()).apply {
                    val margin = (4 * density).toInt()
                    setMargins(margin, margin, margin, margin)
                }
            }
            return object : ViewHolder(view) {}
        }

        override fun getItemCount(): Int = states.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val state = states[position]
            val view = holder.itemView as TextView
            view.setText(state.item.aspectRatioNameRes)
            // The fill comes from the item's colours, while the text colour is fixed: white on the
            // selected chip and dark grey on the others.
            val color = if (state.isSelected) state.item.selectedColor else state.item.unselectedColor
            view.setTextColor(if (state.isSelected) Color.WHITE else Color.DKGRAY)
            view.background = GradientDrawable().apply {
                cornerRadius = view.resources.getDimensionPixelSize(R.dimen.aspect_lib_shape_radius).toFloat()
                setColor(color)
            }
            // The position is read when the tap happens, not at bind time. A holder without a
            // position (-1) is treated as position 0.
            view.setOnClickListener { select(holder.bindingAdapterPosition.coerceAtLeast(0)) }
        }
    }

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#FF4081")
        private val UNSELECTED_COLOR = Color.parseColor("#EEEEEE")

        /**
         * The order here sets each chip's position in the row.
         */
        private val RATIOS = listOf(
            AspectRatio.ASPECT_FREE to R.string.aspect_free,
            AspectRatio.ASPECT_INS_1_1 to R.string.aspect_1_1,
            AspectRatio.ASPECT_INS_4_5 to R.string.aspect_4_5,
            AspectRatio.ASPECT_INS_STORY to R.string.aspect_story,
            AspectRatio.ASPECT_3_4 to R.string.aspect_3_4,
            AspectRatio.ASPECT_4_3 to R.string.aspect_4_3,
            AspectRatio.ASPECT_3_2 to R.string.aspect_3_2,
            AspectRatio.ASPECT_16_9 to R.string.aspect_16_9
        )
    }
}
