/*
 * Outcome of a processing step: the produced file, or a failure message.
 */
package app.bitmap

import java.io.File

sealed class ProcessResult {

    data class Success(val file: File) : ProcessResult()

    data class Failed(val message: String) : ProcessResult()
}
