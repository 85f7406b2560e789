/*
 * Shows a native ad full-screen in a dialog, taking the ad from a NativeAdWrapper and drawing it
 * with NativeAdRenderer into the layout's container. onCreate closes the dialog through a posted
 * dismiss whenever the container or the ad is missing or loading and rendering throw; otherwise it
 * runs a countdown before revealing the close button. The ad's own close callback only marks
 * dismissPending, and an observer added to the host lifecycle on attach performs the dismiss on
 * the next resume. Each dismissal releases the ad and calls onClose, and detaching removes the
 * observer, pending posts and the ad.
 */
package go.app.sdk.ads.admob.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.firebase.analytics.FirebaseAnalytics
import com.allelix.foto.collagemaker.R

import kotlin.jvm.internal.Ref

import ads.NativeAdRenderer
import app.ads2.AdStyle
import app.ads3.AdCallbackHolder
import app.ads3.NativeAdWrapper

import androidx.appcompat.app.AppCompatDialog

class NativeInterDialog(
    context: Context,
    private val hostLifecycle: Lifecycle,
    private val nativeWrapper: NativeAdWrapper,
    private val onClose: () -> Unit
) : AppCompatDialog(context, R.style.ThemeFullScreenDialog) {
    /**
     * Passed as useCache when the ad is loaded.
     */
    private val autoLoad = true
    private val adViewLazy = lazy { NativeAdRenderer() }
    private lateinit var adContainer: ViewGroup
    private var nativeAd: AdCallbackHolder? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var lifecycleObserver: DefaultLifecycleObserver? = null
    /**
     * Set by the ad's close callback and cleared by the lifecycle observer once it dismisses.
     */
    private var dismissPending = false

    /**
     * Destroys the held ad's analytics and drops its close callback, so a released ad can no
     * longer mark the dialog for closing.
     */
    private fun clearAd() {
        nativeAd?.analytics?.destroy()
        nativeAd?.onCloseCallback = null
        nativeAd = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null check keeps the observer from being added twice if the dialog is attached again
        // before it is detached.
        if (lifecycleObserver == null) {
            val o = object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {}

                override fun onDestroy(owner: LifecycleOwner) {}

                override fun onStop(owner: LifecycleOwner) {}

                override fun onPause(owner: LifecycleOwner) {}

                override fun onStart(owner: LifecycleOwner) {}

                override fun onResume(owner: LifecycleOwner) {
                    // Closing is deferred to resume, so the dialog is dismissed once the host is
                    // back in front.
                    if (dismissPending) {
                        dismissPending = false
                        dismiss()
                    }
                }
            }
            hostLifecycle.addObserver(o)
            lifecycleObserver = o
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.native_inter_dialog)
        setCancelable(false)
        // Any way of closing passes through here, so the ad is released and the caller is told on
        // every dismissal.
        setOnDismissListener {
            clearAd()
            onClose()
        }

        // show() is still running here and dismiss() does nothing until it ends, so the closes below
        // are posted; they run after the caller has set its dismiss listener.
        // Without the container nothing can be rendered, so the dialog closes.
        adContainer = findViewById<ViewGroup>(R.id.inter_native_container)
            ?: run { mainHandler.post { dismiss() }; return }

        if (!nativeWrapper.isAvailable()) {
            mainHandler.post { dismiss() }
            return
        }

        try {
            val adHolder = nativeWrapper.loadAd(context, useCache = autoLoad)
                ?: run { mainHandler.post { dismiss() }; return }
            // Releases any earlier ad before holding the new one.
            clearAd()
            nativeAd = adHolder
            // The dialog is closed on the next q lifecycle event after this callback runs.
            adHolder.onCloseCallback = {
                dismissPending = true
            }
            val adView = adViewLazy.value
            adView.render(
                adContainer,
                11,
                adHolder.analytics,
                AdStyle(
                    "#BF000000",
                    0,
                    "#FFFFFF",
                    "#808080",
                    "#808080",
                    "#FFFFFF",
                    "#FFFFFF",
                    "#FFFFFF",
                    R.drawable.native_inter_cta_background,
                    R.drawable.top_left_corner_ad_label_background,
                    "#ffffff"
                )
            )

            // A Ref holds the remaining time so the nested countdown function and its posted
            // lambdas share one mutable value.
            val countdownMs = Ref.LongRef().apply { element = 4000L }
            val closeButton = findViewById<View>(R.id.native_inter_close_button) ?: return
            val countdownText = findViewById<TextView>(R.id.native_inter_countdown) ?: return

            closeButton.setOnClickListener { dismiss() }
            closeButton.visibility = View.GONE
            countdownText.visibility = View.VISIBLE

            // Counts down once per second, then swaps the countdown for the close button.
            fun updateCountdown() {
                // With 4000 ms the text reads 4, 3, 2, 1 at one-second steps; when element reaches
                // 0, newMs is -1000 and the close button appears, about four seconds after the
                // first call.
                val newMs = countdownMs.element - 1000L
                if (newMs < 0) {
                    closeButton.visibility = View.VISIBLE
                    countdownText.visibility = View.GONE
                    return
                }
                countdownText.text = (countdownMs.element / 1000).toString()
                mainHandler.postDelayed({
                    countdownMs.element = newMs
                    updateCountdown()
                }, 1000L)
            }

            updateCountdown()
        } catch (e: Throwable) {
            mainHandler.post { dismiss() }
            return
        }
        // Reached only when the ad was rendered and both countdown views were found, since every
        // other path returns early; an analytics failure is swallowed.
        try {
            FirebaseAnalytics.getInstance(context.applicationContext)
                .logEvent("sdk_native_impression", null)
        } catch (e: Throwable) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleObserver?.let { hostLifecycle.removeObserver(it) }
        lifecycleObserver = null
        // Drops pending countdown steps and posted dismisses so none runs on a detached dialog.
        mainHandler.removeCallbacksAndMessages(null)
        clearAd()
    }
}
