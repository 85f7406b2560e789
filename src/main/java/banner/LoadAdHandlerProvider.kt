/*
 * Creates the main-looper Handler used to post staggered line-item loads on the UI thread.
 */
package banner

import android.os.Handler
import android.os.Looper

object LoadAdHandlerProvider: () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
