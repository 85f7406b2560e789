/*
 * A view model that only carries the quote repository it is given.
 */
package com.allelix.foto.collagemaker.ui.feature.edit

import androidx.lifecycle.ViewModel
import app.data2.QuoteRepository

class EditTextViewModel(
    val quoteRepository: QuoteRepository
) : ViewModel()
