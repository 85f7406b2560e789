package com.applovin.exoplayer2.a;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.tabs.TabLayout;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.StickerFeatureFragment;

import dp.i_2;

import f5.q;

import util.MathUtil;
import java.util.List;

import model.StickerPack;

/**
 * first and second are cast per interface: an event time with an e_2 for invoke(), an l5.n_2 with
 * a q for d(), and a fragment with its pack list for b().
 */
public final class StickerTabConfigurator implements p_2.a_2, n5.a_2.a_3, com.google.android.material.tabs.c_2.b_2 {
    public final Object first;
    public final Object second;

    public StickerTabConfigurator(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object listener) {
        a_2.G((b_2.a_2) this.first, (e_2) this.second, (b_2) listener);
    }

    @Override // n5.a_2.a_3
    public final Object d() {
        l5.n_2 this$0 = (l5.n_2) this.first;
        q spec = (q) this.second;
        return this$0.c.a0(spec);
    }

    @Override // com.google.android.material.tabs.c_2.b_2
    public final void b(TabLayout.g_2 tab, int i) {
        StickerFeatureFragment this$0 = (StickerFeatureFragment) this.first;
        List packs = (List) this.second;
        i_2.f(this$0, "this$0");
        i_2.f(packs, "$packs");
        // With a null parent the root's layout parameters are ignored.
        View view = LayoutInflater.from(this$0.s0()).inflate(R.layout.item_tab_gd_sticker, null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.imageTabView);
        i_2.e(appCompatImageView, "itemView.imageTabView");
        // i must index into packs, or get() throws IndexOutOfBoundsException.
        MathUtil.load(appCompatImageView, ((StickerPack) packs.get(i)).thumbnail, -1, -1);
        tab.a(view);
        ((ViewPager2) this$0.findCachedViewById(R.id.viewPager)).d(tab.d, true);
    }
}
