/*
 * Holds the adjust-filter screen's state as live data: the list of filter items, the selected
 * effect together with its list position, and one-off events that either reset an effect or report
 * a new preview progress, each carrying an Int progress.
 */
package adjust

import app.collage.item.FilterAdjustItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.model.Effect.AdjustEffect

internal class AdjustFilterViewModel : BaseViewModel() {
    @JvmField
    val filters = OneShotLiveData<List<FilterAdjustItem>>()
    val selectedFilter = OneShotLiveData<SelectedFilter>()
    val events = SingleEventLiveData<AdjustFilterEvent>()

    data class SelectedFilter(
        val filter: AdjustEffect,
        val position: Int
    )

    sealed class AdjustFilterEvent {

        data class EffectReset(val progress: Int) : AdjustFilterEvent()

        data class EffectPreviewProgressChanged(
            val progress: Int
        ) : AdjustFilterEvent()
    }
}
