package viewrx

import android.view.View
import io.reactivex.Completable

/** Rx views of view events. */
object ViewRx {
    /**
     * Completes at the view's next layout pass (a layout is requested on subscribe). Subscribe on
     * the main thread.
     */
    @JvmStatic
    fun layoutCompletable(view: View): Completable = Completable.create { emitter ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                emitter.onComplete()
            }
        }
        view.addOnLayoutChangeListener(listener)
        emitter.setCancellable { view.removeOnLayoutChangeListener(listener) }
        view.requestLayout()
    }
}
