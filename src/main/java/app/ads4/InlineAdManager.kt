/*
 * Implements AdController around one interstitial holder, one rewarded holder and a list of inline
 * banner views, and the canShowAds predicate gates most entry points. initialize must run before
 * showAd or setEnabled can show anything, and trackAdId creates and loads the rewarded holder that
 * loadAd and isAdReady read. loadCollapsibleBanner builds banners and returns their list index,
 * which setAdPosition uses; reset removes only the first banner. onDestroy destroys every banner
 * and clears both holders' ads and callbacks but keeps the holders themselves.
 */
package app.ads4

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads2.AdController
import app.ads2.AdDismissCallback
import app.ads2.AdEvent
import app.ads2.AdShowRequest
import app.ads2.AdSlotListener
import app.ads2.RewardedCallback
import app.adrequests.AdConfig
import common.BindingAdapters
import app.adrequests.AdInitParams
import app.adrequests.BannerRequest
import app.adrequests.BannerSpec
import app.adstyle.BannerStyle
import bannerad.BannerAdView
import config.ids.AdIds
import kotlin.math.max

class InlineAdManager(private val canShowAds: () -> Boolean) : AdController {

    /**
     * Not used for banners; initialize passes it to the interstitial holder as its adConfig.
     */
    private val bannerConfig: BannerStyle = BannerStyle.DEFAULT
    private val banners: MutableList<BannerAdView> = mutableListOf()
    private var interstitial: InterstitialHolder? = null
    private var rewarded: RewardedHolder? = null

    /**
     * Each call replaces any earlier rewarded holder and starts loading the alternative unit id at
     * once.
     */
    override fun trackAdId(activity: Activity, adId: AdIds) {
        rewarded = RewardedHolder(activity, adId.altId)
        rewarded?.load()
    }

    override fun initialize(context: Context, adConfig: AdConfig?) {
        if (!canShowAds()) return

        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        interstitial = InterstitialHolder(
            activity = context as Activity,
            adUnitId = adConfig?.unitId() ?: AdIds().adUnitId,
            adConfig = bannerConfig
        )
        if (canShowAds()) interstitial?.load()
    }

    /**
     * Every path that does not show the ad calls onAdClosed straight away, so callers are not left
     * waiting.
     */
    override fun showAd(activity: Activity, showLoading: Boolean, dismiss: AdDismissCallback?) {
        if (!canShowAds()) { dismiss?.onAdClosed(); return }
        if (interstitial == null) { dismiss?.onAdClosed(); return }

        interstitial?.let { holder ->
            if (holder.isShowing()) {
                dismiss?.onAdClosed()
                return
            }
            val ad = holder.ad
            if (ad?.isReady == true) {
                // On the show path the dismiss callback is stored on the holder rather than called
                // here.
                holder.callback = dismiss
                // max guards against wrap-around: a count at Int.MAX_VALUE plus one becomes
                // Int.MIN_VALUE, and max turns it into 0.
                BindingAdapters.interstitialShowCount = max(
                    0, BindingAdapters.interstitialShowCount + 1
                )
                holder.ad?.showAd()
            } else {
                dismiss?.onAdClosed()
                // After onDestroy the holder still exists but its ad is null, so this branch
                // closes and reloads.
                holder.load()
            }
        }
    }

    /**
     * Unlike showAd, the callback is not invoked when the ad is not ready; nothing happens when
     * trackAdId never ran.
     */
    override fun loadAd(activity: Activity?, callback: RewardedCallback?) {
        rewarded?.let { holder ->
            val ad = holder.ad
            if (ad?.isReady == true) {
                holder.callback = callback
                BindingAdapters.rewardedShowCount = max(0, BindingAdapters.rewardedShowCount + 1)
                holder.ad?.showAd()
            } else {
                holder.load()
            }
        }
    }

    override fun onDestroy() {
        banners.forEach { it.adView.stopAutoRefresh(); it.adView.setListener(null); it.adView.destroy() }
        banners.clear()
        interstitial?.let { it.ad?.setListener(null); it.ad = null; it.callback = null }
        rewarded?.let { it.ad?.setListener(null); it.ad = null; it.callback = null }
    }

    override fun loadCollapsibleBanner(rootView: View?, request: BannerSpec?): Int {
        if (!canShowAds()) return -1
        return try {
            // Read before adding, so it equals the new banner's position in the list, for example
            // 0 for the first banner.
            val index = banners.size
            // The second banner type uses the main unit id, all others the alternative one
            val spec = request ?: BannerSpec()
            val adUnitId = when (spec.bannerType().ordinal) {
                0 -> spec.bannerUnit ?: spec.ids().altId
                1 -> spec.bannerUnit ?: spec.ids().adUnitId
                2, 3 -> spec.bannerUnit ?: spec.ids().altId
                else -> throw NoWhenBranchMatchedException()
            }
            // The third argument is the type ordinal plus one, so ordinal 0 passes 1.
            val banner = BannerAdView(
                rootView!!.context,
                adUnitId,
                spec.bannerType().ordinal + 1,
                spec.colorScheme,
                spec.width,
                spec.height
            )
            (rootView as ViewGroup).addView(banner)
            banners.add(banner)
            setAdPosition(index)
            index
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun setAdListener(index: Int, config: AdSlotListener?) {}

    /**
     * False when trackAdId has not created a rewarded holder yet.
     */
    override fun isAdReady(): Boolean = rewarded?.let { it.ad?.isReady == true } ?: false

    override fun pause() {}

    @Suppress("UNUSED_PARAMETER")
    override fun setAdConfig(context: Context, adConfig: AdInitParams?) {}

    override fun setAdPosition(index: Int) {
        if (!canShowAds()) return
        // Out-of-range indices are ignored rather than throwing.
        banners.getOrNull(index)?.loadBanner()
    }

    @Suppress("UNUSED_PARAMETER")
    override fun setAdCallback(activity: Activity, adShowRequest: AdShowRequest?) {
        // Completes the request at once without showing anything.
        adShowRequest?.complete()
    }

    override fun reset() {
        // Only the first banner is dropped and removed from its parent.
        // Later banners shift down one place, so indices handed out earlier move.
        val existing = banners.getOrNull(0) ?: return
        // A first banner without a ViewGroup parent stays in the list and is not destroyed.
        val parent = existing.parent as? ViewGroup ?: return
        parent.removeView(existing)
        existing.adView.stopAutoRefresh()
        existing.adView.setListener(null)
        existing.adView.destroy()
        banners.remove(existing)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onAdEvent(key: Int, type: AdEvent?) {}

    /**
     * Reports whether the interstitial could be shown now: allowed, loaded and not already
     * showing.
     */
    override fun setEnabled(enabled: Boolean): Boolean {
        val holder = interstitial ?: return false
        return canShowAds() && holder.ad?.isReady == true && !holder.isShowing()
    }

    @Suppress("UNUSED_PARAMETER")
    override fun loadBanner(holder: View?, request: BannerRequest?): Int = -1

    override fun setVisible(show: Boolean): Boolean = false
}
