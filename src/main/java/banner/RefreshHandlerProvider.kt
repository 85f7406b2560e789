/*
 * Creates the main-looper Handler used for timed refreshes on the UI thread.
 */
package banner

import android.os.Handler
import android.os.Looper

object RefreshHandlerProvider: () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
