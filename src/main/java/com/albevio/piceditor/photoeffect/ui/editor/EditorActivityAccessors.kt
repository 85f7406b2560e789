package com.albevio.piceditor.photoeffect.ui.editor

import android.util.Size

/** The sticker canvas size, read as a call (same as [EditorActivity.stickerSize]). */
fun EditorActivity.getStickerSize(): Size = stickerSize

/** Ad gates of the editor's four ad managers (main, side, extra, bottom), each asking canShowAds. */
typealias CanShowMainAds = CanShowAdsFunctionA
typealias CanShowSideAds = CanShowAdsFunctionB
typealias CanShowExtraAds = CanShowAdsFunctionD
typealias CanShowBottomAds = CanShowAdsFunctionE
