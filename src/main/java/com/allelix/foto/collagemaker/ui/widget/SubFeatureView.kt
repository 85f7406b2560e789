/*
 * Hosts the option panels for the current edit mode, such as blur, text opacity, border and shadow
 * sliders and the draw controls, all inflated once into this frame. applyFeature hides every
 * direct child and then shows the frame together with the single panel for the given mode, or
 * hides the frame for NONE. The getters return the sliders and the undo and redo buttons through a
 * per-id view map, whichever panel is showing.
 */
package com.allelix.foto.collagemaker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import app.collage.data.EditMode
import app.util.gone
import app.util.visible

/**
 * Render sub feature layout depends on edit feature
 */
class SubFeatureView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Stores only found views, so a missing id is searched again on each call and fails at the
     * callers' non-null casts.
     */
    fun findCachedView(viewId: Int): View? {
        var cached = viewCache[viewId]
        if (cached != null) return cached
        cached = findViewById(viewId)
        if (cached != null) {
            viewCache[viewId] = cached
        }
        return cached
    }

    // Caching, save and re-use view layout (findViewById)
    var viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_sub_feature, this, true)
    }

    /**
     * Apply current sub feature
     */
    fun applyFeature(feature: EditMode) {
        // Hide current sub feature layout
        for (index in 0 until childCount) {
            // Clearing every child first stops a panel from an earlier mode from staying visible
            // next to the new one.
            val child = getChildAt(index)
            child.gone()
        }

        // Render new sub feature layout
        when (feature) {
            // NONE hides the whole frame, and modes not listed leave its visibility as it was with
            // every child hidden, so a visible frame can show nothing.
            EditMode.NONE -> gone()
            EditMode.DRAW -> {
                visible()
                (findCachedView(R.id.flDraw) as LinearLayout).visible()
            }
            EditMode.BG_BLUR -> {
                visible()
                (findCachedView(R.id.skBgBlur) as SeekbarView).visible()
            }
            EditMode.COLOR_TEXT -> {
                visible()
                (findCachedView(R.id.skColorTextOpacity) as SeekbarView).visible()
            }
            EditMode.BACKGROUND_TEXT -> {
                visible()
                (findCachedView(R.id.skBackgroundTextOpacity) as SeekbarView).visible()
            }
            EditMode.BORDER_TEXT -> {
                visible()
                (findCachedView(R.id.flBorderText) as LinearLayout).visible()
            }
            EditMode.SHADOW_TEXT -> {
                visible()
                (findCachedView(R.id.flShadowText) as ConstraintLayout).visible()
            }
            else -> {
                // No action taken
            }
        }
    }

    /**
     * Each getter looks up its id on first use and returns the stored view after that; the cast
     * throws if the layout lacks that id.
     */
    fun getSkDraw(): SeekbarView = findCachedView(R.id.skDrawSize) as SeekbarView
    fun getSkBgBlur(): SeekbarView = findCachedView(R.id.skBgBlur) as SeekbarView
    fun getSkColorTextOpacity(): SeekbarView = findCachedView(R.id.skColorTextOpacity) as SeekbarView
    fun getSkBackgroundTextOpacity(): SeekbarView = findCachedView(R.id.skBackgroundTextOpacity) as SeekbarView
    fun getSkBorderTextSize(): SeekbarView = findCachedView(R.id.skBorderTextSize) as SeekbarView
    fun getSkBorderTextOpacity(): SeekbarView = findCachedView(R.id.skBorderTextOpacity) as SeekbarView
    fun getSkShadowTextOffsetX(): SeekbarView = findCachedView(R.id.skShadowTextOffsetX) as SeekbarView
    fun getSkShadowTextOffsetY(): SeekbarView = findCachedView(R.id.skShadowTextOffsetY) as SeekbarView
    fun getSkShadowBlur(): SeekbarView = findCachedView(R.id.skShadowTextBlur) as SeekbarView
    fun getButtonDrawUndo(): MaterialButton = findCachedView(R.id.buttonDrawUndo) as MaterialButton
    fun getButtonDrawRedo(): MaterialButton = findCachedView(R.id.buttonDrawRedo) as MaterialButton

}
