/*
 * Adapts a UriBuilder into a three-string function whose invoke forwards its arguments, in order,
 * to save.
 */
package com.albevio.piceditor.photoeffect.ui.editor

import app.sheet.UriBuilder
import kotlin.jvm.internal.FunctionReferenceImpl

class SaveGalleryFunctionReference(receiver: Any) : FunctionReferenceImpl(
    3,
    receiver,
    UriBuilder::class.java,
    "save",
    "save(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Landroid/net/Uri;",
    0,
),
    Function3<String, String, String, Any?> {
    /**
     * Returns Any?, so callers must cast the result to get the Uri that save produces.
     */
    override fun invoke(p1: String, p2: String, p3: String): Any? {
        return (receiver as UriBuilder).save(p1, p2, p3)
    }
}
