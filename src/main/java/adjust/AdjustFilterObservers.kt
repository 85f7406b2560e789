package adjust

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.collage.item.FilterAdjustItem
import app.model.Effect
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity
import com.allelix.foto.collagemaker.R
import filters.AdjustableFilter
import jp.co.cyberagent.android.gpuimage.GPUImageView

/**
 * The adjust screen's own observers: the list case of adjust/EditorEventObserver (kind 0) and the
 * events case of app/editor/ObserverDispatch (kind 1), so AdjustFilterActivity does not wait on
 * those shared groups (they serve the editor's other screens too). AdjustFilterActivity imports
 * them under the group names; [kind] is kept for the call shape and only its own case exists.
 */
internal class AdjustFilterListObserver(
    private val activity: AdjustFilterActivity,
    @Suppress("unused") private val kind: Int
) : Observer<List<FilterAdjustItem>?> {

    override fun onChanged(value: List<FilterAdjustItem>?) {
        // The list is replaced first. The reset to the first item is posted to the recycler view,
        // so it runs after this callback returns.
        activity.filterAdapter().setItems(value, false)
        (activity.findCachedView(R.id.recyclerView) as RecyclerView).post(AdjustFilterResetTask(activity))
    }
}

internal class AdjustFilterEventObserver(
    private val activity: AdjustFilterActivity,
    @Suppress("unused") private val kind: Int
) : Observer<AdjustFilterViewModel.AdjustFilterEvent?> {

    override fun onChanged(value: AdjustFilterViewModel.AdjustFilterEvent?) {
        // Events that arrive before a filter is selected are dropped.
        val current = activity.viewModel.selectedFilter.value?.filter ?: return
        when (value) {
            is AdjustFilterViewModel.AdjustFilterEvent.EffectReset -> {
                // Reset drops the filter of the current type entirely, and the remaining filters
                // are then reapplied.
                activity.filters.remove(current.type)
                activity.applyFilters(true)
            }
            is AdjustFilterViewModel.AdjustFilterEvent.EffectPreviewProgressChanged -> {
                val adjustment = Effect.AdjustEffect(current.type, value.progress)
                // The filter for a type is created on its first change and reused for later ones.
                if (!activity.filters.containsKey(adjustment.type)) {
                    activity.addFilter(adjustment, false)
                }
                activity.filters[adjustment.type]?.let { entry ->
                    (entry.filter as? AdjustableFilter)?.setValue(adjustment.adjustProgress)
                    // The entry is replaced so that it records the new value while keeping the
                    // same filter instance.
                    activity.filters[adjustment.type] = FilterStateData(adjustment, entry.filter)
                }
                (activity.findCachedView(R.id.gpuImageView) as GPUImageView).requestRender()
            }
            null -> {}
        }
    }
}
