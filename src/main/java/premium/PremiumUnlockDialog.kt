package premium

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import app.ads2.AdManager
import config.ids.AdIds
import app.dialog.CallbackDialogFragment
import app.ui.listeners.ObjectClickListener
import app.ui.listeners.TaggedClickListener
import com.allelix.foto.collagemaker.R
import java.util.LinkedHashMap

/**
 * A dialog that offers to unlock a premium function by watching
 * an ad or by going pro
 *
 */
class PremiumUnlockDialog :
    CallbackDialogFragment<PremiumUnlockDialog.PremiumUnlockListener>(R.layout.dialog_item_premium_unlock) {

    /**
     * Rewarded ad manager
     */
    @JvmField
    var rewardAdManager: AdManager? = null

    /**
     * When true, dismissing the dialog does not notify the callback
     */
    @JvmField
    var purchased: Boolean = false

    /**
     * Views already looked up by id
     */
    val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    override fun getThemeStyle() = R.style.Theme_CollageX

    /**
     * The casts are non-null, so each of these ids must exist in the dialog's layout once the view
     * is ready.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        findCachedView(R.id.buttonClose).let { it as AppCompatImageView }.setOnClickListener {
            callback?.onClosed()
            dismiss()
        }
        findCachedView(R.id.buttonWatchAds).let { it as FrameLayout }.setOnClickListener(TaggedClickListener(this, 6))
        findCachedView(R.id.buttonGoPro).let { it as FrameLayout }.setOnClickListener(ObjectClickListener(this, 8))
    }

    /**
     * Returns the view with the given id, looking it up in the root view on a cache miss
     */
    fun findCachedView(id: Int): View? {
        // A null lookup is not cached, so it is retried on the next call. Null is also returned
        // while the fragment has no view.
        var cached = viewCache[id]
        if (cached == null) {
            cached = this.view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /**
     * Updates UI to notify that rewarded ad isn't available
     */
    fun showRewardUnavailable() {
        Toast.makeText(
            requireContext(),
            R.string.reward_is_not_available,
            Toast.LENGTH_SHORT
        ).show()
        // The toast is shown every time. A reload is requested only when a manager is set and the
        // fragment is still attached to an activity.
        rewardAdManager?.let { manager ->
            val activity = activity ?: return
            manager.trackAdId(activity, AdIds())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Set purchased before dismissing to keep onDismissed from firing.
        if (!purchased) {
            callback?.onDismissed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, and clearing them stops them being
        // returned for a recreated view.
        viewCache.clear()
    }

    /**
     * Callback of the dialog that notifies dialog's events
     *
     */
    interface PremiumUnlockListener {
        /**
         * Called when the dialog is dismissed while [purchased] is false
         */
        fun onDismissed()

        fun onClosed()

        /**
         * Called by [PremiumUnlockCallback] right before the dialog is dismissed
         */
        fun onPurchaseRequested()
    }

    companion object {
        const val ZERO = 0

        /** Unused default of the dialog's click dispatch (TaggedClickListener kind 6). */
        const val DEFAULT_VALUE = 0
    }
}
