/*
 * Builds each tab of the PIP sticker pack strip as TabLayoutMediator configures it. A tab view is
 * inflated and the matching pack's icon is loaded into it. The view becomes the tab's custom view,
 * and the fragment's cached ViewPager2 is then asked to smooth-scroll to the tab's position.
 */
package com.applovin.exoplayer2.a;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.PipStickerFeatureFragment;

import kotlin.jvm.internal.Intrinsics;

import util.MathUtil;
import java.util.List;

import app.collage.data.PackInfo;

/**
 * Tab strategy of the PIP sticker packs: first is the fragment, second its pack list; caseId is
 * kept from the merged constructor.
 */
public final class PipTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int caseId;
    public final Object first;
    public final Object second;

    public PipTabConfigurator(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        PipStickerFeatureFragment this$0 = (PipStickerFeatureFragment) this.first;
        List packs = (List) this.second;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(packs, "$packs");
        // Inflating with a null parent means the root's layout attributes in the XML are not
        // applied to the inflated view.
        View inflate = LayoutInflater.from(this$0.requireContext()).inflate(R.layout.item_tab_gd_sticker, null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.imageTabView);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "itemView.imageTabView");
        // position indexes packs directly, so the list needs an entry for every tab or get()
        // throws IndexOutOfBoundsException.
        MathUtil.loadImage(appCompatImageView, ((PackInfo) packs.get(position)).icon, -1, -1);
        tab.setCustomView(inflate);
        ((ViewPager2) this$0.findCachedViewById(R.id.viewPager)).setCurrentItem(tab.getPosition(), true);
    }
}
