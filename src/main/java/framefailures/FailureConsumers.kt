package framefailures

import app.editor.ErrorLogger

/** Error consumers of the frame screen. */
object FailureConsumers {
    /** A failed frame list load: dropped, the tabs stay empty (ErrorLogger kind 1). */
    @JvmField
    val FRAME_ERROR: ErrorLogger = ErrorLogger.frameErrorHandler
}
