/*
 * Binds a row of six image buttons to a PositionRelativeFragment held in boundObject. Each
 * button's listener carries a source id, and onClick turns that id into a call to selectPosition
 * with a value that is not always the same as the id: buttons 1 to 6 pass 2, 4, 3, 1, 5 and 6. The
 * listeners are attached during the full-rebind pass (bit 2). Setting the fragment only marks bit
 * 1, because the fragment is read at click time.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.relative.PositionRelativeFragment;

public final class PositionRelativeBinding extends SingleTargetBinding implements ClickListener.ClickHandler {
    public final AppCompatImageView positionButton1;
    public final AppCompatImageView positionButton2;
    public final AppCompatImageView positionButton3;
    public final AppCompatImageView positionButton4;
    public final AppCompatImageView positionButton5;
    public final AppCompatImageView positionButton6;
    public final ClickListener positionListener1;
    public final ClickListener positionListener2;
    public final ClickListener positionListener3;
    public final ClickListener positionListener4;
    public final ClickListener positionListener5;
    public final ClickListener positionListener6;
    /**
     * Bit 1 marks a new boundObject, and bit 2 asks for a full rebind.
     */
    public long dirtyFlags;

    public PositionRelativeBinding(View view) {
        super(view);
        this.dirtyFlags = -1L;
        // Seven slots: the root LinearLayout at 0, then positionButton1 to positionButton6 at 1 to
        // 6.
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 7, null, null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.positionButton1 = (AppCompatImageView) objArr[1];
        this.positionButton1.setTag(null);
        this.positionButton2 = (AppCompatImageView) objArr[2];
        this.positionButton2.setTag(null);
        this.positionButton3 = (AppCompatImageView) objArr[3];
        this.positionButton3.setTag(null);
        this.positionButton4 = (AppCompatImageView) objArr[4];
        this.positionButton4.setTag(null);
        this.positionButton5 = (AppCompatImageView) objArr[5];
        this.positionButton5.setTag(null);
        this.positionButton6 = (AppCompatImageView) objArr[6];
        this.positionButton6.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listener ids match the button numbers, which is what onClick switches on; the order
        // in which they are created does not matter.
        this.positionListener1 = new ClickListener(this, 1);
        this.positionListener5 = new ClickListener(this, 5);
        this.positionListener6 = new ClickListener(this, 6);
        this.positionListener3 = new ClickListener(this, 3);
        this.positionListener4 = new ClickListener(this, 4);
        this.positionListener2 = new ClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Every case returns without effect when no fragment has been set, for example when a button
     * is tapped before setVariable(3, ...).
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean bound = false;
        switch (sourceId) {
            case 1: {
                PositionRelativeFragment positionRelativeFragment = (PositionRelativeFragment) this.boundObject;
                if (positionRelativeFragment != null) {
                    bound = true;
                }
                if (bound) {
                    // Button 1 asks for position 2, not 1, because button numbers and position
                    // values differ.
                    positionRelativeFragment.selectPosition(2);
                    return;
                }
                return;
            }
            case 2: {
                PositionRelativeFragment positionRelativeFragment = (PositionRelativeFragment) this.boundObject;
                if (positionRelativeFragment != null) {
                    bound = true;
                }
                if (bound) {
                    // Button 2 maps to position 4.
                    positionRelativeFragment.selectPosition(4);
                    return;
                }
                return;
            }
            case 3: {
                PositionRelativeFragment positionRelativeFragment = (PositionRelativeFragment) this.boundObject;
                if (positionRelativeFragment != null) {
                    bound = true;
                }
                if (bound) {
                    positionRelativeFragment.selectPosition(3);
                    return;
                }
                return;
            }
            case 4: {
                PositionRelativeFragment positionRelativeFragment = (PositionRelativeFragment) this.boundObject;
                if (positionRelativeFragment != null) {
                    bound = true;
                }
                if (bound) {
                    // Button 4 maps to position 1, while buttons 3, 5 and 6 keep their own number.
                    positionRelativeFragment.selectPosition(1);
                    return;
                }
                return;
            }
            case 5: {
                PositionRelativeFragment positionRelativeFragment = (PositionRelativeFragment) this.boundObject;
                if (positionRelativeFragment != null) {
                    bound = true;
                }
                if (bound) {
                    positionRelativeFragment.selectPosition(5);
                    return;
                }
                return;
            }
            case 6: {
                PositionRelativeFragment positionRelativeFragment = (PositionRelativeFragment) this.boundObject;
                if (positionRelativeFragment != null) {
                    bound = true;
                }
                if (bound) {
                    positionRelativeFragment.selectPosition(6);
                    return;
                }
                return;
            }
            // Unknown source ids are ignored.
            default:
                return;
        }
    }

    /**
     * Reads and clears the flags together under the lock. Only bit 2 re-attaches the six
     * listeners, since the fragment itself needs no view update.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 2) != 0) {
            this.positionButton1.setOnClickListener(this.positionListener1);
            this.positionButton2.setOnClickListener(this.positionListener2);
            this.positionButton3.setOnClickListener(this.positionListener3);
            this.positionButton4.setOnClickListener(this.positionListener4);
            this.positionButton5.setOnClickListener(this.positionListener5);
            this.positionButton6.setOnClickListener(this.positionListener6);
        }
    }

    /**
     * Reports true while either bit is waiting.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Returns false for every notification, because nothing here is observed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 3 is accepted: it stores the fragment, marks bit 1 and notifies property 3, while
     * other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 != variableId) {
            return false;
        }
        this.boundObject = (PositionRelativeFragment) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    /**
     * Resets to bit 2 alone so the next pass re-attaches all the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
