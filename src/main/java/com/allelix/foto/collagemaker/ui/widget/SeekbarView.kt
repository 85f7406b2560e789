/*
 * Builds a labelled slider from an inflated layout with an icon, a name, the seek bar and a value
 * text, set up once from styled attributes in init. Progress reads and writes go straight to the
 * seek bar, whose change callback copies the value into the value text and then calls the optional
 * listeners.
 */
package com.allelix.foto.collagemaker.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import kotlin.math.roundToInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.allelix.foto.collagemaker.R
import app.util.gone
import app.util.visible

/**
 * A seekbar with an icon, a name and a value
 */
class SeekbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Returns the stored view for an id, or else searches the hierarchy and stores only non-null
     * hits, so an absent id is searched again on each call and fails at the callers' non-null
     * casts.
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

    // Whether the value text is shown
    var showValue = true

    /**
     * Current and default progress
     */
    var progress: Int
        set(value) {
            // A changed value makes the seek bar call onProgressChanged with fromUser false, which
            // updates the value text and notifies progressChangedListener.
            val seekBar = findCachedView(R.id.seekBar) as AppCompatSeekBar
            seekBar.progress = value
        }
        get() = (findCachedView(R.id.seekBar) as AppCompatSeekBar).progress

    /**
     * Given [progress] is [Float]
     */
    fun setProgress(progress: Float) {
        // roundToInt rounds ties upward, so 2.5f becomes 3 and -2.5f becomes -2, and NaN throws.
        this.progress = progress.roundToInt()
    }

    // Caching, save and re-use view layout (findViewById)
    var viewCache = LinkedHashMap<Int, View>()

    /**
     * viewCache is declared above this block, so it already exists when the lookups here run.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_seekbar_view, this, true)
        attrs?.let {
            val styles = context.obtainStyledAttributes(it, R.styleable.SeekbarView, 0, 0)

            /* Update icon */
            val icon = styles.getDrawable(0)
            val image = findCachedView(R.id.imageIcon) as AppCompatImageView
            icon?.let { img ->
                image.setImageDrawable(img)
                image.visible()
            } ?: image.gone()

            /* Update name */
            val name = styles.getString(3)
            // A null name takes the else branch and keeps the view visible with empty text; only a
            // present blank string hides it.
            if (name != null && name.isBlank()) {
                (findCachedView(R.id.tvName) as TextView).gone()
            } else {
                val tvName = findCachedView(R.id.tvName) as TextView
                tvName.visible()

                (findCachedView(R.id.tvName) as TextView).text = name
            }

            /* Update name view min width */
            val nameWidth = styles.getDimensionPixelOffset(2, 0)
            // Zero, also the default when the attribute is absent, keeps the layout's own minimum
            // width.
            if (nameWidth != 0) {
                (findCachedView(R.id.tvName) as TextView).minWidth = nameWidth
            }

            /* Update default progress */
            val defaultProgress = styles.getInteger(1, 0)
            (findCachedView(R.id.seekBar) as AppCompatSeekBar).progress = defaultProgress
            /* Update default text value */
            (findCachedView(R.id.tvValue) as TextView).text = defaultProgress.toString()

            // Read only here, so setting showValue later neither shows nor hides the value text,
            // which keeps updating either way.
            showValue = styles.getBoolean(4, true)
            if (!showValue) {
                (findCachedView(R.id.tvValue) as TextView).gone()
            }

            styles.recycle()
        }
        (findCachedView(R.id.seekBar) as AppCompatSeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The listener is attached after the default progress is set, which is why init writes
            // the value text by hand; here the text is updated before the listener runs.
            override fun onProgressChanged(bar: SeekBar?, value: Int, fromUser: Boolean) {
                (findCachedView(R.id.tvValue) as TextView).text = value.toString()
                progressChangedListener?.invoke(value, fromUser)
            }

            // trackingListener gets true when a touch drag starts and false when it ends.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                trackingListener?.invoke(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                trackingListener?.invoke(false)
            }
        })
    }

    /**
     * ImageView's default SRC_ATOP mode with a fully transparent color leaves the icon's pixels
     * unchanged.
     */
    fun resetIconColorFilter() {
        val imageIcon = findCachedView(R.id.imageIcon) as AppCompatImageView
        imageIcon.setColorFilter(Color.TRANSPARENT)
    }

    // Listener for receiving seekbar changed event
    var trackingListener: ((Boolean) -> Unit)? = null
    var progressChangedListener: ((progress: Int, fromUser: Boolean) -> Unit)? = null

}
