/*
 * Lists the canvas tools (background, ratio and border) as icon and label resource ids, returned
 * through FeatureItem as Any.
 */
package app.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model2.Tier
import com.allelix.foto.collagemaker.R

enum class CanvasFeature(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) :
    FeatureItem {
    BACKGROUND(R.drawable.ic_feature_background, R.string.background),
    RATIO(R.drawable.ic_feature_ratio, R.string.ratio),
    BORDER(R.drawable.ic_feature_border, R.string.border);

    override fun getTitle(): Any {
        return titleRes
    }

    override fun getIcon(): Any {
        return iconRes
    }
    /**
     * This list is built once per entry, and all three entries report only Tier.FREE.
     */
    private val plans: List<Tier> = listOf(Tier.FREE)

    override fun getPlans(): List<Tier> {
        return plans
    }
}
