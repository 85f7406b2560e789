package com.applovin.exoplayer2.m

import androidx.lifecycle.Observer
import app.callbacks2.UiActionConsumer

/**
 * Observer shared by several screens (an R8 lambda group); [kind] picks the case:
 * 2 = BackgroundFrameFragment: a tab whose lock was lifted (-1 every tab) has its lock icon hidden,
 * as UiActionConsumer kind 5 does for the frame screen.
 */
class p_2(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> UiActionConsumer(target, 5).accept(value)
        }
    }
}
