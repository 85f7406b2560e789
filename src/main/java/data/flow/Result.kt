package data.flow

/**
 * State of one load: [Idle] or [Initial] before it starts, [Loading] while it runs, then
 * [Success] with the data, or [Failure] / [Error] with what went wrong, or [ApiError] with the
 * server's error body.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val throwable: Throwable) : Result<Nothing>()

    data class ApiError(val errorBody: ErrorBody) : Result<Nothing>()

    /** A failure the code reports itself; [error] is a Throwable or a domain failure value. */
    data class Error(val error: Any?) : Result<Nothing>() {
        val throwable: Throwable
            get() = error as? Throwable ?: IllegalStateException(error.toString())
    }

    object Idle : Result<Nothing>()

    object Initial : Result<Nothing>()

    object Loading : Result<Nothing>()
}
