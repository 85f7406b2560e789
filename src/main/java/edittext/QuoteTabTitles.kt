package edittext

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity

/**
 * Names each quote tab after its category.
 */
internal class QuoteTabTitles(
    private val activity: EditCollageTextActivity
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.adapter.getItem(position)?.category?.title
    }
}
