package com.albevio.piceditor.photoeffect.ui.editor

import app.sheet.UriBuilder
import function.q
import dp.h_2

/**
 * Arity 3 matches save's three String parameters; the Uri result is returned as Any.
 */
class SaveGalleryFunctionReference(receiver: Any) : h_2(
    3,
    receiver,
    UriBuilder::class.java,
    "save",
    "save(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Landroid/net/Uri;",
    0,
),
    q<String, String, String, Any> {
    override fun invoke(p1: String, p2: String, p3: String): Any {
        return (receiver as UriBuilder).save(p1, p2, p3)
    }
}
