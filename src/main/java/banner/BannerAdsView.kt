/*
 * Shows one banner chosen from several ad unit ids, each tracked by a LineItem, and refreshes it
 * on a timer while visible. loadAd posts staggered requests for idle or failed items through a
 * main-thread handler. Each request's BannerAdListener reports to the companion's onAdLoadSuccess
 * or onAdLoadResponse, and once every item has finished, showLoadedAd moves the first loaded
 * AdView into the container or falls back to a template. Showing sets the next refresh time and,
 * unless hidden, schedules loadAd(false); visibility and detach events cancel or resume that.
 * Requests, responses and impressions are logged to Firebase Analytics.
 */
package banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.firebase.analytics.FirebaseAnalytics
import app.ads2.AdSlotListener
import app.ads2.ColorScheme
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import enums.EnumOrdinals
import ui.ad.AdLoadingView
import ui.ad.AdTemplateView
import java.lang.ref.WeakReference
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt

// bannerAdType 的序号
private const val BANNER_AD_TYPE_ADAPTIVE = 0
private const val BANNER_AD_TYPE_MEDIUM_RECTANGLE = 1
/**
 * Only the two collapsible types add a collapsible request extra and forward open and close events
 * to cbStateChangeListener.
 */
private const val BANNER_AD_TYPE_TOP_COLLAPSIBLE = 2
private const val BANNER_AD_TYPE_BOTTOM_COLLAPSIBLE = 3

// LineItem.state 的取值
private const val LINE_ITEM_IDLE = 1
private const val LINE_ITEM_LOADING = 2
private const val LINE_ITEM_LOADED = 3
private const val LINE_ITEM_FAILED = 4

// support multi ids, refresh ad
@SuppressLint("ViewConstructor")
class BannerAdsView(
    context: Context,
    anchorView: View,
    val adUnitIds: List<String>,
    private val bannerAdType: Int,
    private val adStyle: ColorScheme,
    dividerHeight: Int,
    dividerColor: Int,
    private val refreshIntervalSeconds: Int?
): LinearLayout(context) {

    /**
     * BannerAdListener calls these with the view it recovers from its WeakReference, passing the
     * line item index it was created for.
     */
    companion object {

        /**
         * A bannerAdType equal to this is rejected by the first init block with a
         * NullPointerException.
         */
        const val NO_STYLE = 0

        /**
         * Every call creates a fresh AdView, even for an item that already had one; the item's old
         * AdView is destroyed before the new one takes its place.
         */
        fun loadLineItem(adSlot: BannerAdsView, index: Int, showIfLoaded: Boolean) {
            val adView = AdView(adSlot.context)
            adView.adUnitId = if (index in adSlot.adUnitIds.indices) {
                adSlot.adUnitIds[index]
            } else {
                ""
            }
            adView.adSize = adSlot.adSize
            adView.adListener = BannerAdListener(index, showIfLoaded, adSlot)
            val item = adSlot.lineItems.value[index]
            item.destroyAdView()
            item.adView = adView
            // LOADING keeps allLineItemsFinished false until this request reports back through its
            // listener.
            item.state = LINE_ITEM_LOADING
            val adRequestBuilder = AdRequest.Builder()
            // Only collapsible types attach an AdMob extras bundle carrying the collapse
            // direction; adaptive and medium rectangle requests go out without extras.
            val extras = when(EnumOrdinals.ordinal(adSlot.bannerAdType)) {
                BANNER_AD_TYPE_TOP_COLLAPSIBLE -> Bundle().apply {
                    putString("collapsible", "top")
                }
                BANNER_AD_TYPE_BOTTOM_COLLAPSIBLE -> Bundle().apply {
                    putString("collapsible", "bottom")
                }
                else -> null
            }
            if (extras != null) {
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
            adView.loadAd(adRequestBuilder.build())
        }
        /**
         * Results are acted on only when every item is LOADED or FAILED, so the slot waits for the
         * slowest request; then loading clears, the time since loadStartTime is logged as success
         * and showLoadedAd picks the ad.
         */
        fun onAdLoadSuccess(adSlot: BannerAdsView, index: Int, showIfLoaded: Boolean) {
            val item = adSlot.lineItems.value[index]
            item.state = LINE_ITEM_LOADED
            if (adSlot.allLineItemsFinished()) {
                adSlot.loading = false
                adSlot.context.trackReceiveAd(null, System.currentTimeMillis() - adSlot.loadStartTime)
                adSlot.showLoadedAd(showIfLoaded)
            }
        }

        /**
         * Failure path: the item's AdView is destroyed at once.
         */
        fun onAdLoadResponse(adSlot: BannerAdsView, index: Int, showIfLoaded: Boolean, error: LoadAdError) {
            val item = adSlot.lineItems.value[index]
            item.state = LINE_ITEM_FAILED
            item.destroyAdView()
            if (adSlot.allLineItemsFinished()) {
                adSlot.loading = false
                // The round counts as a success if any item loaded; e.g. with ids A and B, A
                // loading and then B failing logs "success", and only all-failed logs this last
                // error's code.
                val errorCode = if (adSlot.hasLoadedLineItem()) {
                    null
                } else {
                    error.code
                }
                adSlot.context.trackReceiveAd(errorCode, System.currentTimeMillis() - adSlot.loadStartTime)
                adSlot.showLoadedAd(showIfLoaded)
            }
        }

    }

    /**
     * Kotlin runs initializers in declaration order, so this check happens before adSize or the
     * layout is computed.
     */
    init {
        if (bannerAdType == NO_STYLE) {
            throw NullPointerException()
        }
    }

    // 广告区域高度（dp），不低于各类型的最小高度
    private fun getViewHeight(): Int {
        // Called only after adSize is set; the floors keep the container height positive even if
        // adSize reports less.
        return when(EnumOrdinals.ordinal(bannerAdType)) {
            BANNER_AD_TYPE_ADAPTIVE -> {
                adSize.height.coerceAtLeast(50)
            }
            BANNER_AD_TYPE_MEDIUM_RECTANGLE -> {
                adSize.height.coerceAtLeast(180)
            }
            BANNER_AD_TYPE_TOP_COLLAPSIBLE, BANNER_AD_TYPE_BOTTOM_COLLAPSIBLE -> {
                adSize.height.coerceAtLeast(50)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Fixed at construction from the anchor's width at that moment; later anchor resizes do not
     * change it. E.g. a 0-wide anchor on a 1080 px screen at density 2.625 gives 411 dp.
     */
    private val adSize = when(EnumOrdinals.ordinal(bannerAdType)) {
        BANNER_AD_TYPE_ADAPTIVE,
            BANNER_AD_TYPE_TOP_COLLAPSIBLE, BANNER_AD_TYPE_BOTTOM_COLLAPSIBLE -> {
            getAnchoredAdaptiveBannerAdSize(
                context,
                // 锚点视图宽度（为0时取屏幕宽度）换算为dp
                ((if (anchorView.width == 0) {
                    context.resources.displayMetrics.widthPixels
                } else {
                    anchorView.width
                }).toFloat() / context.resources.displayMetrics.density).toInt()
            )
        }
        BANNER_AD_TYPE_MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Set in the second init block; the loading view, template and AdView all go into it through
     * bannerAdViewHelper.
     */
    private val adContainer: FrameLayout

    /**
     * Built on first use: one LineItem per ad unit id, at the same index.
     */
    private val lineItems = lazy(LineItemsProvider(this))

    /**
     * Height trace for width 411 on a 2340 px tall screen at density 2.625: the cap is min(90,
     * round(891 * 0.15) = 134) = 90. The width tier gives round(411 / 320 * 50) = 64, so the
     * result is AdSize(411, max(min(64, 90), 50)) = 411x64.
     */
    private fun getAnchoredAdaptiveBannerAdSize(context: Context, anchoredAdaptiveWidth: Int): AdSize {
        val resources = (context.applicationContext ?: context).resources
        // orientationWidth holds the screen height in dp, or -1 when resources cannot be read.
        val orientationWidth = if (resources == null || resources.displayMetrics === null || resources.configuration === null) {
            -1
        } else {
            // 屏幕高度换算为dp
            Math.round(resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.density)
        }
        // 无法读取资源时使用默认尺寸
        return if (orientationWidth == -1) {
            AdSize.INVALID
        } else {
            // Limits the height to 15% of the screen height, and never above 90 dp.
            val heightInDp = Math.min(90, Math.round(orientationWidth * 0.15f))
            // Width tiers: above 655 scales 728x90, 633 to 655 gives 81, 527 to 632 scales 468x60,
            // 433 to 526 gives 68, and anything smaller scales 320x50. E.g. width 700 gives
            // round(86.5) = 87.
            val scaledHeight = if (anchoredAdaptiveWidth > 655) (anchoredAdaptiveWidth / 728f * 90f).roundToInt() else if (anchoredAdaptiveWidth > 632) 81 else if (anchoredAdaptiveWidth > 526) (anchoredAdaptiveWidth / 468f * 60f).roundToInt() else if (anchoredAdaptiveWidth > 432) 68 else ((anchoredAdaptiveWidth / 320f)*50f).roundToInt()
            val heightInDpValue = Math.min(scaledHeight, heightInDp)
            // The 50 dp floor is applied last, so it wins over the screen-height cap on very short
            // screens.
            AdSize(
                anchoredAdaptiveWidth,Math.max(heightInDpValue, 50)
            )
        }
    }

    // 是否正在加载
    private var loading = false

    private val bannerAdViewHelper = lazy(BannerAdViewHelperProvider)

    private var adShowing = false

    // 开始加载时间、分析埋点
    private var loadStartTime = 0L

    /**
     * Receives open and close events from collapsible banners through BannerAdListener; it is
     * cleared on detach.
     */
    var cbStateChangeListener: AdSlotListener? = null

    // 下次刷新的时间，每次开始加载时置为0
    private var nextRefreshTime = 0L

    /**
     * True while invisible or after detach; while it is set, showLoadedAd leaves refresh
     * unscheduled.
     */
    private var hidden = false

    // 当前展示的广告
    private var adView: AdView? = null

    /**
     * Kept apart from loadAdHandler because both are cleared with
     * removeCallbacksAndMessages(null); cancelling a refresh must not drop pending line-item
     * loads.
     */
    private val refreshHandler = lazy(RefreshHandlerProvider)

    // 使用postDelayed依次加载
    private val loadAdHandler = lazy(LoadAdHandlerProvider)

    /**
     * A null interval leaves nextRefreshTime unchanged, so after loadAd zeroes it, refresh never
     * fires. E.g. 30 seconds puts the next refresh 30000 ms from now.
     */
    fun updateNextRefreshTime() {
        if (refreshIntervalSeconds == null) {
            return
        }
        nextRefreshTime = System.currentTimeMillis() + refreshIntervalSeconds * 1000L
    }

    fun hasLoadedLineItem(): Boolean {
        return lineItems.value.any { it.isLoaded() }
    }

    /**
     * IDLE counts as unfinished, so this becomes true only after every item has been requested in
     * the round and has reported back.
     */
    fun allLineItemsFinished(): Boolean {
        return lineItems.value.all { it.state == LINE_ITEM_LOADED || it.state == LINE_ITEM_FAILED }
    }

    /**
     * If every item already holds a loaded ad, one is shown without any request. A round already
     * in progress makes further calls no-ops.
     */
    fun loadAd(showIfLoaded: Boolean) {
        if (lineItems.value.all { it.isLoaded() }) {
            showLoadedAd(showIfLoaded)
            return
        }
        if (loading) {
            return
        }
        loading = true
        adShowing = false
        loadStartTime = System.currentTimeMillis()
        // Zeroed so scheduleRefresh does nothing until this round shows an ad or a template.
        nextRefreshTime = 0
        cancelRefresh()
        // A user-initiated load swaps the current ad for a loading view; a refresh call (false)
        // keeps the current ad visible meanwhile.
        if (showIfLoaded) {
            val height = getViewHeight().dp2px(context).toInt()
            bannerAdViewHelper.value.showLoading(adContainer, height, AdLoadingView.Style(adStyle.backgroundColor, 0, adStyle.borderColor))
            adView?.let { AdViewUtils.destroyAdView(it) }
            adView = null
        }
        // Drops staggered posts left from an earlier round before posting new ones.
        loadAdHandler.value.removeCallbacksAndMessages(null)
        // 从列表末尾开始，每个请求间隔200ms发送
        var delay = 0L
        // LOADED items are kept for reuse and LOADING ones are skipped. E.g. three idle ids: index
        // 2 is sent at 0 ms, index 1 at 200 ms and index 0 at 400 ms.
        for (i in adUnitIds.lastIndex downTo 0) {
            when (lineItems.value[i].state) {
                // 空闲或加载失败的项重新请求
                LINE_ITEM_IDLE, LINE_ITEM_FAILED -> {
                    loadAdHandler.value.postDelayed({
                        loadLineItem(this, i, showIfLoaded)
                    }, delay)
                    delay += 200L
                }
            }
        }
        // Logged once per round, not once per line item.
        context.trackSendAdRequest()
    }

    /**
     * The lowest-index loaded ad wins. Its AdView is taken out of the item, and the item returns
     * to IDLE so the next round requests it again; other loaded items stay LOADED for later
     * rounds.
     */
    fun showLoadedAd(showIfLoaded: Boolean) {
        if (hasLoadedLineItem()) {
            adShowing = true
            val index = (if (hasLoadedLineItem()) lineItems.value.indexOfFirst {
                it.isLoaded()
            } else {
                null
            })!!
            val item = lineItems.value[index]
            val adView = item.adView
            item.adView = null
            item.state = LINE_ITEM_IDLE
            // If the item held no AdView, the method returns here with the item already IDLE,
            // before any impression is logged or refresh scheduled.
            bannerAdViewHelper.value.showAd(adContainer, adView ?: return)
            // The previous AdView is destroyed only after the helper has been given the new one.
            this.adView?.let { AdViewUtils.destroyAdView(it) }
            this.adView = adView
            updateNextRefreshTime()
            if (!hidden) {
                scheduleRefresh()
            }
            context.trackBannerImpression()
            return
        }
        // With nothing loaded, a user-initiated load shows a template sized to the slot; a refresh
        // leaves the current ad in place.
        if (showIfLoaded) {
            val height = getViewHeight().dp2px(context).toInt()
            val templateStyle = AdTemplateView.Style(
                if (height >= 180.dp2px(context).toInt()) {
                    2
                } else {
                    1
                },
                adStyle.backgroundColor,
                0,
                adStyle.textColor,
                adStyle.borderColor
            )
            bannerAdViewHelper.value.showTemplate(adContainer, height, templateStyle)
            adView?.let { AdViewUtils.destroyAdView(it) }
            adView = null
            adShowing = false
        }
        // Refresh is rescheduled even when nothing loaded, so a failed round retries after the
        // interval.
        updateNextRefreshTime()
        if (!hidden) {
            scheduleRefresh()
        }
    }

    /**
     * One slot per ad unit id, owning its AdView from the request until the ad is shown or
     * destroyed.
     */
    class LineItem {

        var adView: AdView? = null

        // 空闲、加载中、已加载、加载失败
        var state = LINE_ITEM_IDLE

        fun isLoaded(): Boolean {
            return state == LINE_ITEM_LOADED
        }

        fun destroyAdView() {
            adView?.let { AdViewUtils.destroyAdView(it) }
            adView = null
        }

    }

    /**
     * Outer height is the slot height plus the divider. Medium rectangles use the ad's pixel
     * width; other types fill the parent. E.g. a 64 dp slot at density 2.625 with a 2 px divider
     * gives 168 + 2 = 170 px.
     */
    init {
        layoutParams = LayoutParams(if (EnumOrdinals.ordinal(bannerAdType) == BANNER_AD_TYPE_MEDIUM_RECTANGLE) {
            adSize.getWidthInPixels(context)
        } else {
            LinearLayout.LayoutParams.MATCH_PARENT
        }, getViewHeight().dp2px(context).toInt() + dividerHeight + 0)
        adContainer = FrameLayout(context)
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        when(EnumOrdinals.ordinal(bannerAdType)) {
            BANNER_AD_TYPE_ADAPTIVE, BANNER_AD_TYPE_TOP_COLLAPSIBLE, BANNER_AD_TYPE_BOTTOM_COLLAPSIBLE -> {
                // adStyle.backgroundColor must be a string Color.parseColor accepts, or
                // construction throws.
                adContainer.setBackgroundColor(Color.parseColor(adStyle.backgroundColor))
            }
            BANNER_AD_TYPE_MEDIUM_RECTANGLE -> {
            }
        }
        // Added before the container, so in this vertical layout the divider sits above the ad.
        if (dividerHeight != 0) {
            addView(View(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight)
                setBackgroundColor(dividerColor)
            })
        }
        addView(adContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getViewHeight().dp2px(context).toInt()))
    }

    /**
     * Destroys every AdView and resets every item to IDLE, so the next loadAd starts a full round.
     * An interrupted load still sets a next refresh time, which stays cancelled until the view
     * becomes visible again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cbStateChangeListener = null
        adView?.let { AdViewUtils.destroyAdView(it) }
        adView = null
        for (item in lineItems.value) {
            item.destroyAdView()
            item.state = LINE_ITEM_IDLE
        }
        loadAdHandler.value.removeCallbacksAndMessages(null)
        if (loading) {
            loading = false
            updateNextRefreshTime()
        }
        hidden = true
        cancelRefresh()
    }

    /**
     * Becoming visible schedules the pending refresh, and an overdue one fires at once. Hiding
     * cancels it but keeps nextRefreshTime.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            hidden = false
            scheduleRefresh()
        } else {
            hidden = true
            cancelRefresh()
        }
    }

    /**
     * Does nothing without an interval or before a round has set nextRefreshTime. Otherwise it
     * replaces any pending refresh; e.g. a time 12000 ms ahead posts with a 12000 ms delay, and a
     * time in the past posts with 0.
     */
    fun scheduleRefresh() {
        if (refreshIntervalSeconds == null) {
            return
        }
        if (nextRefreshTime <= 0) {
            return
        }
        val delay = maxOf(0L, nextRefreshTime - System.currentTimeMillis())
        cancelRefresh()
        // Refreshing with false keeps the shown ad until a replacement is ready.
        refreshHandler.value.postDelayed({ loadAd(false) }, delay)
    }

    fun cancelRefresh() {
        refreshHandler.value.removeCallbacksAndMessages(null)
    }

    /**
     * The view is held through a WeakReference, so once it is collected every callback returns
     * early.
     */
    class BannerAdListener(
        private val lineItemIndex: Int,
        private val showOnLoad: Boolean,
        bannerAdsView: BannerAdsView
    ) : AdListener() {

        private val bannerAdsViewRef = WeakReference(bannerAdsView)

        // 加载结果只处理一次
        private var handled = false

        /**
         * For collapsible types, opening reports visible and closing reports hidden to
         * cbStateChangeListener; other types ignore both events.
         */
        override fun onAdOpened() {
            val bannerAdsView = bannerAdsViewRef.get() ?: return
            when(EnumOrdinals.ordinal(bannerAdsView.bannerAdType)) {
                BANNER_AD_TYPE_TOP_COLLAPSIBLE, BANNER_AD_TYPE_BOTTOM_COLLAPSIBLE -> {
                    bannerAdsView.cbStateChangeListener?.onVisibilityChanged(true)
                }
            }
        }

        override fun onAdClosed() {
            val bannerAdsView = bannerAdsViewRef.get() ?: return
            when(EnumOrdinals.ordinal(bannerAdsView.bannerAdType)) {
                BANNER_AD_TYPE_TOP_COLLAPSIBLE, BANNER_AD_TYPE_BOTTOM_COLLAPSIBLE -> {
                    bannerAdsView.cbStateChangeListener?.onVisibilityChanged(false)
                }
            }
        }

        /**
         * The first load result sets handled, even when the view is already gone, so a request
         * updates its item's state at most once.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            if (handled) {
                return
            }
            handled = true
            val bannerAdsView = bannerAdsViewRef.get() ?: return
            onAdLoadResponse(bannerAdsView, lineItemIndex, showOnLoad, error)
        }

        override fun onAdLoaded() {
            if (handled) {
                return
            }
            handled = true
            val bannerAdsView = bannerAdsViewRef.get() ?: return
            onAdLoadSuccess(bannerAdsView, lineItemIndex, showOnLoad)
        }

    }

}

/**
 * Converts dp to px using display density. E.g. 50 at density 2.625 gives 131.25, which callers
 * truncate to 131.
 */
private fun Int.dp2px(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)
}

/**
 * A null errorCode is logged as "success". Any Throwable from analytics is caught, so logging
 * cannot break the ad flow.
 */
private fun Context.trackReceiveAd(errorCode: Int?, duration: Long) {
    val bundle = Bundle()
    bundle.putString("ad_format", "banner")
    bundle.putString("result", errorCode?.toString() ?: "success")
    bundle.putLong("duration", duration)
    try {
        FirebaseAnalytics.getInstance(applicationContext).logEvent("sdk_receive_ad_response", bundle)
    } catch (e: Throwable) {
    }
}

private fun Context.trackSendAdRequest() {
    val bundle = Bundle()
    bundle.putString("ad_format", "banner")
    try {
        FirebaseAnalytics.getInstance(applicationContext).logEvent("sdk_send_ad_request", bundle)
    } catch (e: Throwable) {
    }
}

/**
 * Logged for each ad placed by showLoadedAd, refreshes included, with no parameters.
 */
private fun Context.trackBannerImpression() {
    try {
        FirebaseAnalytics.getInstance(applicationContext).logEvent("sdk_banner_impression", null)
    } catch (e: Throwable) {
    }
}
