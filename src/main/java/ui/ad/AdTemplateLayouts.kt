package ui.ad

import com.allelix.foto.collagemaker.R

/**
 * Layout of a native ad template by its style type; every type shares the one template with a
 * headline and a body line.
 */
object AdTemplateLayouts {
    @JvmStatic
    fun layoutFor(type: Int): Int = R.layout.ad_template_view
}
