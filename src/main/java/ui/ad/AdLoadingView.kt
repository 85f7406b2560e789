package ui.ad

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.allelix.foto.collagemaker.R

/**
 * Inflates the ad_loading layout into itself and colours its background and the tvLoading text
 * from the given Style.
 */
@SuppressLint("ViewConstructor")
class AdLoadingView(
    context: Context,
    loadingStyle: Style
) : FrameLayout(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ad_loading, this)
        val loadingText = view.findViewById<TextView>(R.id.tvLoading)
        val bgRes = loadingStyle.bgRes
        // A positive bgRes wins; zero or less falls back to bgColorCode, which Color.parseColor
        // must accept or it throws IllegalArgumentException.
        if (bgRes > 0) {
            setBackgroundResource(bgRes)
        } else {
            setBackgroundColor(Color.parseColor(loadingStyle.bgColorCode))
        }
        loadingText.setTextColor(Color.parseColor(loadingStyle.textColor))
    }

    data class Style(
        val bgColorCode: String,
        val bgRes: Int,
        val textColor: String
    )


}
