/*
 * Adds no state or behavior beyond BaseViewModel.
 */
package app.common.viewmodel

import app.dialog.base.BaseViewModel

class EmptyViewModel : BaseViewModel()
