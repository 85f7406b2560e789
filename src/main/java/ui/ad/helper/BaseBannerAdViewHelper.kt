package ui.ad.helper

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ui.ad.AdLoadingView
import ui.ad.AdTemplateView

/**
 * Swaps what a banner slot shows: the loading view while an ad loads, the ad view once one has
 * loaded, or a template placeholder when none fills. Each call replaces the slot's content.
 */
class BaseBannerAdViewHelper {

    fun showLoading(container: ViewGroup, height: Int, style: AdLoadingView.Style) {
        replace(container, AdLoadingView(container.context, style), height)
    }

    fun showTemplate(container: ViewGroup, height: Int, style: AdTemplateView.Style) {
        replace(container, AdTemplateView(container.context, style), height)
    }

    fun showAdView(container: ViewGroup, adView: View) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
    }

    /** Same as [showAdView]. */
    fun showAd(container: ViewGroup, adView: View) = showAdView(container, adView)

    private fun replace(container: ViewGroup, view: View, height: Int) {
        container.removeAllViews()
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
    }
}
