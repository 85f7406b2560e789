package backgroundmask

import app.dialog.base.BaseViewModel

/**
 * Own view model of the background mask panel. It holds nothing: the chosen mask goes to the
 * editor's view model.
 */
class BackgroundMaskViewModel : BaseViewModel()
