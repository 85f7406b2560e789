package com.applovin.exoplayer2.analytics;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.flex.ItemAdapter;
import app.adapter.click.QuoteCategoryItem;

import com.applovin.exoplayer2.decoder.DecoderOutputBuffer;
import com.applovin.exoplayer2.text.CeaDecoder;
import com.applovin.exoplayer2.text.SubtitleOutputBuffer;
import com.applovin.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity;

import dp.Intrinsics;

import java.util.Iterator;

import scheduling.WorkInitializer;

import synchronization.SynchronizationGuard;

import transport.TransportContext;

public final class TabSelectionCallback implements ListenerSet.Event, DecoderOutputBuffer.Owner,
        SynchronizationGuard.CriticalSection, TabLayoutMediator.TabConfigurationStrategy {

    public final Object target;

    public TabSelectionCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        EditCollageTextActivity activity = (EditCollageTextActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ItemAdapter<QuoteCategoryItem> itemAdapter = activity.adapter;
        if (itemAdapter != null) {
            QuoteCategoryItem categoryItem = itemAdapter.getItem(i);
            if (categoryItem != null) {
                // Configuring a tab also scrolls the pager to that tab's position, smoothly.
                tab.setText(categoryItem.category.getTitle());
                ((ViewPager2) activity.findCachedView(R.id.viewPager)).setCurrentItem(tab.getPosition(), true);
            }
        }
    }

    @Override
    public final Object call() {
        WorkInitializer workInitializer = (WorkInitializer) this.target;
        Iterator<TransportContext> iterator = workInitializer.store.loadActiveContexts().iterator();
        while (iterator.hasNext()) {
            // Every active context is scheduled with the same second argument, 1.
            workInitializer.scheduler.schedule(iterator.next(), 1);
        }
        return null;
    }


    @Override
    public final void invoke(Object obj) {
        AnalyticsCollector.notifyDrmKeysRestored((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }

    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
        // Release is delegated to a static helper, with the decoder passed explicitly.
        CeaDecoder.releaseOutputBuffer((CeaDecoder) this.target, (SubtitleOutputBuffer) outputBuffer);
    }
}
