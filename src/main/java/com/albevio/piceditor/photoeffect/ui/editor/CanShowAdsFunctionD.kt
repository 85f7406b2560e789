/*
 * Exposes EditorActivity.canShowAds as a zero-argument function object bound to one activity
 * instance.
 */
package com.albevio.piceditor.photoeffect.ui.editor

import kotlin.jvm.internal.FunctionReferenceImpl

class CanShowAdsFunctionD(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    EditorActivity::class.java,
    "canShowAds",
    "canShowAds()Z",
    0
),
    Function0<Any?> {
    override fun invoke(): Any? {
        // The result comes back as Any?, so callers cast it to Boolean.
        return (receiver as EditorActivity).canShowAds()
    }
}
