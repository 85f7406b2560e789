/*
 * Wraps one Fragment as a zero-argument function that returns that same instance.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
