package app.editor.ui

import app.dialog.base.BaseViewModel
import app.dialog.base.ViewModelFragment
import app.editor.callbacks.EditorViewModel

/** The fragment's own view model, read as a call (same as [ViewModelFragment.viewModel]). */
fun <VM : BaseViewModel> ViewModelFragment<VM>.getViewModel(): VM = viewModel

/** The activity-wide editor view model, read as a call (same as the editorViewModel property). */
fun AdAwareEditorFragment<*>.getEditorViewModel(): EditorViewModel = editorViewModel
