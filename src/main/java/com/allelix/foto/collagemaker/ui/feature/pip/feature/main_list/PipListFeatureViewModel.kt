/*
 * Holds no state; the main list passes it to createLoadingStateFlow.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.main_list

import androidx.lifecycle.ViewModel

class PipListFeatureViewModel : ViewModel()
