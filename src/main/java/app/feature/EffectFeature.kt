/*
 * Lists the effect tools, from colour and gradient through shadow and neon to padding and rounded
 * corners. Each entry stores an icon and a label resource id, exposed as Any through FeatureItem.
 */
package app.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model2.Tier
import com.allelix.foto.collagemaker.R

enum class EffectFeature(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) :
    FeatureItem {
    COLOR(R.drawable.ic_feature_color, R.string.colors),
    GRADIENT(R.drawable.ic_feature_gradient, R.string.gradients),
    OPACITY(R.drawable.ic_feature_opacity, R.string.opacity),
    SHADOW(R.drawable.ic_feature_shadow, R.string.shadow),
    NEON(R.drawable.ic_feature_neon, R.string.neon),
    BORDER(R.drawable.ic_feature_border, R.string.border),
    PADDING(R.drawable.ic_feature_padding, R.string.padding),
    ROUND_CORNER(R.drawable.ic_feature_round_corner, R.string.round_corner);

    override fun getTitle(): Any {
        return titleRes
    }

    override fun getIcon(): Any {
        return iconRes
    }
    /**
     * The list is built once per entry; all eight effects allow only Tier.FREE.
     */
    private val plans: List<Tier> = listOf(Tier.FREE)

    override fun getPlans(): List<Tier> {
        return plans
    }
}
