/*
 * A view model that declares no members of its own beyond BaseViewModel.
 */
package app.elritec

import app.dialog.base.BaseViewModel

class ElriTecViewModel : BaseViewModel()
