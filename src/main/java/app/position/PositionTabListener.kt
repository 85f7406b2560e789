/*
 * Switches the position screen between its relative and manual destinations when a tab is
 * selected, using the fragment's navController.
 */
package app.position

import app.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.PositionFragment
import com.albevio.piceditor.photoeffect.view.ITabLayout

class PositionTabListener(val fragment: PositionFragment) : ITabLayout.TabSelectedAdapter() {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or any position past 1 gives 0, and 0 is still passed on to navigation.
        val tabId = when (tab?.position) {
            0 -> R.id.positionRelativeFragment
            1 -> R.id.positionManualFragment
            else -> 0
        }

        // When safePopBackStack returns true, pop back to tabId; otherwise navigate to
        // tabId as a new destination.
        if (AppUtils.safePopBackStack(fragment.navController, tabId)) {
            // With inclusive false, the target destination stays on the back stack and only the
            // entries above it are removed.
            fragment.navController.popBackStack(tabId, false)
        } else {
            fragment.navController.navigate(tabId, null, null)
        }

    }
}
