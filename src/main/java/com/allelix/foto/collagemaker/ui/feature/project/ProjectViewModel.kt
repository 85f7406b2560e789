/*
 * Holds the project screen's repository and the selected row index, which is -1 when none is
 * selected.
 */
package com.allelix.foto.collagemaker.ui.feature.project

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data2.ResourceHolder

class ProjectViewModel(
    app: Application,
    val projectsRepository: ResourceHolder,
) : AndroidViewModel(app) {
    var selectedIndex = -1
}
