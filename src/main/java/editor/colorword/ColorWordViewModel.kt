package editor.colorword

import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.model.data.StateColor

class ColorWordViewModel : BaseViewModel(){
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var selectedIndexes: IntArray
    val items = OneShotLiveData<List<BaseItem>>()
    val loading = OneShotLiveData<Boolean>()
    val state = OneShotLiveData<StateColor.StateColorWord>()
}
