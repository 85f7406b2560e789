/*
 * Stateless view model that the background fragment uses to launch its loading flow.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class BackgroundFeatureViewModel(
        app: Application
): AndroidViewModel(app)
