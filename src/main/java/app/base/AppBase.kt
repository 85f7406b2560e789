/*
 * A view model that adds nothing beyond BaseViewModel.
 */
package app.base

import app.dialog.base.BaseViewModel

class AppBase : BaseViewModel()
