package app.border2

import android.graphics.Bitmap
import app.border.BorderResultFactory
import app.callbacks2.CategoryListConsumer
import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import disposables.b_2
import fn.f_2
import kotlin.jvm.internal.Lambda
import results.EffectResultConsumer
import rx.SchedulerHolder

class BorderEffectViewModel : BaseViewModel() {

  val borderItems = OneShotLiveData<List<BaseItem>?>()
  val loadingFlag = OneShotLiveData<Boolean?>()
  val errorFlag = OneShotLiveData<Boolean?>()

  val selectedIndex = OneShotLiveData<Int?>()
  val effectResults = SingleEventLiveData<BorderResultFactory.BorderResult>()

  /**
   * Created on first use, so no factory exists until an effect is applied.
   */
  private val effectFactory by lazy(EffectFactory)

  /**
   * Holds the newest observer; each applyEffect call replaces it.
   */
  var disposable: f_2<BorderResultFactory.BorderResult>? = null

  var cachedBitmap: Bitmap? = null

  override fun onCleared() {
    // Drops the bitmap so the cleared view model keeps no reference to it.
    cachedBitmap = null
    super.onCleared()
  }

  fun applyEffect(bitmap: Bitmap, color: Int, width: Float) {
    // The previous observer goes to b_2.a before being replaced, so only the newest request is
    // kept.
    disposable?.let { b_2.a(it) }
    val single =
        effectFactory.createBorderResult(bitmap, cachedBitmap, width, color)
            .n(SchedulerHolder.ioScheduler())
            .j(SchedulerHolder.mainScheduler())
    val observer =
        f_2<BorderResultFactory.BorderResult>(EffectResultConsumer(this, 1), CategoryListConsumer.INSTANCE)
    single.a(observer)
    disposable = observer
  }

  private object EffectFactory : Lambda<BorderResultFactory>(0), () -> BorderResultFactory {
    override fun invoke(): BorderResultFactory {
      return BorderResultFactory()
    }
  }
}
