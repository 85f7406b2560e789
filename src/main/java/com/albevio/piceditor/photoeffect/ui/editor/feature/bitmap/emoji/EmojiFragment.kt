/*
 * Shows emoji packs as pages of a ViewPager2 in the editor. setupViews attaches the adapter and
 * click listener. It then loads the index list on the io scheduler, maps each entry to an
 * EmojiListItem and stores the result in emojiList on the main thread. The emojiList observer
 * pushes that list into the same adapter. Selecting a page passes that pack's id to the editor
 * view model as the name.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji

import app.collage.sizepicker.FeatureEventConsumer
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.adapter.flex.ItemAdapter
import assets.EmojiSourceLoader
import com.allelix.foto.collagemaker.R
import app.editor.ui.BaseEditorFragment
import app.editor.callbacks.EditorLiveDataObserver
import app.editor.emoji.EmojiClickListener
import app.editor.emoji.EmojiViewModel
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import kotlinx.android.synthetic.main.fragment_feature_emoji.*
import app.collage.item.EmojiListItem
import schedulers.SchedulerHolder

class EmojiFragment : BaseEditorFragment<EmojiViewModel>(
    R.layout.fragment_feature_emoji,
    EmojiViewModel::class.java
) {

    override fun onViewCreatedExtra() {

        // A refresh aimed at this panel pages to the emoji pack named in its data.
        editorViewModel.stateEvent.observe(viewLifecycleOwner, EditorLiveDataObserver(this, 4))

        viewModel.emojiList.observe(viewLifecycleOwner) { emojiPacks ->
            emojiAdapter.setNewList(emojiPacks)
        }

        viewModel.stateFlow.observe(viewLifecycleOwner, FeatureEventConsumer(this, 6))

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Unlike a scroll listener, this fires once per selected page. A null item or id
                // sends nothing.
                emojiAdapter.getItem(position)?.emojiId?.let { editorViewModel.setName(it) }
            }
        })
    }

    /**
     * The adapter is lazy, so one instance is shared by setupViews, which attaches it, and the
     * observer that fills it.
     */
    val emojiAdapter by lazy { ItemAdapter<EmojiListItem>() }


    override fun setupViews(bundle: Bundle?) {
        emojiAdapter.withOnClickListener(EmojiClickListener(this))
        viewPager.adapter = emojiAdapter
        viewModel.apply {
            // Errors are only printed and emojiList is left unchanged, so a failed load leaves the
            // pager empty.
            val observer = ConsumerSingleObserver<List<EmojiListItem>>({ emojiList.value = it }, { it.printStackTrace() })
            SingleMap(SingleFromCallable { EmojiSourceLoader.loadIndexList() }, { emojiItem -> emojiItem.map { EmojiListItem(it) } })
                .subscribeOn(SchedulerHolder.io())
                .observeOn(SchedulerHolder.main())
                .subscribe(observer)
            // The observer is held in the view model's disposables, so the pending load can be
            // disposed together with them.
            disposables.add(observer)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun isBackgroundFilterEditor(): Boolean = true

    /** A view of this fragment's layout by id, as the Java observers look it up. */
    fun findCachedViewById(id: Int): android.view.View? = view?.findViewById(id)
}
