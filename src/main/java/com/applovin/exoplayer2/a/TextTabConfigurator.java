package com.applovin.exoplayer2.a;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.tabs.TabLayout;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

import function.l_2;

import dp.i_2;

import f5.m_2;
import f5.q;

/**
 * The three captured objects mean different things for each interface, and each method casts them
 * to its own types.
 */
public final class TextTabConfigurator implements p_2.a_2, n5.a_2.a_3, com.google.android.material.tabs.c_2.b_2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public TextTabConfigurator(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object listener) {
        a_2.J((b_2.a_2) this.first, (j_2) this.second, (com.applovin.exoplayer2.h.m_2) this.third, (b_2) listener);
    }

    @Override // n5.a_2.a_3
    public final Object d() {
        k5.b_2 this$0 = (k5.b_2) this.first;
        q spec = (q) this.second;
        m_2 metadata = (m_2) this.third;
        // This stores the metadata for spec first and then calls a.b(spec, 1). The null return
        // carries no value.
        this$0.d.N(spec, metadata);
        this$0.a.b(spec, 1);
        return null;
    }

    @Override // com.google.android.material.tabs.c_2.b_2
    public final void b(TabLayout.g_2 tab, int i) {
        ITabLayout this$0 = (ITabLayout) this.first;
        l_2 getName = (l_2) this.second;
        ViewPager2 viewPager = (ViewPager2) this.third;
        int initialIndex = ITabLayout.INITIAL_INDEX;
        i_2.f(this$0, "this$0");
        i_2.f(getName, "$getName");
        i_2.f(viewPager, "$viewPager");
        // Passing the tab layout as parent with attachToRoot false resolves layout parameters
        // without adding the view. tab.a() attaches it.
        View view = LayoutInflater.from(this$0.getContext()).inflate(R.layout.item_tab_layout, this$0, false);
        ((TextView) view.findViewById(R.id.tv)).setText((CharSequence) getName.invoke(Integer.valueOf(i)));
        tab.a(view);
        viewPager.d(tab.d, true);
    }
}
