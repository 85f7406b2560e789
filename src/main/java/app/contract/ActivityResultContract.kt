package app.contract

import android.content.Context
import android.content.Intent

/**
 * An [ActivityResultContract] defines a pair of input and output
 * to create the [Intent][android.content.Intent] for a specific activity operation.
 */
public abstract class ActivityResultContract<I, O> {

    /**
     * Creates the intent that starts the activity for [input].
     */
    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result code and intent returned by the activity into the output.
     *
     * @param resultCode Integer result code returned by the child activity.
     * @param intent     An Intent, which can return result data to the caller.
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that can be given without launching the activity, or null.
     *
     * @see RequestMultiplePermissions
     */
    public open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    /**
     * Pre-computed result which can be obtained synchronously.
     */
    public class SynchronousResult<T>(public val value: T)
}
