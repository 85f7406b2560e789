package app.listmodel

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

/**
 * A view model whose screen shows one loaded list; the loader's consumer (StateConsumer case 2,
 * MultiCaseHandler's default case) sets [items].
 */
open class ListViewModel : BaseViewModel() {
    @JvmField
    val items = OneShotLiveData<List<Any>>()
}
