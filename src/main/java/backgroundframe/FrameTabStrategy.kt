package backgroundframe

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import app.model2.Tier
import app.util.hide
import app.util.show
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment
import com.allelix.foto.collagemaker.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab strategy of the frame panel (the tab case of app/ui/CallbackAdapter, as the real
 * TabLayoutMediator.TabConfigurationStrategy): each tab shows its category title and a lock for
 * ADS categories or PREMIUM-only ones, then the pager moves to the tab's page.
 */
class FrameTabStrategy(private val fragment: BackgroundFrameFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // With no item at this position, the tab keeps no custom view and the pager is not moved.
        val categoryData = fragment.getAdapter().getItem(position)?.data ?: return
        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_tab_sticker, null)
        view.findViewById<TextView>(R.id.tv).text = categoryData.data.name
        val imageLock = view.findViewById<AppCompatImageView>(R.id.imageLock)
        if (categoryData.unlockType.contains(Tier.ADS) ||
            (categoryData.unlockType.size == 1 && categoryData.unlockType.contains(Tier.PREMIUM))
        ) {
            imageLock.show()
            imageLock.setImageResource(R.drawable.ic_lock_item)
        } else {
            imageLock.hide()
        }
        tab.customView = view
        // A tab not yet added has no position; only a tab already in the layout moves the pager.
        if (tab.position != TabLayout.Tab.INVALID_POSITION) {
            (fragment.`_$_findCachedViewById`(R.id.viewPager) as? ViewPager2)?.setCurrentItem(tab.position, true)
        }
    }
}
