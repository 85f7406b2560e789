/*
 * Abstract base for bindings that keep views in fields. mContentView and mFooterView are fixed at
 * construction, while mHeaderView, mListView and mPagerView are plain Object slots. Each
 * constructor fills a different subset of them. The five-argument one, used by
 * BackgroundFrameBinding, stores a TabLayout in mListView and a ViewPager2 in mPagerView.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    /**
     * No constructor sets this; BackgroundFrameBinding stores its fragment here through
     * setVariable.
     */
    public Object mHeaderView;
    public Object mListView;
    public Object mPagerView;
    public final View mContentView;
    public final View mFooterView;
    
    public TabbedPagerBinding(final View root, final LinearLayout mContentView, final TextView mFooterView) {
        super(null, root, 0);
        this.mContentView = mContentView;
        this.mFooterView = mFooterView;
    }
    
    public TabbedPagerBinding(final View root, final FrameLayout mContentView, final ViewGroup mFooterView, final RecyclerView mListView) {
        super(null, root, 0);
        this.mContentView = mContentView;
        this.mFooterView = mFooterView;
        this.mListView = mListView;
    }
    
    public TabbedPagerBinding(final View root, final View mContentView, final TabLayout mListView, final View mFooterView, final ViewPager2 mPagerView) {
        super(null, root, 0);
        this.mContentView = mContentView;
        this.mListView = mListView;
        this.mFooterView = mFooterView;
        this.mPagerView = mPagerView;
    }
}
