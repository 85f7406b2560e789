/*
 * A launch screen that either shows a first-run welcome with terms and privacy text and a
 * get-started button, or goes straight into loading. Loading requests ads from two loaders and
 * posts a timed runnable on the main handler. showAdThenNavigate then shows the primary ad, else
 * the secondary, else none, and every path ends in signalNavigation. The navigation event is
 * observed in onCreate to open language selection and finish. isStarted and resumePending defer
 * showing an ad while the activity is stopped.
 */
package com.allelix.foto.collagemaker.ui.feature.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import app.adrequests.AdConfig
import app.adrequests.AdInitParams
import app.ads2.AdCloseCallback
import app.ads2.AdDismissCallback
import app.ads2.AdManager
import app.ads2.AdNetwork
import adunit.AdUnitIds
import app.dialog2.BaseProgressActivity
import app.ratio.GetStartedClickListener
import app.language.ConfigFetcher
import app.remoteconfig.FetchCompleteListener
import app.review.ReviewRegistry
import app.startup.AdController
import app.timer.SplashTimerRunnable
import app.util.hide
import app.util.makeInvisible
import app.util.show
import billing.PremiumBilling
import com.google.android.material.button.MaterialButton
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.allelix.foto.collagemaker.App
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageActivity
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import com.applovin.exoplayer2.analytics.NetworkCheckCallback

class SplashActivity : BaseProgressActivity(R.layout.fragment_splash) {

    companion object {
        const val DEFAULT_INDEX = 0

        /** The review flow request of this process, kept across splash instances. */
        var reviewTask: Task<ReviewInfo>? = null
    }

    private val viewCache = LinkedHashMap<Int, View>()

    private val splashViewModel: SplashViewModel by viewModels()

    fun getViewModel(): SplashViewModel {
        return splashViewModel
    }

    /**
     * Runs posted runnables on the UI thread; startLoading and onDestroy clear it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Each loader gets a lambda that is false once premium is purchased, plus this activity's
     * lifecycle; both are destroyed in onDestroy.
     */
    private val adLoaderPrimary = AdManager(
        { !PremiumBilling.isPremiumPurchased() },
        AdNetwork.ADMOB,
        lifecycle,
    )

    private val adLoaderSecondary = AdManager(
        { !PremiumBilling.isPremiumPurchased() },
        AdNetwork.ADMOB,
        lifecycle,
    )



    /**
     * True once either loader has an ad that can be shown now; the loading timer stops early then.
     */
    fun isAdReady(): Boolean = adLoaderPrimary.canShowAd(true) || adLoaderSecondary.isAdReady(true)

    /**
     * The observer registered in onCreate reacts to this value and leaves the splash.
     */
    public fun signalNavigation() {
        getViewModel().navigationEvent.setValueForAll(true)
    }

    /**
     * When stopped, the request is parked in resumePending and replayed by onResume. With an ad
     * shown, navigation waits for that ad's close callback. The secondary loader is tried only
     * when the primary cannot show.
     */
    public fun showAdThenNavigate() {
        if (!isStarted) {
            resumePending = true
            return
        }
        if (adLoaderPrimary.canShowAd(true)) {
            adLoaderPrimary.showAd(this, false, object : AdDismissCallback {
                override fun onAdClosed() {
                    signalNavigation()
                }
            })
            return
        }

        if (adLoaderSecondary.isAdReady(true)) {
            adLoaderSecondary.showAdThen(this, object : AdCloseCallback {
                override fun onClosed() {
                    signalNavigation()
                }
            })
        } else {
            signalNavigation()
        }
    }

    /**
     * isStarted is set in onCreate and onStart and cleared in onStop; resumePending is set only by
     * showAdThenNavigate and consumed by onResume.
     */
    private var resumePending = false
    private var isStarted = false

    /**
     * Swaps the welcome UI for a progress state and starts both ad loads at once, before any
     * waiting.
     */
    public fun startLoading(showAd: Boolean) {
        findCachedView<MaterialButton>(R.id.buttonGetStarted)!!.makeInvisible()
        findCachedView<ProgressBar>(R.id.progress_bar)!!.show()
        findCachedView<TextView>(R.id.tvDesc)!!.setText(R.string.loading_splash)
        findCachedView<TextView>(R.id.tvTitle)!!.hide()

        adLoaderPrimary.requestAd(this, AdConfig().apply {
            setAdUnitId(AdUnitIds.primaryUnit)
        })

        adLoaderSecondary.prepareAd(this, AdInitParams().apply {
            adUnit = AdUnitIds.secondaryUnit
        })


        // Example: showAd true gives a 6,000 ms budget and a runnable first run after 250 ms;
        // showAd false gives 0, so the branch below signals navigation at once without waiting for
        // ads.
        var timerDelay: Long = if (showAd) 6_000 else 0

        // Drops any runnable left from an earlier call, so two timers never run together.
        handler.removeCallbacksAndMessages(null)
        if (timerDelay <= DEFAULT_INDEX.toLong()) {
            if (showAd) showAdThenNavigate() else signalNavigation()
        } else {
            // A mutable box holding the remaining budget, handed to the runnable so it can change
            // the value across runs.
            val progressHelper = Ref.LongRef().apply { element = timerDelay }

            handler.postDelayed(
                SplashTimerRunnable(progressHelper, showAd, this),
                250,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isStarted = true
        AdController.consentRequired = true

        // ConfigCallback holds the activity weakly and asks App to load remote configs when the
        // fetch completes.
        val configCallback = ConfigCallback(this)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener(FetchCompleteListener(configCallback))

        // Ask for the in-app review flow once the rating conditions are met
        // Both are set up by App; review prompts are off when they are missing or disabled.
        val reviewConfig = ReviewRegistry.config
        val reviewPrefs = ReviewRegistry.prefs
        // Example: with minLaunches 3 and minDays 2, a user at 5 launches, installed 3 days ago
        // and reminded 1 day ago fails only the last check, so no request is made.
        val shouldRequestReview = if (reviewConfig == null || reviewPrefs == null || !reviewConfig.enabled) {
            false
        } else {
            val launchTimes = reviewPrefs.getPrefs().getInt("launch_times", 0)
            if (launchTimes >= reviewConfig.minLaunches) {
                val installDate = reviewPrefs.getPrefs().getLong("install_date", 0L)
                val sinceInstall = System.currentTimeMillis() - installDate
                if (sinceInstall >= TimeUnit.DAYS.toMillis(reviewConfig.minDays.toLong())) {
                    // This key holds a timestamp compared with now; when absent, the interval
                    // check passes. The reminder waits the same number of days as the install.
                    val lastRemind = reviewPrefs.getPrefs().getLong("remind_interval", 0L)
                    System.currentTimeMillis() - lastRemind >=
                        TimeUnit.DAYS.toMillis(reviewConfig.minDays.toLong())
                } else {
                    false
                }
            } else {
                false
            }
        }
        // A new flow is requested when none exists yet or the previous one has not completed; once
        // one completes, later splash screens in this process skip it.
        if (shouldRequestReview && reviewTask?.isComplete != true) {
            val reviewManager = ReviewManagerFactory.create(applicationContext)
            reviewTask = reviewManager.requestReviewFlow()
            // The task itself is kept for the process; its result is read when the flow launches.
            reviewTask?.addOnCompleteListener(NetworkCheckCallback(this))
        }

        // LiveData delivers to this observer only while the activity is at least started.
        // Any value, even false, moves on to language selection. Finishing the splash keeps back
        // navigation from returning to it.
        getViewModel().navigationEvent.observe(this) {
            startActivity(Intent(this, SelectLanguageActivity::class.java))
            finish()
        }

        // A missing key counts as first run; returning users skip the welcome and load with ads
        // allowed.
        val isFirstTime = getViewModel().pref.getBoolean(
            "pref_first_time_install_app",
            true
        )
        if (!isFirstTime) {
            startLoading(true)
        } else {

            // The text is welcome_desc_st1, a space, the term link, a space, welcome_desc_st2, a
            // newline and the privacy link; each span runs from the length before its append to
            // the length after.
            val spannable = SpannableStringBuilder()
            spannable.append(getString(R.string.welcome_desc_st1))
            spannable.append(" ")

            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {}
            }

            var startIndex = spannable.length
            spannable.append(getString(R.string.term))
            // SPAN_INCLUSIVE_EXCLUSIVE grows the span for text inserted at its start but not at
            // its end, so later appends stay outside it.
            spannable.setSpan(
                clickableSpan,
                startIndex,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannable.append(" ")
            spannable.append(getString(R.string.welcome_desc_st2))
            spannable.append("\n")

            val privacySpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {}
            }

            startIndex = spannable.length
            spannable.append(getString(R.string.privacy))

            spannable.setSpan(
                privacySpan,
                startIndex,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            findCachedView<TextView>(R.id.tvDesc)!!.text = spannable

            findCachedView<MaterialButton>(R.id.buttonGetStarted)!!.setOnClickListener(
                GetStartedClickListener(
                    this,
                    5
                )
            )
        }
    }

    /**
     * Removing pending callbacks keeps the timer runnable from running against a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        adLoaderPrimary.onDestroy()
        adLoaderSecondary.onDestroy()
        handler.removeCallbacksAndMessages(null)
        AdController.consentRequired = false
    }

    override fun onResume() {
        super.onResume()
        if (resumePending) {
            resumePending = false
            showAdThenNavigate()
        }
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    /**
     * Remote config fetch listener. Notifies the [App] once the remote config
     * fetch and activation has completed.
     */
    class ConfigCallback(activity: Activity) : ConfigFetcher.FetchListener {

        /**
         * Held weakly so a slow fetch does not keep a finished splash alive; a cleared reference
         * or a non-App application makes onComplete do nothing.
         */
        private val target = WeakReference<Activity>(activity)

        override fun onComplete() {
            val activity = target.get()
            val application = activity?.application
            val rawApplication = application as? App
            rawApplication?.loadRemoteConfigs()
        }
    }

    /**
     * Unlike the fragment versions, this searches the activity's window and its cache is never
     * cleared; a view of another type yields null.
     */
    fun <T : View> findCachedView(viewId: Int): T? {
        val cachedView = viewCache[viewId]
        if (cachedView != null) return cachedView as? T

        val newView: View? = findViewById(viewId)

        if (newView != null) {
            viewCache[viewId] = newView
        }

        return newView as? T
    }
}
