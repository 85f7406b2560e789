/*
 * Renders a colored border around a bitmap off the main thread and hands each finished result to
 * EffectResultConsumer, while exposing LiveData fields for the border panel. applyEffect disposes
 * any subscription still running before it starts a new one, so only the most recent request can
 * deliver a result. onCleared disposes that subscription and drops the cached bitmap.
 */
package app.border2

import android.graphics.Bitmap
import app.border.BorderResultFactory
import app.callbacks2.CategoryListConsumer
import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlin.jvm.internal.Lambda
import results.EffectResultConsumer
import schedulers.SchedulerHolder

class BorderEffectViewModel : BaseViewModel() {

  val borderItems = OneShotLiveData<List<BaseItem>?>()
  @JvmField
  val loadingFlag = OneShotLiveData<Boolean?>()
  @JvmField
  val errorFlag = OneShotLiveData<Boolean?>()

  @JvmField
  val selectedIndex = OneShotLiveData<Int?>()
  val effectResults = SingleEventLiveData<BorderResultFactory.Result>()

  /**
   * Built once, on first use, through EffectFactory, and then reused for every request.
   */
  private val effectFactory by lazy(EffectFactory)

  /**
   * The running render, which applyEffect replaces and onCleared disposes.
   */
  var disposable: ConsumerSingleObserver<BorderResultFactory.Result>? = null

  var cachedBitmap: Bitmap? = null

  /** The sticker's bitmap from before the last border was applied (set by EditorDispatcher kind 5). */
  @JvmField
  var previousBitmap: Bitmap? = null

  override fun onCleared() {
    cachedBitmap = null
    disposable?.dispose()
    super.onCleared()
  }

  /**
   * Work runs on the io scheduler and the result arrives on the main scheduler; errors go to
   * CategoryListConsumer.LOG_ERROR instead of the result consumer.
   */
  fun applyEffect(bitmap: Bitmap, color: Int, width: Float) {
    disposable?.let { it.dispose() }
    val single =
        effectFactory.createBorderResult(bitmap, cachedBitmap, width, color)
            .subscribeOn(SchedulerHolder.ioScheduler())
            .observeOn(SchedulerHolder.mainScheduler())
    val observer =
        ConsumerSingleObserver<BorderResultFactory.Result>(EffectResultConsumer(this, 1), CategoryListConsumer.LOG_ERROR)
    single.subscribe(observer)
    disposable = observer
  }

  /** A border of [color] and [width] around [bitmap], rendered in the background (see [applyEffect]). */
  fun applyBitmapBorder(bitmap: Bitmap, color: Int, width: Float) = applyEffect(bitmap, color, width)

  private object EffectFactory : Lambda<BorderResultFactory>(0), () -> BorderResultFactory {
    override fun invoke(): BorderResultFactory {
      return BorderResultFactory()
    }
  }
}
