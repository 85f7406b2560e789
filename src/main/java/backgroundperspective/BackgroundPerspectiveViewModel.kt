package backgroundperspective

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

/**
 * Own view model of the background perspective panel. The angles go to the editor's view model;
 * this one holds the two slider positions (0..100, 50 = neutral) as app.settings.AlphaSettings
 * does, which MultiCaseHandler (onChanged kind 2) sets from the editor's perspective state.
 */
class BackgroundPerspectiveViewModel : BaseViewModel() {
    /** The vertical slider's position. */
    val primaryAlpha = OneShotLiveData(50)
    /** The horizontal slider's position. */
    val secondaryAlpha = OneShotLiveData(50)
}
