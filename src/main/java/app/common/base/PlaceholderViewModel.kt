/*
 * A view model that adds nothing to BaseViewModel.
 */
package app.common.base

import app.dialog.base.BaseViewModel

class PlaceholderViewModel : BaseViewModel()
