/*
 * A style panel for the selected text-template sticker. It offers a list of template types, a
 * line-spacing seek bar and an invert switch. Dragging the bar re-renders with the flag false on
 * every change, and releasing it calls commitChanges, which renders once more with the flag true.
 * Tapping a template goes through onTemplateSelected, which may show a confirm dialog before
 * applyTemplate runs. applyTemplate either selects a new type or advances the current one's
 * variant. syncSelection copies the sticker's type, inversion and line spacing back into the list,
 * switch and progress holder.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.template.style

import android.os.Bundle
import android.widget.SeekBar
import app.adapter.flex.ItemAdapter
import app.model2.Tier
import app.editor.callbacks.EventDispatchConsumer
import clicklisteners.InvertClickListener
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import app.dialog.ui.ConfirmDialog
import errors.ErrorUtils
import app.editor.text.EditorTextFragment
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.font.model.TextType
import app.editor.handlers.ResultHandler
import app.editor.handlers.ResultUpdateConsumer
import app.collage.item.BaseItem
import app.collage.item.TextTemplateItem
import java.util.Objects
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import singles.FinallySingle
import kotlinx.android.synthetic.main.fragment_feature_text_template_style.*
import app.callbacks2.DecorLoader
import app.callbacks2.ListMapper
import app.callbacks2.RecentImageCache
import app.callbacks2.ScreenActionObserver
import app.dorverel.ErrorLogger
import util.MathUtil
import recycler.BitmapRecycler
import schedulers.SchedulerHolder
import input.filters.ProgressListenerBase
import app.sticker4.StickerItem
import app.ui.texttemplate.TemplateClickListener
import templatestyle.TemplateMapper
import app.ui.texttemplate.TextTemplateStyleViewModel
import templatestyle.UnlockTemplateListener

class TextTemplateStyleFragment : EditorTextFragment<TextTemplateStyleViewModel>(
    R.layout.fragment_feature_text_template_style,
    TextTemplateStyleViewModel::class.java
) {

    val styleAdapter: ItemAdapter<BaseItem> by lazy { ItemAdapter<BaseItem>(null, 3) }

    /**
     * Read live from the seek bar on every access. The progress is scaled into the range 0.005 to
     * 0.3 by MathUtil.progressToValue. syncSelection reverses this conversion with the same
     * bounds.
     */
    val lineSpacing: Float
        get() = MathUtil.progressToValue(skLineSpacing.progress, 0.005f, 0.3f)

    override fun onViewCreatedExtra() {
        super.onViewCreatedExtra()
        viewModel.items.observe(viewLifecycleOwner, ScreenActionObserver(this, 9))
        editorViewModel.selectedItem.observe(viewLifecycleOwner, ResultHandler(this, 8))

        skLineSpacing.setOnSeekBarChangeListener(object : ProgressListenerBase() {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress changes the user did not make are ignored, so setting the bar from code
                // does not re-render the sticker.
                if (fromUser) {
                    val item = editorViewModel.selectedItem.value as? StickerItem ?: return
                    val data = item.template ?: return
                    // If the stored typeId does not resolve to a TextType, nothing is rendered.
                    val type = TextType.fromId(data.typeId) ?: return
                    viewModel.updateTemplate(
                        data.text, data.variant, data.color, type, data.isInverted, lineSpacing, false
                    )
                }
            }

            // Releasing the bar stores the final spacing through commitChanges.
            override fun onStopTrackingTouch(bar: SeekBar?) {
                commitChanges()
            }
        })

        swInvert.setOnClickListener(InvertClickListener(this, 6))
    }

    override fun setupViews(bundle: Bundle?) {
        styleAdapter.mode = 1
        styleAdapter.setItemClickListener(TemplateClickListener(this))

        recyclerViewType.adapter = styleAdapter

        val vm = viewModel
        val recentImageCache = RecentImageCache.instance
        // Loading is deferred until subscription, and SingleMap converts the loaded list into
        // preview items.
        val decorListState = SingleFromCallable(DecorLoader.decorListLoader)
        val previewListMapper = SingleMap(decorListState, ListMapper.PREVIEW_LIST)

        val observerScheduler = SchedulerHolder.INSTANCE
        val single = previewListMapper.subscribeOn(observerScheduler.io()).observeOn(observerScheduler.main())

        // resultUpdateConsumer runs when the subscription starts. templateMapper is the action
        // given to FinallyObserver. EventDispatchConsumer receives the result, and
        // ErrorLogger.LOG_3 receives any failure.
        val resultUpdateConsumer = ResultUpdateConsumer(vm, 5)
        val templateMapper = TemplateMapper(vm, 0)
        val observer = ConsumerSingleObserver<Any>(EventDispatchConsumer(vm, 7), ErrorLogger.LOG_3)
        Objects.requireNonNull(observer, "observer is null")
        // Wraps the observer in the hook observers before subscribing
        try {
            // The inner observer is wrapped in a FinallyObserver together with templateMapper.
            val templateObserver = FinallySingle.FinallyObserver(observer, templateMapper)
            Objects.requireNonNull(templateObserver, "observer is null")
            try {
                // doOnSubscribe attaches resultUpdateConsumer to the chain before it subscribes.
                single.doOnSubscribe(resultUpdateConsumer).subscribe(templateObserver)
            } catch (error: NullPointerException) {
                throw error
            } catch (error: Throwable) {
                // A NullPointerException is rethrown as it is. Any other non-fatal throwable is
                // wrapped as the cause of a new NullPointerException. The outer try applies the
                // same rule again.
                ErrorUtils.throwIfFatal(error)
                val failure = NullPointerException("subscribeActual failed")
                failure.initCause(error)
                throw failure
            }
        } catch (error: NullPointerException) {
            throw error
        } catch (error: Throwable) {
            ErrorUtils.throwIfFatal(error)
            val failure = NullPointerException("subscribeActual failed")
            failure.initCause(error)
            throw failure
        }
        // Only the innermost observer is registered for disposal with the view model.
        vm.disposables.add(observer)
    }

    fun applyTemplate(type: TextType, position: Int) {
        val item = editorViewModel.selectedItem.value as? StickerItem ?: return
        val selected = styleAdapter.isSelected(position)
        // Tapping the selected template again moves to its next variant
        val variant = if (selected) 1L + item.template.variant else 1L
        viewModel.updateTemplate(
            item.template.text, variant, item.template.color, type, item.template.isInverted, lineSpacing
        )
        // An already selected position is not selected and scrolled to again.
        if (!selected) {
            selectPosition(position)
        }
    }

    /**
     * Renders the selected template once more with the current line spacing, this time stored as
     * an undo step (the drag before it rendered without one).
     */
    fun commitChanges() {
        val item = editorViewModel.selectedItem.value as? StickerItem ?: return
        val data = item.template
        val type = TextType.fromId(data.typeId) ?: return
        viewModel.updateTemplate(data.text, data.variant, data.color, type, data.isInverted, lineSpacing, true)
    }

    fun selectPosition(position: Int) {
        styleAdapter.selectPosition(position)
        BitmapRecycler.scrollToCenter(
            recyclerViewType, position, R.dimen._52sdp, R.dimen._4sdp, R.dimen._42sdp, 32
        )
    }

    fun syncSelection() {
        val items = viewModel.items.value ?: return
        val item = editorViewModel.selectedItem.value as? StickerItem ?: return
        val index = items.indexOfFirst {
            // Items are matched by type against the sticker's typeId. The first TextTemplateItem
            // with that type is selected, and if none matches the selection is cleared.
            it is TextTemplateItem && it.type == TextType.fromId(item.template.typeId)
        }
        if (index != -1) {
            selectPosition(index)
        } else {
            styleAdapter.clearSelection()
        }
        // The switch and line-spacing progress are updated even when no list entry matched.
        swInvert.isChecked = item.template.isInverted
        // The stored spacing is converted to progress with the same bounds as the getter, then
        // rounded to an int.
        val progress = Math.round(MathUtil.valueToProgress(item.template.lineSpacing, 0.005f, 0.3f))
        viewModel.lineSpacingProgress.update(progress)
    }

    /**
     * Always true, whatever the state.
     */
    fun isSubFeature(): Boolean {
        return true
    }

    /** The selected sticker changed (ResultHandler's default kind): the style list follows it. */
    fun refreshUi() = syncSelection()

    companion object {
        @JvmStatic
        fun onTemplateSelected(fragment: TextTemplateStyleFragment, item: TextTemplateItem, position: Int) {
            // Only works when hosted by EditorActivity. Otherwise the tap is ignored.
            val activity = fragment.activity as? EditorActivity ?: return
            // Non-free templates ask the user to support the app by watching ads first
            if (!item.tiers.contains(Tier.FREE) && activity.adsManager.shouldShowAds()) {
                val builder = ConfirmDialog.Builder(fragment.requireContext())
                builder.setTitle(R.string.title_support_show_ads)
                builder.setMessage(R.string.message_support_show_ads)
                builder.setPositiveButton(R.string.dlg_ok)
                builder.setNegativeButton(R.string.dlg_cancel)
                // The listener is given the fragment, activity, item and position, so it can apply
                // the template once the dialog is answered.
                builder.listener = UnlockTemplateListener(fragment, activity, item, position)
                val confirmDialog = builder.build()
                confirmDialog.show(fragment.childFragmentManager)
            } else {
                fragment.applyTemplate(item.type, position)
            }
        }
    }
}
