package com.applovin.exoplayer2.a;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.tabs.TabLayout;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.PipStickerFeatureFragment;

import dp.i_2;

import util.MathUtil;
import java.util.List;

import model.StickerPack;

/**
 * Which callback runs depends on the constructor arguments. For invoke(), caseId 0 selects g0 with
 * an ak_2 and every other value selects j0 with an e_2.
 */
public final class PipTabConfigurator implements p_2.a_2, com.google.android.material.tabs.c_2.b_2 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public PipTabConfigurator(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object listener) {
        switch (this.caseId) {
            case 0:
                a_2.g0((b_2.a_2) this.first, (ak_2) this.second, (b_2) listener);
                return;
            default:
                a_2.j0((b_2.a_2) this.first, (e_2) this.second, (b_2) listener);
                return;
        }
    }

    @Override // com.google.android.material.tabs.c_2.b_2
    public final void b(TabLayout.g_2 tab, int position) {
        PipStickerFeatureFragment this$0 = (PipStickerFeatureFragment) this.first;
        List packs = (List) this.second;
        i_2.f(this$0, "this$0");
        i_2.f(packs, "$packs");
        // With a null parent the root's layout parameters in the inflated file are ignored, and
        // the tab sizes the view itself.
        View inflate = LayoutInflater.from(this$0.s0()).inflate(R.layout.item_tab_gd_sticker, null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.imageTabView);
        i_2.e(appCompatImageView, "itemView.imageTabView");
        // position must index into packs, or get() throws IndexOutOfBoundsException.
        MathUtil.load(appCompatImageView, ((StickerPack) packs.get(position)).thumbnail, -1, -1);
        tab.a(inflate);
        ((ViewPager2) this$0.findCachedViewById(R.id.viewPager)).d(tab.d, true);
    }
}
