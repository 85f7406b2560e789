/*
 * Holds the font screen's observable state. loadFonts runs FontLoader on the io scheduler and
 * posts its list to fonts on the main scheduler. Load errors go to ErrorHandler.PRINT_STACK_NET
 * instead. The disposable is kept in the base class's disposables.
 */
package app.editor.textfonts

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.editor.callbacks.ErrorHandler
import io.reactivex.Single
import app.collage.item.BaseItem
import pricing.TierItemMapper
import schedulers.SchedulerHolder
import app.callbacks2.FontLoader

class FontsViewModel : BaseViewModel() {
    @JvmField
    val fonts = OneShotLiveData<List<BaseItem>>()
    val filteredFonts = OneShotLiveData<List<BaseItem>>()
    @JvmField
    val downloadResults = SingleEventLiveData<FontDownloadResult>()
    val selectionStates = SingleEventLiveData<FontSelectState>()
    val loadingStates = SingleEventLiveData<Boolean>()

    /**
     * The mapper is created on first access only.
     */
    val downloader by lazy { TierItemMapper() }

    fun loadFonts(loadDefault: Boolean) {
        disposables.add(
            Single.fromCallable(FontLoader(loadDefault))
                .subscribeOn(SchedulerHolder.io())
                .observeOn(SchedulerHolder.main())
                .subscribe({ fonts.setValue(it as List<BaseItem>) }, ErrorHandler.PRINT_STACK_NET)
        )
    }

    /**
     * The outcome of a font download: either the resulting font path or an error message.
     */
    sealed class FontDownloadResult {
        data class Success(val fontPath: String) : FontDownloadResult()
        data class Failed(val message: String) : FontDownloadResult()
    }

    sealed class FontSelectState {
        data class Success(val fontPath: String) : FontSelectState()
        object Cleared : FontSelectState()
    }
}
