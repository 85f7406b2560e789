/*
 * Binds an icon and a title. setVariable stores two strings in the inherited primaryView and pager
 * fields and marks a bit for each. executeBindings then loads the icon and sets the text only
 * where a bit calls for it. Bits are 0x1 for icon set, 0x2 for title set and 0x4 for a full
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.BindingAdapters;

import com.allelix.foto.collagemaker.R;

public final class ImageTextBinding extends PagerStateBaseBinding {

    public long mDirtyFlags = -1L;
    public final AppCompatImageView iconView;
    public final TextView titleView;

    public ImageTextBinding(View root) {
        // Three slots: the root LinearLayout, the icon image and the title text.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private ImageTextBinding(View root, Object[] bindings) {
        super(null, root);

        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);

        root.setTag(R.id.dataBinding, ImageTextBinding.this);


        synchronized (this) {
            // 0x4 makes the first pass apply both the icon and the title.
            this.mDirtyFlags = 0x4L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // icon
        final String icon = (String) this.primaryView;

        // title
        final String title = (String) this.pager;

        // 0x5 means icon set or full rebind, and 0x6 means title set or full rebind, so changing
        // the title never reloads the image.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.iconView, icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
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
        // Id 5 sets the icon string and id 4 sets the title string. Other ids return false, and a
        // value that is not a String makes the cast throw.
        if (5 == variableId) {
            this.primaryView = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else if (4 == variableId) {
            this.pager = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
