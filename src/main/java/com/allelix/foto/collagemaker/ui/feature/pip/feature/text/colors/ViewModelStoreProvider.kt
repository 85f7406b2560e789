/*
 * Resolves a ViewModelStore lazily: each call asks the wrapped provider for a fragment and returns
 * that fragment's store.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val provider: () -> Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return provider().viewModelStore
    }
}
