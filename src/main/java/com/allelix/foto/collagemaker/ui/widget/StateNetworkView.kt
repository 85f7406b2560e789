/*
 * Shows a loading spinner or an error panel with a refresh button over its area, and hides itself
 * once content has loaded. setNetworkState chooses the case from an integer code, and a click on
 * the refresh card calls onRefreshListener if one is set.
 */
package com.allelix.foto.collagemaker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import com.allelix.foto.collagemaker.R
import app.util.gone
import app.util.visible

class StateNetworkView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var onRefreshListener: (() -> Unit)? = null

    companion object {
        const val NETWORK_UNKNOWN = 0
    }

    /**
     * Declared before init so the lookups made there find the map.
     */
    var viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    fun findCachedView(viewId: Int): View? {
        var cached = viewCache[viewId]
        if (cached != null) return cached
        cached = findViewById(viewId)
        if (cached != null) {
            viewCache[viewId] = cached
        }
        return cached
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_error_network, this, true)
        // Notify listener
        (findCachedView(R.id.buttonRefresh) as CardView).setOnClickListener { onRefreshListener?.invoke() }
    }

    /**
     * Support to change current network state
     */
    fun setNetworkState(networkType: Int) {
        when (networkType) {
            // Code 0 throws NullPointerException, and codes outside 0 to 3 match no branch and
            // change nothing.
            NETWORK_UNKNOWN -> throw NullPointerException()
            // Loading
            1 -> {
                visible()
                (findCachedView(R.id.progress) as ProgressBar).visible()
                (findCachedView(R.id.llError) as LinearLayout).gone()
            }
            // Error
            2 -> {
                visible()
                (findCachedView(R.id.progress) as ProgressBar).gone()
                (findCachedView(R.id.llError) as LinearLayout).visible()
            }
            // Loaded
            3 -> {
                // Only the frame is hidden; child visibility stays as last set until the next
                // loading or error call sets it again.
                gone()
            }
        }
    }
}
