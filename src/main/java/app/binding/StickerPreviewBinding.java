/*
 * Binds a sticker list row: a preview of the sticker, two toggle icons whose selected state
 * mirrors the sticker's locked and visible fields, a label, a selection view and a drag handle.
 * setVariable stores the label (variable 6), a selection Boolean (variable 2) and the Sticker
 * (variable 1) into fields inherited from StickerBaseBinding. It marks bits 0x1, 0x2 and 0x4 for
 * them, and 0x8 marks a full rebind. executeBindings takes and clears the bits under the lock and
 * updates each group of views only when its bit or 0x8 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.StickerPreviewView;

import app.editor.item.Sticker;
import app.util.ViewExtensionsKt;
import common.BindingAdapters;

public final class StickerPreviewBinding extends StickerBaseBinding {

    public final TextView labelView2;

    public final View selectionView;

    public long dirtyFlags = -1L;

    /**
     * Gives the drag button's id slot 7, so mapBindings places it last in the 8-slot array.
     */
    public static final SparseIntArray buttonDragIndexes;

    static {
        buttonDragIndexes = new SparseIntArray();
        buttonDragIndexes.put(R.id.buttonDrag, 7);
    }

    public StickerPreviewBinding(View view) {
        // Slot 0 is the root ConstraintLayout, 1 the selection view, 2 the StickerPreviewView and
        // 3 the label. Slots 4, 5 and 7 are image views and slot 6 is a plain View, all handed to
        // the superclass.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, buttonDragIndexes));
    }

    // The layout's views are mapped before the superclass constructor runs.
    private StickerPreviewBinding(View view, Object[] objArr) {
        super(view, (AppCompatImageView) objArr[7],
                (AppCompatImageView) objArr[5],
                (AppCompatImageView) objArr[4], (View) objArr[6],
                (StickerPreviewView) objArr[2]);

        ((AppCompatImageView) this.firstImage).setTag(null);

        ((AppCompatImageView) this.thirdImage).setTag(null);

        this.fourthView.setTag(null);

        ((ConstraintLayout) objArr[0]).setTag(null);

        this.selectionView = (View) objArr[1];
        this.selectionView.setTag(null);

        this.labelView2 = (TextView) objArr[3];
        this.labelView2.setTag(null);

        ((StickerPreviewView) this.secondImage).setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        String str = (String) this.firstBoundObject;
        Boolean secondedBound = (Boolean) this.secondBoundObject;
        Sticker sticker = (Sticker) this.extraObject;
        boolean visibleFlag = false;
        boolean lockedFlag = false;
        // Each mask combines one value's bit with the full-rebind bit: 0x9 for the label, 0xa for
        // the selection and 0xc for the sticker. Example: setVariable(2, true) gives l = 0x2, so
        // only fourthView and selectionView are updated.
        long l2 = l & 0x9L;
        long l3 = l & 0xaL;

        boolean hiddenFlag = false;
        if (l3 != 0x0L) {
            // safeUnbox turns null into false, so a null selection makes hiddenFlag true.
            hiddenFlag = !ViewDataBinding.safeUnbox(secondedBound);
        }

        long l4 = l & 0xcL;
        if (l4 != 0x0L) {
            // With a null sticker both fields stay false and become true after the flip. Both
            // icons then show as selected, and the preview receives null.
            if (sticker != null) {
                visibleFlag = sticker.visible;
                lockedFlag = sticker.locked;
            }
            visibleFlag = !visibleFlag;
            lockedFlag = !lockedFlag;
        }
        // Both selections are the inverse of the stored fields: firstImage is selected when the
        // sticker is unlocked, thirdImage when it is not visible.
        if (l4 != 0x0L) {
            ((AppCompatImageView) this.firstImage).setSelected(lockedFlag);
            ((AppCompatImageView) this.thirdImage).setSelected(visibleFlag);
            ((StickerPreviewView) this.secondImage).setSticker(sticker);
        }
        if (l3 != 0x0L) {
            View view = this.fourthView;
            // fourthView is shown exactly when the selection Boolean is false or null, while
            // selectionView receives the Boolean itself. Example: selection true gives hiddenFlag
            // false, so fourthView is hidden.
            if (hiddenFlag) {
                ViewExtensionsKt.show(view);
            } else {
                ViewExtensionsKt.hide(view);
            }
            BindingAdapters.setVisible(this.selectionView, secondedBound);
        }
        if (l2 != 0x0L) {
            TextViewBindingAdapter.setText(this.labelView2, str);
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        // Each recognised id stores its value, sets one bit and requests a rebind. Unknown ids
        // return false and leave the flags untouched.
        if (6 == variableId) {
            this.firstBoundObject = (String) value;

            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();

        } else if (2 == variableId) {
            this.secondBoundObject = (Boolean) value;

            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();

        } else if (1 == variableId) {
            this.extraObject = (Sticker) value;

            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
