/*
 * Configures each tab that a TabLayoutMediator creates. The tab title comes from the quote
 * category at the same adapter position. The activity's view pager moves to that tab only when the
 * tab already has a position.
 */
package com.applovin.exoplayer2.analytics;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.flex.ItemAdapter;
import app.adapter.click.QuoteCategoryItem;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionCallback implements TabLayoutMediator.TabConfigurationStrategy {

    public final Object target;

    public TabSelectionCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        EditCollageTextActivity activity = (EditCollageTextActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ItemAdapter<QuoteCategoryItem> itemAdapter = activity.adapter;
        // With no adapter, or no item at position i, the tab gets no title and the pager stays
        // where it is.
        if (itemAdapter != null) {
            QuoteCategoryItem categoryItem = itemAdapter.getItem(i);
            if (categoryItem != null) {
                // The title is set before the position check, so a tab that is not yet added still
                // gets its text.
                tab.setText(categoryItem.getCategory().getTitle());
                // A tab not yet added has no position; only a tab already in the layout moves the pager.
                if (tab.getPosition() != TabLayout.Tab.INVALID_POSITION) {
                    ((ViewPager2) activity.findCachedView(R.id.viewPager)).setCurrentItem(tab.getPosition(), true);
                }
            }
        }
    }
}
