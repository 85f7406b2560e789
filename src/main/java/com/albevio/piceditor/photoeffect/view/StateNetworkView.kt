/*
 * Shows either a loading spinner or a network error with a refresh button, and hides itself on
 * success. Callers pick a NetworkState through showNetworkState or one of its aliases. A click on
 * the refresh card invokes onRefreshListener if one is set.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import com.allelix.foto.collagemaker.R
import app.util.*

class StateNetworkView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    // LOADING shows the progress view, ERROR shows the error panel, and SUCCESS hides this whole
    // view.
    enum class NetworkState {
        LOADING,
        ERROR,
        SUCCESS
    }

    private val viewCache = mutableMapOf<Int, View>()

    var onRefreshListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_editor_error_network, this, true)

        // The listener is read at click time, so it may be set or replaced after inflation.
        findCachedView<CardView>(R.id.buttonRefresh).setOnClickListener {
            onRefreshListener?.invoke()
        }
    }

    fun showNetworkState(networkType: NetworkState) {
        when (networkType) {

            NetworkState.LOADING -> {
                // The view itself is made visible, because a previous SUCCESS hid it.
                visible()
                findCachedView<ProgressView>(R.id.progress).visible()
                findCachedView<LinearLayout>(R.id.llError).gone()
            }

            NetworkState.ERROR -> {
                visible()
                findCachedView<ProgressView>(R.id.progress).gone()
                findCachedView<LinearLayout>(R.id.llError).visible()
            }

            NetworkState.SUCCESS -> {
                // The child views keep their last visibility, so the next LOADING or ERROR must
                // set both children, as the branches above do.
                gone()
            }

        }

    }

    /** Names the Java observers call [showNetworkState] by. */
    fun showState(state: NetworkState) = showNetworkState(state)

    // One more alias with the same behavior as showNetworkState.
    fun setState(state: NetworkState) = showNetworkState(state)

    private fun <T : View> findCachedView(@IdRes idRes: Int): T {
        // A missing id throws NullPointerException, and the cast to T is unchecked.
        return viewCache.getOrPut(idRes) { findViewById<T>(idRes)!! } as T
    }

    companion object {
        const val defaultCode = 0
    }
}

/** Sets the action of the refresh button (the [StateNetworkView.onRefreshListener]). */
fun StateNetworkView.setOnRefreshListener(listener: () -> Unit) {
    onRefreshListener = listener
}

/** Shows the given loading / error / success state (same as [StateNetworkView.showNetworkState]). */
fun StateNetworkView.setState(state: StateNetworkView.NetworkState) = showNetworkState(state)
