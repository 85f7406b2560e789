/*
 * Colours chosen words of the selected text sticker. The sticker's text is loaded into the view
 * model and shown in a spannable preview, where a SelectionView picks a range of words. The colour
 * list comes from BaseItem.defaultColors and is built off the main thread.
 * ColorWordItemClickListener receives this fragment, and applyWordColor paints a span on the
 * preview at once. The view model then applies the same range on the io scheduler, and its result
 * replaces the preview text. onDestroyView detaches the SelectionView from its text view and
 * clears its references.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word

import app.adapter.flex.ItemAdapter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import app.editor.ui.BaseEditorFragment
import com.allelix.foto.collagemaker.R
import io.reactivex.Single
import app.collage.item.BaseItem
import kotlinx.android.synthetic.main.fragment_feature_text_color_word.*
import schedulers.SchedulerHolder
import app.selection.SelectionView
import app.sticker3.TextSticker
import editor.colorword.ColorWordItemClickListener
import editor.colorword.ColorWordViewModel

class TextColorWordFragmentEditor :
    BaseEditorFragment<ColorWordViewModel>(R.layout.fragment_feature_text_color_word, ColorWordViewModel::class.java) {

    /**
     * The adapter is created on first use and reused for the fragment's lifetime. setupViews
     * attaches it to the recycler view.
     */
    val colorAdapter by lazy {
        ItemAdapter<BaseItem>()
    }

    /**
     * wordEditor is null until setupViews builds it and null again after onDestroyView.
     * applyWordColor does nothing while it is null.
     */
    var wordEditor: SelectionView? = null

    /** The colour list's adapter under the name the Java observer reads (LiveDataObserver kind 6). */
    fun getAdapter(): ItemAdapter<BaseItem> = colorAdapter

    companion object {
        /** Companion constant the Java observer reads (MultiplexObserver kind 6). */
        const val INITIAL_STATE = 0
    }

    override fun onViewCreatedExtra() {
        viewModel.colors.observe(viewLifecycleOwner) {
            colorAdapter.submitList(it)
        }
        viewModel.text.observe(viewLifecycleOwner) {
            // The SPANNABLE buffer type keeps the preview text spannable, so applyWordColor can
            // set colour spans on it.
            textPreview.setText(it, TextView.BufferType.SPANNABLE)
        }
        editorViewModel.selectedItem.observe(viewLifecycleOwner) { item ->
            (item as? TextSticker)?.let { viewModel.loadText(it) }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        colorAdapter.setClickListener(ColorWordItemClickListener(this))
        recyclerView.adapter = colorAdapter
        val builder = SelectionView.Builder(textPreview)
        builder.cursorColor = ContextCompat.getColor(requireContext(), R.color.color_cursor)
        builder.selectionColor = ContextCompat.getColor(requireContext(), R.color.color_selection_text_hightlight)
        builder.textSize = 24f
        wordEditor = SelectionView(builder).apply {
            // The colour list is redrawn whenever the word selection changes.
            selectListener = { colorAdapter.notifyDataSetChanged() }
        }
        val colorViewModel = viewModel
        // Default colours are built on the computation scheduler and delivered on the main thread.
        // The subscription is kept in the view model's disposables.
        val observer = Single.fromCallable { BaseItem.defaultColors() }
            .subscribeOn(SchedulerHolder.computation())
            .observeOn(SchedulerHolder.main())
            .subscribe({ colorViewModel.colors.value = it }, { it.printStackTrace() })
        colorViewModel.disposables.add(observer)
    }

    // Colors the selected words of the preview and stores the change in the view model
    fun applyWordColor(color: Int) {
        // range stays null when there is no SelectionView, or when the selection is empty and
        // there is no previous selection. In that case nothing is coloured.
        val range = wordEditor?.let { selectionView ->
            val current = selectionView.selection
            // An empty selection falls back to the previous one, which is consumed
            val selection = if (current.start.isDefault() && current.end.isDefault()
                && TextUtils.isEmpty(current.text)
            ) {
                (selectionView.previousSelection ?: return@let null).also { selectionView.previousSelection = null }
            } else {
                selectionView.selection
            }
            // Selection indices are shifted down by one and floored at 0. For example, a start
            // index of 1 and an end index of 4 give the pair (0, 3).
            val start: Int = selection.start.index - 1
            val end: Int = selection.end.index - 1
            Pair(if (start < 0) 0 else start, if (end < 0) 0 else end)
        }
        if (range != null) {
            val text = textPreview.text
            val builder = if (text is SpannableString) text else null
            val length = builder?.length ?: 0
            val clampedStart = range.first?.coerceAtMost(length) ?: 0
            // One is added to the end so the span includes the last selected character, and both
            // ends are clamped to the text length. With (0, 3) on a 10-character text, the span
            // covers 0 until 4. If the text is not a SpannableString, the length is 0 and no span
            // is set.
            val clampedEnd = ((range.second ?: 0) + 1).coerceAtMost(length)
            builder?.setSpan(
                ForegroundColorSpan(color),
                clampedStart,
                clampedEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val colorViewModel = viewModel
            // The view model gets the same clamped range, so the stored text matches the span
            // already shown. Its result is posted to text, and the observer then renders the
            // preview again.
            val observer = Single.fromCallable { colorViewModel.applyColor(clampedStart, clampedEnd, color) }
                .subscribeOn(SchedulerHolder.io())
                .observeOn(SchedulerHolder.main())
                .subscribe({ colorViewModel.text.value = it }, { it.printStackTrace() })
            colorViewModel.disposables.add(observer)
        }
    }

    /** Colours the selected words (the colour list's click listener calls this). */
    fun applyColor(color: Int) = applyWordColor(color)

    override fun onDestroyView() {
        // Before the view is destroyed, this hides the SelectionView, removes its pending runnable
        // and its touch, scroll and pre-draw listeners, and nulls its references to the text view,
        // context, handles and menu window.
        wordEditor?.let { selectionView ->
            selectionView.hide()
            selectionView.textView.removeCallbacks(selectionView.delayedRunnable)
            selectionView.textView.setOnTouchListener(null)
            if (selectionView.scrollChangedListener != null) {
                selectionView.viewTreeObserver.removeOnScrollChangedListener(selectionView.scrollChangedListener)
                selectionView.scrollChangedListener = null
            }
            if (selectionView.preDrawListener != null) {
                selectionView.viewTreeObserver.removeOnPreDrawListener(selectionView.preDrawListener)
                selectionView.preDrawListener = null
            }
            selectionView.selection.reset()
            selectionView.previousSelection = null
            selectionView.startHandle = null
            selectionView.endHandle = null
            selectionView.selectListener = null
            selectionView.context = null
            selectionView.textView = null
            selectionView.menuWindow = null
        }
        wordEditor = null
        super.onDestroyView()
    }

    override fun isBackgroundFilterEditor(): Boolean {
        return true
    }
}
