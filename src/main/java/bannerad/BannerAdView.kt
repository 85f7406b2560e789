/*
 * Shows an AppLovin MAX banner or medium-rectangle ad inside a vertical layout, with an optional
 * colored spacer above the ad area. The constructor sizes everything from bannerAdType. After
 * that, loadBanner puts a loading view in the container, attaches a listener and starts the load.
 * The listener holds the view weakly and swaps the container to the real ad view on load, or to a
 * styled template placeholder on failure. All container changes go through the lazily made helper,
 * and impressions are logged to Firebase Analytics.
 */
package bannerad

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ads2.ColorScheme
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import ui.ad.AdLoadingView
import ui.ad.AdTemplateView

@SuppressLint("ViewConstructor")
class BannerAdView(
    context: Context,
    adUnitId: String,
    private val bannerAdType: Int,
    private val adStyle: ColorScheme,
    extraHeight: Int,
    extraColor: Int,
) : LinearLayout(context) {

    /**
     * Not added to this layout here; it reaches the screen only when detachAdView hands it to the
     * helper after a successful load.
     */
    val adView = MaxAdView(adUnitId, context)

    private val bannerSize: Pair<Int, Int> = getBannerSize()

    // FrameLayout has no gravity property, so this sets the gravity of this layout.
    private val container = FrameLayout(context).apply {
        gravity = Gravity.CENTER
    }

    /**
     * Created on first use by BannerAdHelperFactory, so the helper exists only once a loading
     * view, placeholder or loaded ad needs it.
     */
    private val baseBannerAdViewHelper by lazy(BannerAdHelperFactory)

    class BannerAdViewListener(bannerAdsView: BannerAdView) : MaxAdViewAdListener {

        // Weak, so the SDK holding this listener does not keep the banner view alive; every
        // callback returns early once the view is gone.
        private val adViewRef = WeakReference(bannerAdsView)

        override fun onAdDisplayed(ad: MaxAd?) {
            val context = adViewRef.get()?.context ?: return

            // Any error raised while logging is caught and dropped.
            try {
                FirebaseAnalytics.getInstance(context.applicationContext)
                    .logEvent("sdk_banner_impression", null)
            } catch (e: Throwable) {
            }
        }

        override fun onAdLoaded(ad: MaxAd?) {
            val bannerView = (adViewRef.get() ?: return)

            // Shows the loaded ad in the container and stops further callbacks from reaching this
            // listener.
            bannerView.detachAdView()
        }

        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            val bannerView = (adViewRef.get() ?: return)

            bannerView.renderPlaceholder()
        }

        override fun onAdClicked(ad: MaxAd?) {}
        override fun onAdHidden(ad: MaxAd?) {}
        override fun onAdExpanded(ad: MaxAd?) {}
        override fun onAdCollapsed(ad: MaxAd?) {}
        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            val bannerView = (adViewRef.get() ?: return)

            bannerView.renderPlaceholder()
        }
    }

    /**
     * Picks template type 2 when the view is at least 180dp tall in pixels, else 1. A type 2 view
     * is raised to at least 180dp, so it always gets 2, while a banner 50dp tall gets 1.
     */
    private fun renderPlaceholder() {
        val adViewHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            getViewHeight().toFloat(),
            context.resources.displayMetrics,
        ).toInt()

        val adType = if (adViewHeightPx >= TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                180f,
                context.resources.displayMetrics,
            ).toInt()
        ) {
            2
        } else 1

        val template = AdTemplateView.Style(
            adType,
            adStyle.backgroundColor,
            0,
            adStyle.textColor,
            adStyle.borderColor,
        )

        baseBannerAdViewHelper.showTemplate(container, adViewHeightPx, template)
    }

    private fun detachAdView() {
        // Cleared first, so a later load failure cannot replace the shown ad with the placeholder.
        adView.setListener(null)
        baseBannerAdViewHelper.showAdView(container, adView)
    }

    init {
        orientation = VERTICAL

        val adViewLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bannerSize.second.toFloat(),
                context.resources.displayMetrics,
            ).toInt(),
        )

        adView.layoutParams = adViewLayoutParams

        // Only type 1 paints the container; Color.parseColor throws if backgroundColor is not a
        // valid color string.
        if (bannerAdType == 1) {
            container.setBackgroundColor(
                Color.parseColor(adStyle.backgroundColor)
            )
        }

        val adViewHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            getViewHeight().toFloat(),
            context.resources.displayMetrics,
        ).toInt()

        // The total height adds extraHeight as raw pixels to the ad height. For example, a 50dp ad
        // at density 2 with extraHeight 20 gives 100 + 20 = 120px.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            adViewHeightPx + extraHeight + 0,
        )

        this.layoutParams = layoutParams

        if (extraHeight != 0) {
            val extraSpaceView = View(context)

            extraSpaceView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                extraHeight,
            )
            extraSpaceView.setBackgroundColor(extraColor)

            // Added before the container, so the spacer sits above the ad area.
            addView(extraSpaceView)
        }

        addView(
            container, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                adViewHeightPx,
            )
        )
    }

    // bannerAdType is a 1-based type value: 2 uses the medium rectangle size, 1, 3 and 4 the banner size.
    private fun getBannerSize(): Pair<Int, Int> {
        return when (bannerAdType) {
            2 -> {
                MaxAdFormat.MREC.size.let { it.width to it.height }
            }

            1, 3, 4 -> {
                MaxAdFormat.BANNER.size.let { it.width to it.height }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Ad area height in dp: the format height raised to at least 180 for type 2, or to at least 50
     * for types 1, 3 and 4; any other type throws.
     */
    private fun getViewHeight(): Int {
        return when (bannerAdType) {
            2 -> {
                bannerSize.second.coerceAtLeast(180)
            }

            1, 3, 4 -> {
                bannerSize.second.coerceAtLeast(50)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Must be called for anything to appear in the container; the listener is set before loadAd so
     * the load callbacks reach this view.
     */
    fun loadBanner() {
        val viewHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            getViewHeight().toFloat(),
            context.resources.displayMetrics,
        ).toInt()

        baseBannerAdViewHelper.showLoading(
            container,
            viewHeightPx,
            AdLoadingView.Style(adStyle.backgroundColor, 0, adStyle.borderColor),
        )

        adView.setListener(BannerAdViewListener(this))
        adView.loadAd()
    }

}
