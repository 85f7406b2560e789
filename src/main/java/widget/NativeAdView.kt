package widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import ads.NativeAdRenderer
import app.ads2.AdEvent
import app.ads2.AdStyle
import controller.NativeAdController

/**
 * A native ad slot: shows the ad of [controller] (or, when that has none, of [floorController])
 * rendered as template [adType]; stays hidden while no ad has filled.
 */
@SuppressLint("ViewConstructor")
class NativeAdView(
    context: Context,
    val adUnitIds: List<String>,
    val adType: Int,
    val text: String?,
    private val floorController: NativeAdController?,
    private val controller: NativeAdController,
    val autoRefresh: Boolean,
) : FrameLayout(context) {

    private var clickedListener: AdEvent? = null
    private var showingAd = false
    private val renderer = NativeAdRenderer()

    init {
        visibility = View.GONE
    }

    fun setAdClickedListener(listener: AdEvent?) {
        clickedListener = listener
    }

    fun isShowingAd(): Boolean = showingAd

    fun loadAd() {
        controller.load(context, this) { render() }
        floorController?.load(context, this, null)
    }

    private fun render() {
        val ad = controller.takeAd() ?: floorController?.takeAd() ?: return
        renderer.render(this, adType, ad, AdStyle.DEFAULT)
        showingAd = true
        visibility = View.VISIBLE
    }
}
