package fitratio

import app.dialog.base.BaseViewModel

/**
 * Own view model of the fit screen's ratio page. It holds nothing: the chosen ratio goes to the
 * shared fit view model.
 */
class FitRationViewModel : BaseViewModel()
