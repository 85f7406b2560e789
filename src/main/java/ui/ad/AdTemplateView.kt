/*
 * Builds a FrameLayout from a Style: the layout that AdTemplateLayouts picks for the style's type
 * is inflated into it, then the ad_headline and ad_body texts and the background are coloured.
 * Inflating has to come first, since styling looks up those text views inside the inflated layout.
 */
package ui.ad

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.allelix.foto.collagemaker.R

@SuppressLint("ViewConstructor")
class AdTemplateView(
    context: Context, style: Style
) : FrameLayout(context) {

    init {
        inflateTemplate(style.type)
        styleTemplate(style)
    }

    private fun styleTemplate(style: Style) {
        setHeadlineTextColor(Color.parseColor(style.headlineTextColorCode))
        setBodyTextColor(Color.parseColor(style.bodyTextColorCode))

        val bgRes = style.bgRes
        // A positive bgRes is used; otherwise bgColorCode is parsed as the colour.
        if (bgRes > 0) {
            setBackgroundResource(bgRes)
        } else {
            val bgColor = Color.parseColor(style.bgColorCode)
            setBackgroundColor(bgColor)
        }
    }

    private fun inflateTemplate(type: Int) {
        LayoutInflater.from(context).inflate(AdTemplateLayouts.layoutFor(type), this)
    }

    private fun setBodyTextColor(color: Int) {
        // The !! throws NullPointerException when the inflated layout has no view with this id.
        findViewById<TextView>(R.id.ad_body)!!.setTextColor(color)
    }

    private fun setHeadlineTextColor(color: Int) {
        findViewById<TextView>(R.id.ad_headline)!!.setTextColor(color)
    }

    data class Style(
        val type: Int,
        val bgColorCode: String,
        val bgRes: Int,
        val headlineTextColorCode: String,
        val bodyTextColorCode: String
    )
}
