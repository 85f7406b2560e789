/*
 * Shows a palette as a vertical stack of equal-height color strips, one per color, in list order.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.model.ColorPalette

class ColorPalettePreview(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : LinearLayoutCompat(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        orientation = VERTICAL
    }

    /**
     * Clears the old strips first, so each call replaces the palette. A zero height with weight 1
     * gives every strip an equal share of the height, and an empty palette leaves the view blank.
     */
    fun setLoadColorPalette(colorPalette: ColorPalette) {
        removeAllViews()
        val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 0, 1f)
        colorPalette.colors.forEach { colorData ->
            val color = colorData.value
            val view = View(context)
            view.setBackgroundColor(color)
            addView(view, layoutParams)
        }
    }
}
