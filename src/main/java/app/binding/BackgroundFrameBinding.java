/*
 * Data-binding class for a layout made of a scroll view, a card, a tab layout, two line views and
 * a ViewPager2. The inherited mHeaderView slot holds a BackgroundFrameFragment, and a click on the
 * card calls setImage(null, true) on that fragment's editor view model. The constructor maps the
 * views once and sets dirty bit 0x2. executeBindings consumes the dirty bits under the instance
 * lock and attaches the click listener whenever 0x2 is set, which happens on the first pass and
 * after invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import callback.ClickListener;
import com.google.android.material.tabs.TabLayout;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;

public final class BackgroundFrameBinding extends TabbedPagerBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final ClickListener clickListener;
    public final CardView cardView;
    
    public BackgroundFrameBinding(final View root) {
        // Six slots: 0 and 1 are the scroll view and card, cast by position below, and 2 to 5 are
        // filled by layout id through viewIdMap.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
    }
    
    // Takes the views mapped once by the public constructor.
    private BackgroundFrameBinding(final View root, final Object[] bindings) {
        super(root, (View) bindings[3], (TabLayout)bindings[2], (View) bindings[4], (ViewPager2)bindings[5]);
        this.dirtyFlags = -1L;
        ((NestedScrollView)bindings[0]).setTag(null);
        (this.cardView = (CardView)bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 given here comes back as viewId in onClick, which ignores it because this is
        // the only listener.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Only bit 0x2 is set, which is the bit executeBindings checks before attaching the
            // card listener; bit 0x1 belongs to the fragment variable.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void onClick(final int viewId, final View view) {
        // The fragment is stored through setVariable(3), and the click does nothing until then.
        final BackgroundFrameFragment backgroundFrameFragment = (BackgroundFrameFragment)this.mHeaderView;
        if (backgroundFrameFragment != null) {
            backgroundFrameFragment.getEditorViewModel().setImage(null, true);
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Setting the fragment only raises bit 0x1, so no view changes; onClick reads the field at
        // click time instead.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled = false;
        // Variable id 3 is the fragment; any other id is reported as unhandled.
        if (3 == variableId) {
            this.mHeaderView = (BackgroundFrameFragment)value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            handled = true;
        }
        return handled;
    }
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.line, 3);
        viewIdMap.put(R.id.vLine, 4);
        viewIdMap.put(R.id.viewPager, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x2 alone, so the next pass reattaches the listener without touching the
            // fragment.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
