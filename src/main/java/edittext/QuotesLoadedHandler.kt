/*
 * Builds the quote-category adapter once categories arrive, attaches it to the activity's view
 * pager and links the tab layout to the pager's pages. Taps on items go to the text click handler.
 */
package edittext

import androidx.viewpager2.widget.ViewPager2
import app.adapter.flex.ItemAdapter
import app.adapter.click.QuoteCategoryItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity
import com.applovin.exoplayer2.analytics.TabSelectionCallback

internal class QuotesLoadedHandler(
    private val activity: EditCollageTextActivity
) : Function1<List<QuoteCategoryItem>, Unit> {
    override fun invoke(items: List<QuoteCategoryItem>) {
        activity.adapter = ItemAdapter(items.toMutableList(), 2)
            .apply { setItemClickListener(TextItemClickHandler(activity)) }

        (activity.findCachedView(R.id.viewPager) as ViewPager2).adapter = activity.adapter

        // The pager's adapter must already be set here, because attaching a TabLayoutMediator to a
        // ViewPager2 with no adapter throws; tabs are created one per adapter page.
        TabLayoutMediator(
            activity.findCachedView(R.id.tabLayout) as TabLayout,
            activity.findCachedView(R.id.viewPager) as ViewPager2,
            TabSelectionCallback(activity)
        ).attach()
    }
}
