/*
 * Receives the prepared preview items, puts them in the activity's adapter and adds a
 * PreviewClickListener hook. It then attaches the adapter to the recycler view.
 */
package app.preview

import androidx.recyclerview.widget.RecyclerView
import com.allelix.foto.collagemaker.R.id as ViewIds
import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesActivity

class PreviewListObserver(private val activity: PreviewImagesActivity) : (List<PreviewImageItem>) -> Unit {
    override fun invoke(items: List<PreviewImageItem>) {
        activity.adapter.setNewList(items)
        activity.adapter.addEventHook(PreviewClickListener(activity))
        // The safe call skips attaching when the layout has no view with that id.
        activity.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = activity.adapter
    }
}
