/*
 * Lists the main editing tools, from filter and crop to layer, perspective and fit. Each entry
 * holds a drawable and a string resource id, handed out as Any by getIcon and getTitle.
 */
package app.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model2.Tier
import com.allelix.foto.collagemaker.R

enum class MainFeature(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) : FeatureItem {
    FILTER(R.drawable.ic_feature_filter, R.string.filter),
    /**
     * The label of ADJUST comes from the adjust_background string, not from a string named after
     * the constant.
     */
    ADJUST(R.drawable.ic_feature_adjust, R.string.adjust_background),
    CROP(R.drawable.ic_feature_crop, R.string.crop),
    BLUR(R.drawable.ic_feature_blur, R.string.feature_blur),
    MASK(R.drawable.ic_feature_mask, R.string.mask),
    LAYER(R.drawable.ic_feature_layer, R.string.layer),
    PERSPECTIVE(R.drawable.ic_feature_perspective, R.string.perspective),
    FIT(R.drawable.ic_feature_fit, R.string.fit);

    override fun getTitle(): Any {
        return titleRes
    }

    override fun getIcon(): Any {
        return iconRes
    }
    /**
     * Every entry shares this one-tier content, so all eight main tools report Tier.FREE.
     */
    private val plans: List<Tier> = listOf(Tier.FREE)

    override fun getPlans(): List<Tier> {
        return plans
    }
}
