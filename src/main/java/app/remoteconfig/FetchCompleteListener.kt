package app.remoteconfig

import app.language.ConfigFetcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Tells the listener that the remote config fetch has ended, whatever its outcome.
 */
class FetchCompleteListener(private val listener: ConfigFetcher.FetchListener?) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        listener?.onComplete()
    }
}
