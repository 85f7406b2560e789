/*
 * Gathers the editor screen's ad task factories, ad identifiers, banner specs, native template
 * style, and the gallery-save and premium-dialog helpers into one ViewModel, so they are received
 * as constructor arguments and kept together.
 */
package com.albevio.piceditor.photoeffect.ui.editor

import app.sheet.DialogPresenter
import app.sheet.TaskFactory
import app.sheet.UriBuilder
import androidx.lifecycle.ViewModel
import app.ads2.AdNetwork
import app.ads2.AdStyle
import config.ids.AdIds
import config.ids.FingerprintKeys
import config.ids.SkuConfig
import config.ids.SkuList
import app.adrequests.BannerSpec

/**
 * Only bannerIntervalType lacks val, so it is not kept as a property after construction.
 */
@Suppress("LongParameterList")
class DiViewModel(
    val bannerType: TaskFactory<AdNetwork>,
    val interstitialType: TaskFactory<AdNetwork>,
    val rewardAdsType: TaskFactory<AdNetwork>,
    bannerIntervalType: BannerSpec?,
    val appOpenType: BannerSpec?,
    val saveGalleryFuc: UriBuilder,
    val showPremiumFuc: DialogPresenter,
    val bannerId: FingerprintKeys,
    val rewardId: AdIds,
    val interstitialId: SkuConfig,
    val nativeId: SkuList,
    val nativeTemplateBuilder: AdStyle,
) : ViewModel()
