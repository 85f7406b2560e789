package app.locale

import android.app.Application
import android.content.res.Configuration

class ConfigurationChangeHandler(
    private val lingver: Lingver,
    private val application: Application,
) : (Configuration) -> Unit {

    override fun invoke(newConfig: Configuration) {
        // When following the system locale, the new system locale is stored and applied; otherwise
        // the stored locale is reapplied.
        lingver.currentLocale = newConfig.getLocaleCompat()
        if (lingver.storage.isFollowingSystemLocale()) {
            lingver.setLocale(application, lingver.currentLocale)
        } else {
            lingver.updater.update(application, lingver.storage.getLocale())
        }
    }
}
