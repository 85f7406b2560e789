/*
 * Holds the list of border items and the current border size for observers.
 */
package veldenex

import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class VeldeNexViewModel : BaseViewModel() {
    val borderItems = OneShotLiveData<List<BaseItem>>()
    val borderSize = OneShotLiveData<Int>()

}
