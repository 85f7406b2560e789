/*
 * Empty view model that the premium dialog scopes to itself and uses for its loading flows.
 */
package com.allelix.foto.collagemaker.ui.feature.premium

import androidx.lifecycle.ViewModel

class PremiumViewModel : ViewModel()
