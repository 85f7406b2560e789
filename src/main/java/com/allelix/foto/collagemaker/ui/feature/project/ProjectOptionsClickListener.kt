package com.allelix.foto.collagemaker.ui.feature.project

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R

/**
 * The project list's click listener (the row and its more-option button both report here, as
 * PreviewClickListener tells its close button from the row): a tap on the row opens the project in
 * the photo editor; the more-option button selects the project and asks to delete it.
 */
class ProjectOptionsClickListener(private val fragment: ProjectFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (position < 0) return false
        fragment.viewModel.selectedIndex = position
        if (view.id != R.id.buttonMoreOption) {
            fragment.openSelected()
            return false
        }
        val context = fragment.requireContext()
        AlertDialog.Builder(context)
            .setTitle(R.string.project_title)
            .setPositiveButton(R.string.delete) { _, _ -> fragment.deleteSelected() }
            .setNegativeButton(R.string.cancel, null)
            .show()
        return true
    }
}
