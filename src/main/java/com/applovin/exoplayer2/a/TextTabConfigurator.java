package com.applovin.exoplayer2.a;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


/**
 * Tab strategy of a text tab layout: first is the tab layout, second the name function, third the
 * view pager.
 */
public final class TextTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object first;
    public final Object second;
    public final Object third;

    public TextTabConfigurator(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        ITabLayout this$0 = (ITabLayout) this.first;
        Function1 getName = (Function1) this.second;
        ViewPager2 viewPager = (ViewPager2) this.third;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(getName, "$getName");
        Intrinsics.checkNotNullParameter(viewPager, "$viewPager");
        // Passing the tab layout as parent with attachToRoot false resolves layout parameters
        // without adding the view. setCustomView() attaches it.
        View view = LayoutInflater.from(this$0.getContext()).inflate(R.layout.item_tab_layout, this$0, false);
        ((TextView) view.findViewById(R.id.tv)).setText((CharSequence) getName.invoke(Integer.valueOf(i)));
        tab.setCustomView(view);
        // A tab not yet added has no position; only a tab already in the layout moves the pager.
        if (tab.getPosition() != TabLayout.Tab.INVALID_POSITION) {
            viewPager.setCurrentItem(tab.getPosition(), true);
        }
    }
}
