package backgroundperspective

import app.dialog.base.BaseViewModel

/**
 * Own view model of the background perspective panel. It holds nothing: the angles go to the
 * editor's view model.
 */
class BackgroundPerspectiveViewModel : BaseViewModel()
