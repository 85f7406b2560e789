/*
 * Holds two alpha values, each starting at 50, for subclasses to extend.
 */
package app.settings

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

open class AlphaSettings : BaseViewModel() {
    val primaryAlpha = OneShotLiveData(50)
    val secondaryAlpha = OneShotLiveData(50)
}
