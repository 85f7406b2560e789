/*
 * Blocks the screen with a full-screen dialog while the device is offline, offering shortcuts to
 * Wi-Fi and data-roaming settings and a Later button that stays disabled through a countdown. An
 * observer on the process lifecycle drives it: each resume re-registers a
 * NetworkConnectivityMonitor listener and either dismisses at once when already connected or
 * continues the countdown, and each pause drops the listener and pending steps. A connection
 * report from the listener also dismisses the dialog, and both online paths log the same analytics
 * event. Attach and detach add and remove the observer.
 */
package go.app.sdk.dialog

import android.content.Context
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.analytics.FirebaseAnalytics
import com.allelix.foto.collagemaker.R

import offline.OfflineConfig

import ads.consent.NetworkConnectivityMonitor

import androidx.appcompat.app.AppCompatDialog

class OfflineDialog(
    @JvmField val activity: Activity,
    private val networkManager: NetworkConnectivityMonitor?,
    private val config: OfflineConfig,
    private val onLater: () -> Unit
) : AppCompatDialog(activity, R.style.ThemeFullScreenDialog) {

    /**
     * Carries across pauses, so the countdown continues from where it stopped rather than
     * restarting.
     */
    private var remainingMillis = config.countdownMillis

    private val handler = Handler(Looper.getMainLooper())

    /** The activity the dialog was opened from (app.clicks.ClickDispatcher kind 7 opens settings with it). */
    val hostContext: Context?
        get() = activity

    /**
     * A newly added lifecycle observer is brought up to the current state, so when the app is
     * already resumed at attach time onResume runs at once and starts the countdown.
     */
    private val observer = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {}

        override fun onDestroy(owner: LifecycleOwner) {}

        override fun onStop(owner: LifecycleOwner) {}

        // Stops listening and counting while the app is in the background.
        override fun onPause(owner: LifecycleOwner) {
            unregisterNetworkListener()
            handler.removeCallbacksAndMessages(null)
        }

        override fun onStart(owner: LifecycleOwner) {}

        override fun onResume(owner: LifecycleOwner) {
            // Removing first keeps the listener from being registered twice across repeated
            // resumes.
            unregisterNetworkListener()
            networkManager?.addListener(listener)
            if (networkManager?.connected == true) {
                dismiss()
                val context = context
                try {
                    FirebaseAnalytics.getInstance(context.applicationContext)
                        .logEvent("sdk_offline_prevention_online_success", null)
                } catch (e: Throwable) { }
                return
            }
            // Starts a new chain of one-second steps; pause cleared any earlier chain, so only one
            // runs at a time.
            updateCancelCountdown()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.offline_dialog)
        setCancelable(false)

        setOnDismissListener { }

        config.title?.let { requireViewById<AppCompatTextView>(R.id.tvTitle).text = it }
        config.message?.let { requireViewById<AppCompatTextView>(R.id.tvMessage).text = it }

        requireViewById<TextView>(R.id.tvWifi).setOnClickListener {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            activity.startActivity(intent)
        }
        requireViewById<TextView>(R.id.tvCellular).setOnClickListener {
            val intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
            activity.startActivity(intent)
        }
        requireViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onLater.invoke()
        }
        // Disabled at first; updateCancelCountdown enables it when the time runs out.
        requireViewById<TextView>(R.id.tvCancel).isEnabled = false
        requireViewById<TextView>(R.id.tvCancel).alpha = 0.5f

        try {
            FirebaseAnalytics.getInstance(activity.applicationContext)
                .logEvent("sdk_offline_prevention_impression", null)
        } catch (e: Throwable) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        handler.removeCallbacksAndMessages(null)
        unregisterNetworkListener()
    }

    /**
     * Registered between resume and pause; only a report of being connected acts.
     */
    private val listener = object : NetworkConnectivityMonitor.NetworkListener {
        override fun onConnectionChanged(isConnected: Boolean) {
            if (isConnected) {
                dismiss()
                val context = context
                try {
                    FirebaseAnalytics.getInstance(context.applicationContext)
                        .logEvent("sdk_offline_prevention_online_success", null)
                } catch (e: Throwable) { }
            }
        }
    }

    // Keeps the cancel button disabled until the countdown runs out.
    @SuppressLint("SetTextI18n")
    private fun updateCancelCountdown() {
        // With 3000 ms the label shows the later text with (3), (2), (1); when remainingMillis is
        // 0 the next value is -1000, so the button is enabled with the plain label.
        val newRemainingMs = remainingMillis - 1000L
        if (newRemainingMs < 0) {
            requireViewById<TextView>(R.id.tvCancel).isEnabled = true
            requireViewById<TextView>(R.id.tvCancel).alpha = 1f
            requireViewById<TextView>(R.id.tvCancel).text = activity.getString(R.string.sdk_later)
            return
        }

        requireViewById<TextView>(R.id.tvCancel).text = "${activity.getString(R.string.sdk_later)} (${remainingMillis / 1000})"
        handler.postDelayed({
            remainingMillis = newRemainingMs
            updateCancelCountdown()
        }, 1000L)
    }

    /**
     * Used on pause, resume and detach, and public so code outside the dialog can also stop the
     * connection updates.
     */
    fun unregisterNetworkListener() {
        networkManager?.removeListener(listener)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
