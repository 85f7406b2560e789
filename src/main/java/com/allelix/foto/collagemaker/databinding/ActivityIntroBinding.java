/*
 * Holds typed references to the views of the activity_intro layout: a LinearLayout root holding a
 * next button, two frame layouts, an indicator view and a ViewPager2. The static inflate methods
 * inflate the layout and hand its root to bind, which looks up each child by id once; callers then
 * use the public fields and getRoot.
 */
package com.allelix.foto.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.widget.IndicatorView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_intro.
 */
public final class ActivityIntroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnNext;
    public final FrameLayout indicator;
    public final IndicatorView indicatorView;
    public final FrameLayout lnBanner;
    public final ViewPager2 viewPager;

    private ActivityIntroBinding(LinearLayout rootView, MaterialButton btnNext, FrameLayout indicator,
            IndicatorView indicatorView, FrameLayout lnBanner, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.indicator = indicator;
        this.indicatorView = indicatorView;
        this.lnBanner = lnBanner;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand, so the parent still supplies
        // layout params; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIntroBinding bind(View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityIntroBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.btnNext),
                rootView.findViewById(R.id.indicator),
                rootView.findViewById(R.id.indicatorView),
                rootView.findViewById(R.id.lnBanner),
                rootView.findViewById(R.id.viewPager));
    }
}
