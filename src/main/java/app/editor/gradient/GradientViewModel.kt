/*
 * Renders the chosen gradient, either a colour gradient or an image asset, into a bitmap on the io
 * scheduler and delivers it on the main scheduler. Each successful load posts a Success result to
 * events; each failure posts a toast action with the error's localized message. Both load methods
 * share one subscription, so starting a load disposes the one still running and only the latest
 * request can report.
 */
package app.editor.gradient

import android.graphics.Bitmap
import app.blur.GradientBitmapSource
import app.blur.ImageBitmapSource
import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.gallevan.ElriTecEffect
import app.model.AssetItem
import app.model.ColorGradient
import schedulers.SchedulerHolder
import io.reactivex.disposables.Disposable

class GradientViewModel : BaseViewModel() {

  /**
   * Each source is built on the first load of its kind.
   */
  private val dataSource: Lazy<GradientBitmapSource> = lazy { GradientBitmapSource() }
  private val imageSource: Lazy<ImageBitmapSource> = lazy { ImageBitmapSource() }
  private var subscription: Disposable? = null

  val dataState = OneShotLiveData<ElriTecEffect>()
  val items = OneShotLiveData<List<BaseItem>>()
  val events = SingleEventLiveData<GradientResult>()

  /** One-off requests to the screen (a toast on a failed load). */
  val uiActions = SingleEventLiveData<UiAction>()

  fun uiAction(action: UiAction) = uiActions.setValue(action)

  fun loadImageGradient(data: AssetItem) {
    subscription?.dispose()
    imageSource.value.createBitmap(data.assetFilePath)
      .subscribeOn(SchedulerHolder.io())
      .observeOn(SchedulerHolder.main())
      .subscribe({
        // Success carries the asset path and no colour gradient, so observers can tell which kind
        // was loaded.
        events.setValue(GradientResult.Success(it, null, data.assetFilePath))
      }, {
        uiAction(UiAction.ShowToast(it.localizedMessage))
      }).also {
        subscription = it
        disposables.add(it)
      }
  }

  fun loadDataGradient(data: ColorGradient) {
    subscription?.dispose()
    dataSource.value.onCreateData(data)
      .subscribeOn(SchedulerHolder.io())
      .observeOn(SchedulerHolder.main())
      .subscribe({
        events.setValue(GradientResult.Success(it, data, null))
      }, {
        uiAction(UiAction.ShowToast(it.localizedMessage))
      }).also {
        subscription = it
        disposables.add(it)
      }
  }

  sealed class GradientResult {

    data class Success(val bitmap: Bitmap, val dataGradient: ColorGradient? = null, val imageGradient: String? = null) : GradientResult()

    object Idle : GradientResult()
  }
}
