/*
 * A BaseViewModel subclass that adds no members of its own.
 */
package ui.common

import app.dialog.base.BaseViewModel

class PlaceholderBase : BaseViewModel() {



}
