/*
 * Lists the text styling tools, fourteen in all, from font and colour to curve, background and
 * per-word colour. Each entry pairs a drawable with a string, and getIcon and getTitle return them
 * as Any for callers to resolve.
 */
package app.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model2.Tier
import com.allelix.foto.collagemaker.R

enum class TextFeature(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) : FeatureItem {
    FONT(R.drawable.ic_feature_font, R.string.font),
    COLOR(R.drawable.ic_feature_color, R.string.colors),
    SHADOW(R.drawable.ic_feature_shadow, R.string.shadow),
    NEON(R.drawable.ic_feature_neon, R.string.neon),
    RESIZE(R.drawable.ic_feature_resize, R.string.resize),
    BORDER(R.drawable.ic_feature_border, R.string.border),
    FORMAT(R.drawable.ic_feature_format, R.string.format),
    OPACITY(R.drawable.ic_feature_opacity, R.string.opacity),
    GRADIENT(R.drawable.ic_feature_gradient, R.string.gradients),
    PALETTE(R.drawable.ic_feature_color_palette, R.string.palette),
    CURVE(R.drawable.ic_feature_curve, R.string.curve),
    /**
     * This entry uses a text-specific background icon but the same background label string as the
     * other background entries.
     */
    BACKGROUND(R.drawable.ic_feature_text_background, R.string.background),
    POSITION(R.drawable.ic_feature_position, R.string.position),
    COLOR_WORD(R.drawable.ic_feature_color_word, R.string.color_word);


    override fun getTitle(): Any {
        return titleRes
    }

    override fun getIcon(): Any {
        return iconRes
    }
    /**
     * Built once per entry; every text tool reports only the FREE tier.
     */
    private val plans: List<Tier> = listOf(Tier.FREE)

    override fun getPlans(): List<Tier> {
        return plans
    }
}
