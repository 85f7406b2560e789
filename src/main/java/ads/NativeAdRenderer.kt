/*
 * Shows a Google native ad inside a container. render inflates the ad template, passes it to
 * bindAdViews, and then swaps it into the container. bindAdViews registers the template's asset
 * views with the NativeAdView, fills and colours each one from the ad and the AdStyle, and hides
 * any view whose ad field is empty. It then attaches the ad and finally sizes the app icon and
 * shifts the medium headline container. Some style fields are parsed as colour strings, and others
 * are used as resource ids.
 */
package ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ads2.AdStyle
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.allelix.foto.collagemaker.R

class NativeAdRenderer {
    
    fun render(container: ViewGroup, adType: Int, nativeAd: NativeAd, style: AdStyle) {
        try {
            // With no context, the method returns and leaves the container as it was.
            val context = container.context ?: return
            val layoutRes = R.layout.ad_native_template
            // The cast throws if the template root is not a NativeAdView. The catch below absorbs
            // that and any parseColor failure.
            val adView = LayoutInflater.from(context).inflate(layoutRes, container, false) as NativeAdView
            bindAdViews(nativeAd, adView, style, adType)
            // Binding happens before the old views are removed, so a failed bind leaves the
            // previous content in place. When bindAdViews is called directly, its exceptions reach
            // the caller.
            container.removeAllViews()
            container.addView(adView)
        } catch (e: Exception) { e.printStackTrace() }
    }

    fun bindAdViews(nativeAd: NativeAd, adView: NativeAdView, style: AdStyle, adType: Int) {
        // These five views are taken from the template as it is. Each one is null if its id is
        // missing, and the null checks further down skip it.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        
        // Optional assets are assigned only when the template contains them.
        adView.findViewById<View>(R.id.ad_price)?.let { adView.priceView = it }
        adView.findViewById<View>(R.id.ad_stars)?.let { adView.starRatingView = it }
        adView.findViewById<View>(R.id.ad_store)?.let { adView.storeView = it }
        adView.findViewById<View>(R.id.ad_advertiser)?.let { adView.advertiserView = it }

        val labelView = adView.findViewById<TextView>(R.id.ad_label)
        style.label?.let { labelView?.setTextColor(Color.parseColor(it)) }

        val labelBgView = adView.findViewById<ImageView>(R.id.ad_label_bg_image)
        if (labelBgView != null) {
            // This reads as (cornerRadius ?: 0) > 0, so null counts as 0. For example, null or 0
            // falls through to the fontName colour, while a positive value is used as a drawable
            // resource id.
            if (style.cornerRadius ?: 0 > 0) labelBgView.setImageResource(style.cornerRadius!!)
            else if (style.fontName != null) labelBgView.setImageDrawable(ColorDrawable(Color.parseColor(style.fontName)))
        } else if (style.fontName != null) {
            // Without a background image view, the label's own background is recoloured. mutate
            // stops the change from spreading to other users of the same drawable. Drawable types
            // other than these three are left unchanged.
            labelView?.background?.let { bg ->
                val color = Color.parseColor(style.fontName)
                val mutated = bg.mutate()
                when (mutated) {
                    is ShapeDrawable -> mutated.paint.color = color
                    is GradientDrawable -> mutated.setColor(color)
                    is ColorDrawable -> mutated.color = color
                }
            }
        }

        val containerView = adView.findViewById<View>(R.id.native_main_container)
        // A positive textSize is used as a background resource id. Otherwise backgroundColor is
        // parsed as a colour string.
        if (style.textSize > 0) containerView?.setBackgroundResource(style.textSize)
        else containerView?.setBackgroundColor(Color.parseColor(style.backgroundColor))

        (adView.headlineView as? TextView)?.let { headlineView ->
            headlineView.text = nativeAd.headline
            headlineView.setTextColor(Color.parseColor(style.textColor))
        }

        // Null and blank text both hide the body. Each later asset follows the same rule: hidden
        // when empty, otherwise shown, filled and coloured.
        if (nativeAd.body.isNullOrBlank()) adView.bodyView?.visibility = View.GONE
        else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.let { bodyView ->
                bodyView.text = nativeAd.body
                bodyView.setTextColor(Color.parseColor(style.linkColor))
            }
        }

        if (nativeAd.callToAction.isNullOrBlank()) adView.callToActionView?.visibility = View.GONE
        else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? Button)?.let { button ->
                button.text = nativeAd.callToAction
                button.setTextColor(Color.parseColor(style.highlightColor))
                // A nonzero padding is used as the button's drawable resource. Otherwise adType 2
                // selects the small install background, and every other type gets the regular one.
                val paddingRes = if (style.padding != 0) style.padding else if (adType == 2) R.drawable.admob_native_ads_install_background_small else R.drawable.admob_native_ads_install_background
                button.setBackgroundResource(paddingRes)
            }
        }

        if (nativeAd.icon == null) adView.iconView?.visibility = View.GONE
        else {
            (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.price.isNullOrBlank()) adView.priceView?.visibility = View.GONE
        else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as? TextView)?.let {
                it.text = nativeAd.price
                it.setTextColor(Color.parseColor(style.borderColor))
            }
        }

        if (nativeAd.store.isNullOrBlank()) adView.storeView?.visibility = View.GONE
        else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as? TextView)?.let {
                it.text = nativeAd.store
                it.setTextColor(Color.parseColor(style.buttonColor))
            }
        }

        // A rating of 0.0 is hidden just like a missing one. For example, 4.5 is shown as 4.5f
        // stars.
        if (nativeAd.starRating == null || nativeAd.starRating == 0.0) adView.starRatingView?.visibility = View.GONE
        else {
            (adView.starRatingView as? RatingBar)?.rating = nativeAd.starRating?.toFloat() ?: 0f
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser.isNullOrBlank()) adView.advertiserView?.visibility = View.GONE
        else {
            adView.advertiserView?.visibility = View.VISIBLE
            (adView.advertiserView as? TextView)?.let {
                it.text = nativeAd.advertiser
                it.setTextColor(Color.parseColor(style.iconColor))
            }
        }

        // The asset views are all assigned and filled by this point, so the ad is attached to the
        // finished view.
        adView.setNativeAd(nativeAd)

        // 50dp in pixels. For example, at density 2.0 this is 100 px.
        val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, adView.context.resources.displayMetrics).toInt()
        val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)

        val mainContainer = adView.findViewById<View>(R.id.native_main_container)
        // The container stays invisible while the icon and margins change, and it is made visible
        // again at the end even when the medium headline container is missing.
        mainContainer?.visibility = View.INVISIBLE

        // Size the icon and shift the medium headline container past it
        adView.findViewById<View>(R.id.ad_headline_container_medium)?.apply {
            // The icon is GONE when the ad has no icon. In that case the size and the shift are 0;
            // otherwise both equal iconSize.
            val newMargin = if (iconView?.visibility == View.GONE) 0 else iconSize
            iconView?.layoutParams?.apply { width = newMargin; height = newMargin }
            iconView?.requestLayout()
            
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The headline sits past the icon plus the _0p5 dimension. For example, 100 px
                // plus that dimension's pixel size.
                leftMargin = newMargin + adView.context.resources.getDimensionPixelSize(R.dimen._0p5)
                // Setting the start margin to the same value keeps the shift when the layout uses
                // start/end margins.
                marginStart = leftMargin
            }
            requestLayout()
        }

        mainContainer?.visibility = View.VISIBLE
    }
}
