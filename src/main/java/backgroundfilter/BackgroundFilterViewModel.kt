/*
 * Holds the filter item list the fragment loads and shows, as one-shot live data.
 */
package backgroundfilter

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.collage.item.BaseItem

class BackgroundFilterViewModel : BaseViewModel() {
    val items = OneShotLiveData<List<BaseItem>>()
}
