/*
 * Lists the two actions offered on a chosen item, opacity and edit, as icon and label resource
 * ids.
 */
package app.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model2.Tier
import com.allelix.foto.collagemaker.R

enum class ItemEditFeature(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) :
    FeatureItem {
    OPACITY(R.drawable.ic_feature_opacity, R.string.opacity),
    EDIT(R.drawable.ic_feature_edit, R.string.edit);

    override fun getTitle(): Any {
        return titleRes
    }

    override fun getIcon(): Any {
        return iconRes
    }
    /**
     * Both entries report only the FREE tier.
     */
    private val plans: List<Tier> = listOf(Tier.FREE)

    override fun getPlans(): List<Tier> {
        return plans
    }
}
