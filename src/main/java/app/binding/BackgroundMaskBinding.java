/*
 * Binds a row of five item views to a mask fragment so that each tap sets one mask edge type. The
 * constructor maps the layout's views, creates one ClickListener per item with a numeric id, marks
 * the full-bind flag and requests a rebind. executeBindings then attaches those listeners.
 * setVariable stores the fragment in boundObject, and onClick reads it at tap time and maps the
 * listener id to an Edge value. dirtyFlags is shared state, guarded by synchronizing on the
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.allelix.foto.collagemaker.R;
import com.jibase.view.ItemView;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.mask.BackgroundMaskFragment;
import app.editor.effects.Edge;

public final class BackgroundMaskBinding extends SingleTargetBinding implements ClickListener.ClickHandler {

    public long dirtyFlags = -1L;
    public final ItemView itemFifth;
    public final ItemView itemFirst;
    public final ItemView itemFourth;
    public final ItemView itemSecond;
    public final ItemView itemThird;
    public final ClickListener mCallback50;
    public final ClickListener mCallback51;
    public final ClickListener mCallback52;
    public final ClickListener mCallback53;
    public final ClickListener mCallback54;

    public BackgroundMaskBinding(View v) {
        // Six slots are mapped: slot 0 is the root LinearLayout and slots 1 to 5 are the five
        // items, with no includes and no id-only views.
        this(v, ViewDataBinding.mapBindings(null, v, 6, null, null));
    }

    // Receives the views mapped from the layout's tags.
    private BackgroundMaskBinding(View v, Object[] views) {
        super(v);
        LinearLayout linearLayout = (LinearLayout) views[0];
        linearLayout.setTag(null);
        this.itemFifth = (ItemView) views[5];
        this.itemFifth.setTag(null);
        this.itemFirst = (ItemView) views[1];
        this.itemFirst.setTag(null);
        this.itemFourth = (ItemView) views[4];
        this.itemFourth.setTag(null);
        this.itemSecond = (ItemView) views[2];
        this.itemSecond.setTag(null);
        this.itemThird = (ItemView) views[3];
        this.itemThird.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        v.setTag(R.id.dataBinding, this);
        // The ids passed here are what onClick switches on, and executeBindings sets which item
        // gets which listener. For example, itemFirst gets mCallback54, whose id is 1.
        this.mCallback51 = new ClickListener(this, 4);
        this.mCallback52 = new ClickListener(this, 5);
        this.mCallback50 = new ClickListener(this, 2);
        this.mCallback53 = new ClickListener(this, 3);
        this.mCallback54 = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0x0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variable, Object variableBinding) {
        boolean z = true;
        // Only variable id 3, the fragment, is accepted; any other id returns false so the caller
        // knows it was not handled.
        if (3 != variable) {
            z = false;
        } else {
            this.boundObject = (BackgroundMaskFragment) variableBinding;
            synchronized (this) {
                // Bit 0x1 causes a rebind pass, but the listeners need no change because onClick
                // reads boundObject at tap time.
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onClick(int sourceView, View view) {
        boolean z = false;
        // Each listener id maps to one edge: 1 NONE, 2 LEFT, 3 TOP, 4 RIGHT, 5 BOTTOM. Tapping
        // itemThird sends id 3 and sets TOP. With no fragment bound the tap is ignored, and any
        // other id does nothing.
        if (sourceView == 1) {
            BackgroundMaskFragment r1 = (BackgroundMaskFragment) this.boundObject;
            if (r1 != null) {
                z = true;
            }
            if (z) {
                r1.setMaskImageType(Edge.NONE);
            }
        } else if (sourceView == 2) {
            BackgroundMaskFragment r12 = (BackgroundMaskFragment) this.boundObject;
            if (r12 != null) {
                z = true;
            }
            if (z) {
                r12.setMaskImageType(Edge.LEFT);
            }
        } else if (sourceView == 3) {
            BackgroundMaskFragment r13 = (BackgroundMaskFragment) this.boundObject;
            if (r13 != null) {
                z = true;
            }
            if (z) {
                r13.setMaskImageType(Edge.TOP);
            }
        } else if (sourceView == 4) {
            BackgroundMaskFragment r14 = (BackgroundMaskFragment) this.boundObject;
            if (r14 != null) {
                z = true;
            }
            if (z) {
                r14.setMaskImageType(Edge.RIGHT);
            }
        } else if (sourceView == 5) {
            BackgroundMaskFragment r15 = (BackgroundMaskFragment) this.boundObject;
            if (r15 != null) {
                z = true;
            }
            if (z) {
                r15.setMaskImageType(Edge.BOTTOM);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0x0L;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, then works outside it; a flag set
            // while this runs survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Only the 0x2 bit, set at construction or by invalidateAll, attaches the listeners, so
        // setting the fragment alone does not reattach them.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.itemFifth.setOnClickListener(this.mCallback52);
            this.itemFirst.setOnClickListener(this.mCallback54);
            this.itemFourth.setOnClickListener(this.mCallback51);
            this.itemSecond.setOnClickListener(this.mCallback50);
            this.itemThird.setOnClickListener(this.mCallback53);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
