/*
 * An empty ViewModel; the list fragment uses it only to own its flow.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.main_list

import androidx.lifecycle.ViewModel

class MainFreeStyleListFeatureViewModel :
        ViewModel()
