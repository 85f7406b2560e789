/*
 * A brush view model with one-shot live data for the item list, dash width and dash spacing.
 */
package app.melmedor

import app.collage.item.BaseItem
import app.dialog.base.OneShotLiveData
import editor.brush.BrushViewModel

class MelmeDorViewModel : BrushViewModel() {
    val items = OneShotLiveData<List<BaseItem>>()
    val dashWidth = OneShotLiveData<Int>()
    val dashSpacing = OneShotLiveData<Int>()
}
