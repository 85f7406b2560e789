/*
 * Shows a background layer's drawable with its opacity given in percent, for example 40 giving an
 * alpha of 0.4, and clears it again when given null.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.editor.effects.StateBackgroundLayer

class LayerImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {

    fun setData(layer: StateBackgroundLayer?) {
        if (layer == null) {
            setImageDrawable(null)
            alpha = 1f
            return
        }

        setImageDrawable(layer.drawable)
        alpha = layer.opacity / 100f
    }
}
