/*
 * Wires a confirm dialog's card and frame to click callbacks. Both dismiss the bound dialog, and
 * the frame's callback also calls its confirm listener. mapBindings finds nine views, and the
 * constructor clears their tags and creates the callbacks. The only view work in executeBindings
 * is attaching those callbacks on a full rebind. The dialog itself is stored by setVariable and
 * read only when a click arrives, so setting it needs no view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.dialog.ui.ConfirmDialog;
import callback.ClickListener;

import com.allelix.foto.collagemaker.R;

public final class ConfirmDialogBinding extends ItemBaseBinding implements ClickListener.ClickHandler {

    /**
     * Views with an id but no tag go to slots 3 to 8, and slots 0 to 2 are the tagged root card,
     * the inner card and the frame.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageIcon, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.tvMessage, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.tvConfirm, 8);
    }

    /**
     * 0x1 means the dialog was set and 0x2 means a full rebind is due, and the constructor and
     * invalidateAll set only 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    public ConfirmDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(View root, Object[] bindings) {
        super(root, (CardView) bindings[1], (FrameLayout) bindings[2], (AppCompatImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[5]);

        ((CardView) super.tertiaryView).setTag(null);
        ((FrameLayout) super.quaternaryView).setTag(null);
        ((CardView) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, ConfirmDialogBinding.this);
        // mCallback1 reports source 1 and goes on the card, and mCallback2 reports source 2 and
        // goes on the frame.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);

        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }

        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {

        // boundValue
        final ConfirmDialog boundValue = (ConfirmDialog) this.boundValue;
        // boundValue != null
        final boolean boundValueJavaLangObjectNull = (boundValue) != (null);

        // Source 1 is the card in tertiaryView and only dismisses. Source 2 is the frame and
        // dismisses before notifying the listener.
        switch (sourceId) {
            case 1:

                if (boundValueJavaLangObjectNull) {
                    boundValue.dismiss();
                    ConfirmDialog.ConfirmListener listener = boundValue.getCallback();
                }
                break;

            case 2:

                if (boundValueJavaLangObjectNull) {
                    // Dismissing comes first, so the dialog closes even when no listener is set. A
                    // null listener means the dismiss is the only effect.
                    boundValue.dismiss();
                    ConfirmDialog.ConfirmListener listener = boundValue.getCallback();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only 0x2 attaches the listeners. Setting the dialog (0x1) still leads to a pass, but
        // that pass changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            ((CardView) this.tertiaryView).setOnClickListener(this.mCallback1);
            ((FrameLayout) this.quaternaryView).setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 takes the ConfirmDialog, and the cast throws for any other type. Every other id
        // returns false and leaves the binding as it was.
        if (3 == variableId) {
            this.boundValue = (ConfirmDialog) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never apply here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
