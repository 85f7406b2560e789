/*
 * Lists the actions for an existing text element (style, colour and changing the words) as icon
 * and label resource ids.
 */
package app.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model2.Tier
import com.allelix.foto.collagemaker.R

enum class TextEditFeature(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) :
    FeatureItem {
    STYLE(R.drawable.ic_feature_font, R.string.style),
    COLOR(R.drawable.ic_feature_color, R.string.colors),
    /**
     * This entry reuses the general edit icon, so it matches ItemEditFeature.EDIT visually.
     */
    CHANGE_TEXT(R.drawable.ic_feature_edit, R.string.change_text);

    override fun getTitle(): Any {
        return titleRes
    }

    override fun getIcon(): Any {
        return iconRes
    }
    private val plans: List<Tier> = listOf(Tier.FREE)

    override fun getPlans(): List<Tier> {
        return plans
    }
}
