/*
 * View model that exposes a list of quote category items as OneShotLiveData.
 */
package app.textedit

import app.collage.item.QuoteCategoryItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class EditTextViewModel2 : BaseViewModel() {
  val items = OneShotLiveData<List<QuoteCategoryItem>>()
}
