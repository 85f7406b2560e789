package errors

import io.reactivex.exceptions.Exceptions

/** Rethrows errors that must not be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
object ErrorUtils {
    @JvmStatic
    fun throwIfFatal(error: Throwable) = Exceptions.throwIfFatal(error)
}
