package backgroundperspective

import app.settings.AlphaSettings

/**
 * Own view model of the background perspective panel. The angles go to the editor's view model;
 * this one holds the two slider positions (0..100, 50 = neutral) of app.settings.AlphaSettings,
 * which the panel's binding (BackgroundPerspectiveBinding) casts it to and MultiCaseHandler
 * (onChanged kind 2) sets from the editor's perspective state.
 */
class BackgroundPerspectiveViewModel : AlphaSettings()
