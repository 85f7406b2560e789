package app.colors

import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

/** The colour panel's items: none (unless the text itself is coloured), the picker, the colours. */
class ColorsViewModel : BaseViewModel() {
    val colorList: OneShotLiveData<List<BaseItem>> = OneShotLiveData()
}
