/*
 * Abstract base with two untyped slots, mPagerView and mStateView. The three-argument constructor
 * fills them with a network view and a pager, and the two-argument one puts an image view in
 * mStateView. The one-argument constructor leaves both null for subclasses that store their own
 * bound variables there.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.albevio.piceditor.photoeffect.view.StateNetworkView;

public abstract class StatePagerBinding extends ViewDataBinding {
    public Object mPagerView;
    public Object mStateView;
    
    public StatePagerBinding(final View view) {
        super(null, view, 0);
    }
    
    public StatePagerBinding(final View view, final AppCompatImageView mStateView) {
        super(null, view, 0);
        this.mStateView = mStateView;
    }
    
    public StatePagerBinding(final View view, final StateNetworkView mStateView, final ViewPager mPagerView) {
        super(null, view, 0);
        this.mStateView = mStateView;
        this.mPagerView = mPagerView;
    }
}
