/*
 * Loads a tapped emoji's image file on the IO scheduler and maps it through ImageMapper. The
 * result goes to ResultConsumer on the main scheduler, or to ResultHandler on error. The
 * subscription is kept in the view model's disposables.
 */
package app.editor.emoji

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.EmojiItem
import app.editor.callbacks.ResultConsumer
import app.editor.handlers.ResultHandler
import app.image.ImageMapper
import app.listener2.ItemClickListener
import schedulers.SchedulerHolder
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji.EmojiFragment

class EmojiClickListener(private val emojiFragment: EmojiFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Taps on missing positions or on non-emoji items are ignored.
        val item = adapter.getItemOrNull(position) ?: return false
        if (item !is EmojiItem) return false
        emojiFragment.viewModel.disposables.add(
            emojiFragment.viewModel.emojiRepo.load(item.emojiDataGroup.path)!!
                .map(ImageMapper)
                .subscribeOn(SchedulerHolder.ioScheduler())
                .observeOn(SchedulerHolder.mainScheduler())
                .subscribe(ResultConsumer(emojiFragment.viewModel, 4), ResultHandler(emojiFragment.viewModel, 1))
        )
        return false
    }
}
