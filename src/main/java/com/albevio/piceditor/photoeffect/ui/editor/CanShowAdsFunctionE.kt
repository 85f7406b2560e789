package com.albevio.piceditor.photoeffect.ui.editor

import function.a_2
import dp.h_2

class CanShowAdsFunctionE(receiver: Any) : h_2(
    0,
    receiver,
    EditorActivity::class.java,
    "canShowAds",
    "canShowAds()Z",
    0
),
    a_2<Any> {
    /**
     * The cast fails with ClassCastException unless the receiver is an EditorActivity.
     */
    override fun invoke(): Any {
        return (receiver as EditorActivity).canShowAds()
    }
}
