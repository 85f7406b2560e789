package com.allelix.foto.collagemaker.ui.feature.project

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter.flex.ItemAdapter
import app.editor.callbacks.EditorRequest
import app.listener2.ItemClickListener
import app.model2.Backdrop
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.allelix.foto.collagemaker.R

/**
 * A project's more-option button: selects the project and offers to open it in the photo editor
 * (as Home's Edit opens a picked image) or to delete it.
 */
class ProjectOptionsClickListener(private val fragment: ProjectFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (position < 0) return false
        fragment.viewModel.selectedIndex = position
        val context = fragment.requireContext()
        AlertDialog.Builder(context)
            .setTitle(R.string.project_title)
            .setPositiveButton(R.string.edit) { _, _ ->
                fragment.selectedPath()?.let { path ->
                    fragment.startActivity(
                        EditorActivity.newIntent(
                            context, EditorRequest.NewBackgroundRequest(backgroundType = Backdrop.Image(path = path))
                        )
                    )
                }
            }
            .setNeutralButton(R.string.delete) { _, _ -> fragment.deleteSelected() }
            .setNegativeButton(R.string.cancel, null)
            .show()
        return true
    }
}
