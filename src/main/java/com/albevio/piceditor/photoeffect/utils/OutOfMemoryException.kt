package com.albevio.piceditor.photoeffect.utils

/**
 * A save that ran out of memory; the editor's save-error consumer (ResultConsumer kind 0) shows
 * the out-of-memory message for it instead of the generic save error.
 */
class OutOfMemoryException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
