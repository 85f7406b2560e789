/*
 * Shows the font list for text stickers and applies the chosen font to the selected TextSticker.
 * The view model's fontsList fills the adapter. The entry whose path matches the sticker's
 * fontPath is highlighted, and clicks go through handleFontSelection. That method either shows the
 * premium lock or fetches the font on the io scheduler, and fontLoadEvent then hands a path to
 * applyFontPath. Fonts imported through the content picker come back in onActivityResult. Rx
 * results are observed on main, and subscriptions are registered with the view model so they can
 * be disposed there.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.editor.ui.BaseEditorFragment
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.addFontEvent
import app.model.FontResponse
import app.collage.item.BaseItem
import app.collage.item.FontAssetItem
import app.collage.item.FontProgressItem
import app.collage.item.LocalFontItem
import app.collage.item.RemoteFontItem
import fontrepo.FontRepository
import kotlinx.android.synthetic.main.fragment_feature_text_fonts.recyclerView
import app.adapter.flex.ItemAdapter
import app.listener2.AdapterAttachListener
import app.editor.callbacks.LockData
import billing.PremiumBilling
import app.model2.Tier
import schedulers.SchedulerHolder
import app.sticker3.TextSticker
import app.editor.textfonts.FontDeleteClickListener
import app.editor.textfonts.FontItemClickListener
import app.editor.textfonts.FontsViewModel
import app.photo.AppUtils
import recycler.scrollToItem
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import singles.FinallySingle

class TextFontsFragmentEditor : BaseEditorFragment<FontsViewModel>(
    R.layout.fragment_feature_text_fonts,
    FontsViewModel::class.java
) {

    val adapter by lazy { ItemAdapter<BaseItem>() }

    companion object {
        const val DEFAULT_INDEX = 0

        // Request codes handled in onActivityResult
        private const val REQUEST_IMPORT_FONT = 111
        private const val REQUEST_RELOAD_FONTS = 112
    }

    /**
     * Turns on paged loading with a threshold of 5 and passes FontProgressItem.ID along with the
     * listener; the next page is requested from onAdapterDetached, while onAdapterAttached does
     * nothing.
     */
    fun setupAdapter() {
        adapter.setLoadThreshold(5)
        adapter.enableLoadMore()

        adapter.setLoadMoreListener(object : AdapterAttachListener {
            override fun onAdapterAttached(adapter: ItemAdapter<*>) {

            }

            override fun onAdapterDetached(adapter: ItemAdapter<*>) {
                // Loads the next page of fonts
                val model = viewModel
                // Each page is converted by toItems and appended rather than replacing the list; a
                // failure is only printed, so the list stays as it was.
                val mapped = FontRepository.fetchFonts().map { fonts -> model.toItems(fonts) }
                val scheduled = mapped.subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
                val observer = ConsumerSingleObserver<List<BaseItem>>({ items -> model.appendItems(items) }, { error -> error.printStackTrace() })
                scheduled.subscribe(observer)
                // The observer is registered in the view model's disposables so the request can be
                // disposed from there.
                model.disposables.add(observer)
            }
        }, FontProgressItem.ID)
    }

    /** The selected sticker changed (ActionMapper's default kind): the font list follows it. */
    fun refreshUi() = highlightSelectedFont()

    /**
     * setupAdapter is called inside apply but is a fragment member; the initial loadFonts passes
     * false, unlike the reloads after an import or a premium purchase, which pass true.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.apply {
            selectionMode = 1
            addListener(FontItemClickListener(this@TextFontsFragmentEditor))
            addListener(FontDeleteClickListener(this@TextFontsFragmentEditor))

            setupAdapter()
        }

        recyclerView.adapter = adapter

        viewModel.loadFonts(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_IMPORT_FONT -> {
                val uri = data?.data
                if (uri == null) {
                    AppUtils.showToast(requireContext(), getString(R.string.error_can_not_get_file))
                    return
                }
                // The import and absolutePath run on io; only the resulting path or the error
                // reaches the view model, on main.
                val model = viewModel
                model.addDisposable(
                    Single.fromCallable { FontRepository.importFont(uri) }
                        .map { file -> file.absolutePath }
                        .subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
                        .subscribe({ path -> model.onFontImported(path) }, { error -> model.onFontImportFailed(error) })
                )
            }
            REQUEST_RELOAD_FONTS -> {
                viewModel.loadFonts(true)
            }

        }
    }

    /**
     * Any list containing Tier.PREMIUM shows the lock under key "text.font.id" and hides the
     * editor buttons. Otherwise getFont runs on io and is paired with showInputTextEditor.
     * doOnSubscribe fires when subscribe is called here, before the download starts, and doFinally
     * runs after success, error or disposal. Example: a fontItemClickEvent passes an empty list,
     * so the lock branch is never taken and (font, true) reaches onFontDownloaded.
     */
    fun handleFontSelection(
        item: FontResponse.FontItem,
        requiredTiers: List<Tier>,
        showInputTextEditor: Boolean
    ) {
        if (requiredTiers.contains(Tier.PREMIUM)) {
            editorViewModel.showLockedFeature(LockData("text.font.id", requiredTiers))
            editorViewModel.setButtonsVisible(false)
        } else {
            val model = viewModel
            model.addDisposable(
                Single.fromCallable { FontRepository.getFont(item) }
                    .map { font -> font to showInputTextEditor }
                    .subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
                    .doOnSubscribe { model.onDownloadStarted(item) }
                    .doFinally { model.onDownloadFinished() }
                    .subscribe({ result -> model.onFontDownloaded(result) }, { error -> model.onFontDownloadFailed(error) })
            )
        }
    }

    override fun onViewCreatedExtra() {
        // textFontsActive turns false on ON_STOP, not ON_PAUSE, so it stays true while the
        // fragment is paused but still visible.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun resume() {
                editorViewModel.textFontsActive.setValue(true)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun stop() {
                editorViewModel.textFontsActive.setValue(false)
            }
        })

        // All observers below are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel.fontsList.observe(viewLifecycleOwner) {
            adapter.updateDataSet(it)
        }

        editorViewModel.currentComponent.observe(viewLifecycleOwner) {
            highlightSelectedFont()
        }

        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            scrollToPosition(it)
        }

        editorViewModel.subscribeEditorResult.observe(viewLifecycleOwner) {
            resetEditor()
        }

        editorViewModel.addFontEvent.observe(viewLifecycleOwner) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
            startActivityForResult(intent, REQUEST_IMPORT_FONT)
        }

        viewModel.fontItemClickEvent.observe(viewLifecycleOwner) { item ->
            handleFontSelection(item, listOf(), true)
        }

        viewModel.fontLoadEvent.observe(viewLifecycleOwner) { path ->
            applyFontPath(path)
        }
    }

    /**
     * Does nothing unless a TextSticker is selected. The renderer is refreshed and updateFont runs
     * before triggerResult, so the result is published after the new font is applied.
     */
    fun applyFontPath(path: String) {
        val sticker = editorViewModel.currentComponent.value as? TextSticker ?: return
        sticker.state.fontPath = path
        sticker.renderer.refresh()
        sticker.updateFont(true)
        editorViewModel.triggerResult()
        resetEditor()
    }

    /**
     * An empty adapter returns early, and no TextSticker clears the selection. Local and asset
     * fonts must match fontPath exactly, while remote fonts match when fontPath contains their
     * fileName. For example, fontPath "/fonts/A.ttf" selects a RemoteFontItem whose fileName is
     * "A.ttf". When nothing matches, indexOfFirst gives -1.
     */
    fun highlightSelectedFont() {
        if (adapter.itemCount == 0) {
            return
        }
        val sticker = editorViewModel.currentComponent.value as? TextSticker

        if (sticker == null) {
            adapter.clearSelection()
            return
        }

        val index = adapter.items.indexOfFirst { item ->
            when {
                item is LocalFontItem -> item.font.path == sticker.state.fontPath
                item is FontAssetItem -> item.font.path == sticker.state.fontPath
                else -> item is RemoteFontItem && sticker.state.fontPath.contains(item.data.fileName)
            }
        }
        scrollToPosition(index)
    }

    /**
     * An index of -1 clears the selection. Any other index is both selected and scrolled to, with
     * the three dimension resources passed to scrollToItem.
     */
    fun scrollToPosition(index: Int) {
        if (index == -1) {
            adapter.clearSelection()
        } else {
            adapter.select(index)
            recyclerView.scrollToItem(
                index,
                R.dimen._52sdp,
                R.dimen._4sdp,
                R.dimen._46sdp
            )
        }
    }

    override fun onLiveDataChanged() {
        // Nothing happens unless PremiumBilling reports a purchase.
        if (PremiumBilling.isPremiumPurchased()) {
            // Refreshes the fonts once premium is active, the list is disabled meanwhile
            val scheduled = Single.fromCallable { PremiumBilling.restorePurchases(requireContext()) }
                .subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
            // A successful restore reloads the list with loadFonts(true); an error is only
            // printed.
            val observer = ConsumerSingleObserver<Any>({ viewModel.loadFonts(true) }, { error -> error.printStackTrace() })
            // The wrapper re-enables the list after success or error, undoing the disable done in
            // doOnSubscribe.
            val finallyObserver = FinallySingle.FinallyObserver(observer) { recyclerView.isEnabled = true }
            scheduled.doOnSubscribe { recyclerView.isEnabled = false }.subscribe(finallyObserver)
            viewModel.disposables.add(observer)
        }
    }
}
