package com.allelix.foto.collagemaker.ui.feature.pip.feature.draw

import app.collage.data.DrawMode
import app.velvetec.VelveTecAdapter
import com.allelix.foto.collagemaker.R
import com.google.android.material.tabs.TabLayout

/**
 * The draw steps in the adapter's tab order (pencil, magic, neon, erase): the page at a position
 * shows the step at the same index.
 */
val VelveTecAdapter.features: List<DrawMode>
    get() = listOf(DrawMode.PENCIL, DrawMode.MAGIC, DrawMode.NEON, DrawMode.ERASE)

/**
 * Shows the step's icon on its tab, and its name when it has one (ERASE has nameRes 0: its
 * icon-only tab is described as Erase).
 */
fun VelveTecAdapter.configureTab(tab: TabLayout.Tab, position: Int) {
    val mode = features[position]
    tab.setIcon(mode.iconRes)
    if (mode.nameRes != 0) {
        tab.setText(mode.nameRes)
    } else if (mode == DrawMode.ERASE) {
        tab.setContentDescription(R.string.pip_erase)
    }
}
