package com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette

import app.editor.callbacks.EditorViewModel
import app.editor.callbacks.LockData

/**
 * Sets the lock panel state of the editor; null closes a lock panel still pending (as after the
 * premium purchase that lets the user into the palette creator).
 */
fun EditorViewModel.setPendingState(lockData: LockData?) = panelState.setValue(lockData)
