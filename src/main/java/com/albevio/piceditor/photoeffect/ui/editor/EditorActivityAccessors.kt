package com.albevio.piceditor.photoeffect.ui.editor

import android.util.Size

/** The sticker canvas size, read as a call (same as [EditorActivity.stickerSize]). */
fun EditorActivity.getStickerSize(): Size = stickerSize

/**
 * Ad gates of the editor's four ad managers (main, side, extra, bottom): each asks the activity's
 * canShowAds through its function reference, at every use.
 */
fun CanShowMainAds(activity: EditorActivity): () -> Boolean = { CanShowAdsFunctionA(activity).invoke() as Boolean }
fun CanShowSideAds(activity: EditorActivity): () -> Boolean = { CanShowAdsFunctionB(activity).invoke() as Boolean }
fun CanShowExtraAds(activity: EditorActivity): () -> Boolean = { CanShowAdsFunctionD(activity).invoke() as Boolean }
fun CanShowBottomAds(activity: EditorActivity): () -> Boolean = { CanShowAdsFunctionE(activity).invoke() as Boolean }
