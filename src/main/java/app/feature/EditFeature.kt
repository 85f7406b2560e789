/*
 * Lists the tools for editing a selected element, such as opacity, colour, gradient, position,
 * border and cutout. Each entry carries drawable and string resource ids, which getIcon and
 * getTitle return as Any.
 */
package app.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model2.Tier
import com.allelix.foto.collagemaker.R

enum class EditFeature(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) : FeatureItem {
    OPACITY(R.drawable.ic_feature_opacity, R.string.opacity),
    COLOR(R.drawable.ic_feature_color, R.string.colors),
    GRADIENT(R.drawable.ic_feature_gradient, R.string.gradients),
    POSITION(R.drawable.ic_feature_position, R.string.position),
    BORDER(R.drawable.ic_feature_border, R.string.border),
    CUTOUT(R.drawable.ic_feature_cut_out, R.string.cut_out);

    override fun getTitle(): Any {
        return titleRes
    }

    override fun getIcon(): Any {
        return iconRes
    }
    /**
     * Every one of the six entries gets the same single-tier list, so none is limited to a paid
     * tier.
     */
    private val plans: List<Tier> = listOf(Tier.FREE)

    override fun getPlans(): List<Tier> {
        return plans
    }
}
