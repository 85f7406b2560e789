package pip.layout.actions;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.adapter.click.PipCategoryItem;

/**
 * Builds each tab's content from the item at the same position and then moves the pager, so items
 * needs an entry for every pager page.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final List items;
    public final ViewPager2 viewPager;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        List items = this.items; ViewPager2 viewPager = this.viewPager;
        Intrinsics.checkNotNullParameter(items, "$data");
        // List.get throws IndexOutOfBoundsException when position is past the end of items.
        tab.setText(((PipCategoryItem) items.get(position)).getData().getCategory());
        // This runs for every tab as it is configured; a tab not yet added has no position, so
        // the pager is only smooth-scrolled for a tab that is already in the layout.
        if (tab.getPosition() != TabLayout.Tab.INVALID_POSITION) {
            viewPager.setCurrentItem(tab.getPosition(), true);
        }
    }

    public TabConfigurator(List items, ViewPager2 viewPager) {
        this.items = items;
        this.viewPager = viewPager;
    }
}
