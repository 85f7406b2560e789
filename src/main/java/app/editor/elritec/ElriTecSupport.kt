package app.editor.elritec

import app.dialog.base.SingleEventLiveData
import app.model.ColorData

/** The swatch's colour. */
val ColorData.color: Int get() = value

/** Sends [value] to the observers (same as sendEvent). */
fun <T> SingleEventLiveData<T>.send(value: T) = sendEvent(value)
