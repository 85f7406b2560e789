/*
 * Binds a text string, a Boolean and an AssetFontInfo from the superclass (titleText, visibleFlag
 * and itemModel) onto a container, a title view and a subtitle view. setVariable ids 6, 2 and 1
 * each set their own dirty bit (1, 2 or 4) and request a rebind. executeBindings clears the bits
 * under the lock and updates only the affected views. Bit 8 marks a full bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

import common.BindingAdapters;
import app.model.AssetFontInfo;

public final class TitleBinding extends TextModelBaseBinding {

    // Bits 1, 2 and 4: text, visible and item variables, bit 8: initial full bind.
    public long mDirtyFlags = -1;
    public final FrameLayout container;
    public final TextView titleView;
    public final TextView subtitleView;

    public TitleBinding(View view) {
        // Three views are mapped: slot 0 is the root container, slot 1 the title and slot 2 the
        // subtitle.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    // The views are mapped once before the super constructor runs.
    private TitleBinding(View view, Object[] bindings) {
        super(view);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are read after the flags are cleared, so a value set after the locked swap
        // may be applied now and again on the next pass.
        String text = super.titleText;
        Boolean visibleFlag = super.visibleFlag;
        AssetFontInfo fontInfo = super.itemModel;
        String assetUrl = null;
        // Mask 9 is text, 10 is visible and 12 is item. Each includes bit 8, so a full bind runs
        // all three updates.
        long textDirty = 9L & j;
        long visibleDirty = 10L & j;
        long itemDirty = j & 12L;
        // A null font info leaves assetUrl null, and that null is still passed to setFontPath.
        if (itemDirty != 0 && fontInfo != null) {
            assetUrl = fontInfo.getAssetUrl();
        }
        if (visibleDirty != 0) {
            // The same flag is applied to both the container and the subtitle, so they are shown
            // or hidden together.
            BindingAdapters.setVisible(this.container, visibleFlag);
            BindingAdapters.setVisible(this.subtitleView, visibleFlag);
        }
        if (itemDirty != 0) {
            BindingAdapters.setFontPath(this.titleView, assetUrl);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, text);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (6 == i) {
            super.titleText = (String) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        if (2 == i) {
            super.visibleFlag = (Boolean) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        // Reaching here means the id was neither 6 nor 2. An id other than 1 returns false without
        // changing state.
        if (1 != i) {
            return false;
        }
        super.itemModel = (AssetFontInfo) obj;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
