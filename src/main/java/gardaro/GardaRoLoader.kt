/*
 * Once an ad is closed, turns the background image view's drawable into a bitmap of its intrinsic
 * size and passes it to a CutOutTask. The task also gets the activity's repository value, the
 * shape view's size and its shape item. It runs on the io scheduler after the image helper
 * completes, and the result is delivered on the main scheduler. The observer is added to the view
 * model's disposables so it can be disposed together with them.
 */
package gardaro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.Size
import androidx.appcompat.widget.AppCompatImageView
import app.ads2.AdDismissCallback
import app.callbacks2.MultiCaseHandler
import app.editor.callbacks.ActionRunnable
import app.editor.callbacks.ErrorLoggingConsumer
import app.editor.callbacks.ResultDispatchConsumer
import app.bitmap.CutOutTask
import app.collage.util.CollageUtils
import app.collage.util.DraftStorage
import com.allelix.foto.collagemaker.R
import com.gardaro.ShapeView
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.GardaRoActivity
import java.util.Objects
import schedulers.SchedulerHolder

internal class GardaRoLoader(
    private val activity: GardaRoActivity
) : AdDismissCallback {

    override fun onAdClosed() {
        val imageHelper = CollageUtils.createViewHelper(activity.findViewById<AppCompatImageView>(R.id.imageBackground)!!)
        val maskRenderer = activity.repository.value
        // This is the shape view's current laid-out size; before layout, both width and height are
        // 0.
        val canvasSize = Size(activity.findViewById<ShapeView>(R.id.shapeView)!!.width, activity.findViewById<ShapeView>(R.id.shapeView)!!.height)
        val drawable = activity.findViewById<AppCompatImageView>(R.id.imageBackground)!!.drawable
        // If the image view has no drawable, no work is started.
        if (drawable != null) {
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // A bitmap drawable reuses its bitmap and makes a scaled copy only when the intrinsic
            // size differs; for example, an intrinsic size of 200x100 over a 400x200 bitmap gives
            // a new 200x100 bitmap.
            val bitmap = if (drawable is BitmapDrawable) {
                if (drawable.bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                } else if (width != drawable.bitmap.width || height != drawable.bitmap.height) {
                    Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                } else {
                    drawable.bitmap
                }
            } else {
                // Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size.
                // Their bounds are saved first and restored after drawing, so the drawable's
                // on-screen placement stays the same.
                val rect = drawable.bounds
                val left = rect.left
                val top = rect.top
                val right = rect.right
                val bottom = rect.bottom
                val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                drawable.setBounds(0, 0, width, height)
                drawable.draw(Canvas(b))
                drawable.setBounds(left, top, right, bottom)
                b
            }
            val shapeItem = activity.findViewById<ShapeView>(R.id.shapeView)!!.shapeItem

            // If no shape is set on the shape view, no cut-out is started.
            if (shapeItem != null) {
                val cutoutFile = CutOutTask(
                    maskRenderer,
                    canvasSize,
                    bitmap,
                    shapeItem
                )
                // SingleDelayWithCompletable subscribes to the callable only after imageHelper
                // completes; subscription starts on the io scheduler and results are observed on
                // the main scheduler.
                val source = (DraftStorage().buildObservable(
                    io.reactivex.internal.operators.single.SingleDelayWithCompletable(
                        io.reactivex.internal.operators.single.SingleFromCallable(cutoutFile),
                        imageHelper
                    )
                ) as io.reactivex.Single<*>).subscribeOn(SchedulerHolder.ioScheduler)
                    .observeOn(SchedulerHolder.mainScheduler)
                val multiCaseHandler = MultiCaseHandler(
                    activity,
                    6
                )
                val actionRunnable = ActionRunnable(
                    activity,
                    2
                )
                // Successful results go to ResultDispatchConsumer, and errors go to
                // ErrorLoggingConsumer.withGardaRo.
                val observer = io.reactivex.internal.observers.ConsumerSingleObserver(
                    ResultDispatchConsumer(
                        activity,
                        5
                    ), ErrorLoggingConsumer.withGardaRo
                )
                Objects.requireNonNull(observer, "observer is null")
                // Subscribes through doOnSubscribe (the handler gets the disposable) and doFinally
                // (the runnable runs once the single ends), as RxJava's operators do.
                source.doOnSubscribe(multiCaseHandler).doFinally(actionRunnable).subscribe(observer)
                // The observer is itself a Disposable, so adding it here lets the view model
                // dispose it along with its other subscriptions.
                activity.featureViewModel.disposables.add(observer)
            }
        }
    }
}
