/*
 * Binds a card row to three inputs: a title string, a visibility Boolean and a font item. Each
 * input has its own dirty bit (1, 2 and 4), and bit 8 means rebind everything. executeBindings
 * masks the flags so each view refreshes only when one of its inputs changed or bit 8 is set. The
 * visibility flag shows the color indicator and picks the subtitle's background color. The item's
 * relative path sets the font of titleText2, and the title string becomes subtitleText's text.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.AssetFontInfo;
import common.BindingAdapters;

public final class FitWidthCardBinding extends TextModelBaseBinding {

    /**
     * Starts with every bit set, and the constructor replaces this with the full-rebind bit 8.
     */
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    public final View colorIndicator;
    public final TextView titleText2;
    public final TextView subtitleText;

    public FitWidthCardBinding(View root) {
        super(root);
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 4, null, null);
        ((FitWidthCardView) bindings[0]).setTag(null);

        this.colorIndicator = (View) bindings[1];
        this.colorIndicator.setTag(null);

        this.titleText2 = (TextView) bindings[2];
        this.titleText2.setTag(null);

        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long deps;
        synchronized (this) {
            deps = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The inputs are copied once before use, so every view in this pass sees the same values.
        String mainTitle = this.titleText;
        Boolean visible = this.visibleFlag;
        int subTextColor = 0;
        AssetFontInfo item = this.itemModel;
        String subTitle = null;

        // Mask 10 is bits 2 and 8. For example, after only setVariable(2, true) the flags are 2,
        // so this block runs. Because 2 & 12 and 2 & 9 are both zero, the font and text stay
        // untouched.
        if ((deps & 10L) != 0L) {
            boolean hasVisible = ViewDataBinding.safeUnbox(visible);

            if ((deps & 10L) != 0L) {
                deps |= hasVisible ? 32L : 16L;
            }

            // True gives the transparent color resource. False, or null (which safeUnbox turns
            // into false), gives the gray one.
            if (hasVisible) {
                subTextColor = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.trans);
            } else {
                subTextColor = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.colorGray9);
            }
        }

        long itemDirty = deps & 12L;
        // With a null item subTitle stays null, and setFont still runs with that null whenever bit
        // 4 or 8 is set.
        if (itemDirty != 0L && item != null) {
            subTitle = item.getRelativePath();
        }

        if ((deps & 10L) != 0L) {
            BindingAdapters.setVisible(this.colorIndicator, visible);
            this.subtitleText.setBackground(new ColorDrawable(subTextColor));
        }

        if (itemDirty != 0L) {
            common.BindingAdapters.setFont(this.titleText2, subTitle);
        }

        // Mask 9 is bits 1 and 8, so only a new title or a full rebind rewrites the subtitle text.
        if ((deps & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, mainTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object binding, int state) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (6 == variableId) {
            this.titleText = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else if (2 == variableId) {
            this.visibleFlag = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else if (1 == variableId) {
            this.itemModel = (AssetFontInfo) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
