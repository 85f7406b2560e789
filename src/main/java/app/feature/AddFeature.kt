/*
 * Lists the tools of the add menu, each pairing a drawable for its icon with a string for its
 * label. getTitle and getIcon return those resource ids boxed as Any, so callers must resolve them
 * as resources. getPlans reports which tiers may use an entry.
 */
package app.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model2.Tier
import com.allelix.foto.collagemaker.R

enum class AddFeature(@DrawableRes val iconRes : Int, @StringRes val titleRes : Int) : FeatureItem {
    BACKGROUND(R.drawable.ic_feature_background, R.string.background),
    ADD_TEXT(R.drawable.ic_feature_text, R.string.text),
    ADD_IMAGE(R.drawable.ic_feature_add_image, R.string.add_image),
    DECORATIONS(R.drawable.ic_feature_decorations, R.string.decorators),
    STICKERS(R.drawable.ic_feature_sticker, R.string.sticker),
    EMOJI(R.drawable.ic_feature_emoji, R.string.emoji),
    HAND_DRAW(R.drawable.ic_feature_hand_draw, R.string.hand_draw),
    TEXT_TEMPLATE(R.drawable.ic_feature_text_template, R.string.text_template);

    override fun getTitle(): Any {
        return titleRes
    }

    override fun getIcon(): Any {
        return iconRes
    }

    /**
     * Each entry builds the same one-element list, so all eight add tools report only the FREE
     * tier.
     */
    private val plans: List<Tier> = listOf(Tier.FREE)


    override fun getPlans(): List<Tier> {
        return plans
    }

}
