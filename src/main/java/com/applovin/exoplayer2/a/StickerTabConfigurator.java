/*
 * Configures each tab of the sticker pack strip for TabLayoutMediator. It inflates a tab view,
 * loads the icon of the pack at this index into it and sets it as the custom view. It then
 * smooth-scrolls the fragment's cached ViewPager2 to the tab's position.
 */
package com.applovin.exoplayer2.a;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.StickerFeatureFragment;

import kotlin.jvm.internal.Intrinsics;

import util.MathUtil;
import java.util.List;

import app.collage.data.PackInfo;

/**
 * Tab strategy of the sticker packs: first is the fragment, second its pack list.
 */
public final class StickerTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object first;
    public final Object second;

    public StickerTabConfigurator(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        StickerFeatureFragment this$0 = (StickerFeatureFragment) this.first;
        List packs = (List) this.second;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(packs, "$packs");
        // A null parent means the root's layout attributes in the XML are not applied to the
        // inflated view.
        View view = LayoutInflater.from(this$0.requireContext()).inflate(R.layout.item_tab_gd_sticker, null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.imageTabView);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "itemView.imageTabView");
        // The icon comes from packs.get(i), so packs must have at least as many entries as there
        // are tabs.
        MathUtil.loadImage(appCompatImageView, ((PackInfo) packs.get(i)).icon, -1, -1);
        tab.setCustomView(view);
        ((ViewPager2) this$0.findCachedViewById(R.id.viewPager)).setCurrentItem(tab.getPosition(), true);
    }
}
