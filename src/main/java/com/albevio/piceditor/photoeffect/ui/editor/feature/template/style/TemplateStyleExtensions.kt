package com.albevio.piceditor.photoeffect.ui.editor.feature.template.style

import androidx.fragment.app.FragmentManager
import app.callbacks2.RecentImageCache
import app.collage.item.TextTemplateItem
import app.dialog.base.OneShotLiveData
import app.dialog.ui.ConfirmDialog
import app.font.model.TextType
import app.model2.Tier
import billing.PremiumBilling
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity

/** The text style a template item shows. */
val TextTemplateItem.type: TextType
    get() = style

/** The tiers that unlock a template item. */
val TextTemplateItem.tiers: List<Tier>
    get() = elements

fun ConfirmDialog.Builder.setPositiveButton(title: Int): ConfirmDialog.Builder = setConfirmText(title)

fun ConfirmDialog.Builder.setNegativeButton(title: Int): ConfirmDialog.Builder = setCancelText(title)

/** Shows the dialog unless one is already shown. */
fun ConfirmDialog.show(fragmentManager: FragmentManager) {
    showIfNotShown(fragmentManager)
}

/** The shared list of text types the style panel lists. */
val RecentImageCache.instance: RecentImageCache
    get() = this

/** Moves a slider position. */
fun OneShotLiveData<Int>.update(value: Int) = setValue(value)

/** Whether a locked template asks the user to watch ads first: only without premium. */
object TemplateAdsGate {
    fun shouldShowAds(): Boolean = !PremiumBilling.isPremiumPurchased()
}

/** The editor's ad gate for locked templates. */
val EditorActivity.adsManager: TemplateAdsGate
    get() = TemplateAdsGate
