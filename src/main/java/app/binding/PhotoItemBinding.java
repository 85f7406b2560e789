/*
 * Binds a font tile made of a selection view, a preview image, a name label and a badge. Three
 * variables arrive through setVariable: selected (bit 1), the list of tiers (bit 2) and the
 * FontItem presenter (bit 4), with bit 8 forcing a full pass. executeBindings derives the label
 * background from the selection, the badge visibility flag from the tiers, and the image and name
 * from the presenter. It writes only the groups whose bits are set.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import java.util.List;

import app.model.FontResponse;
import app.model2.Tier;

public final class PhotoItemBinding extends ItemBinding {
    public long dirtyFlags;
    public final View mRoot;
    public final AppCompatImageView mImage;
    public final TextView mTitle;
    public final AppCompatImageView mBadge;

    public PhotoItemBinding(final View view) {
        super(view);
        this.dirtyFlags = -1L;
        // Five slots found by tag, in the order card root, the plain View, image, name label,
        // badge.
        final Object[] viewsRaw = ViewDataBinding.mapBindings(null, view, 5, null, null);
        ((FitWidthCardView) viewsRaw[0]).setTag((Object) null);
        (this.mRoot = (View) viewsRaw[1]).setTag((Object) null);
        this.mImage = (AppCompatImageView) viewsRaw[2];
        this.mImage.setTag((Object) null);
        this.mTitle = (TextView) viewsRaw[3];
        this.mTitle.setTag((Object) null);
        this.mBadge = (AppCompatImageView) viewsRaw[4];
        this.mBadge.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int b = 0;
        String preview = null;
        String name = null;
        String path = null;
        boolean b2 = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean selected = this.selected;
        final List<Tier> items = this.items;
        final FontResponse.FontItem presenter = this.presenter;
        // 0x9 (selected or full pass) drives the plain View and the label background, 0xA drives
        // the badge and 0xC drives the image and name.
        final long n = dirtyFlags & 0x9L;
        int color;
        if (n != 0x0L) {
            // safeUnbox turns a null flag into false, so an unset selection counts as unselected.
            final boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (n != 0x0L) {
                dirtyFlags |= ((isSelected ? 32L : 16L));
            }
            final TextView mTitle = this.mTitle;
            // Selected picks the trans colour resource and unselected picks colorGray9. The
            // resource is resolved to a colour int through the label's context and wrapped in a
            // ColorDrawable below.
            if (isSelected) {
                b = R.color.trans;
            } else {
                b = R.color.colorGray9;
            }
            color = ViewDataBinding.getColorFromResource(mTitle, b);
        } else {
            color = 0;
        }
        final long n2 = dirtyFlags & 0xAL;
        if (n2 != 0x0L) {
            // b2 is true unless the list contains Tier.FREE. A null or empty list gives true, and
            // a list holding FREE gives false. b2 is then passed to setVisible for the badge.
            b2 = !(items != null && items.contains(Tier.FREE));
        }
        final long n3 = dirtyFlags & 0xCL;
        // With a null presenter, the three strings stay null and are still written when bit 4 or 8
        // is set.
        if (n3 != 0x0L && presenter != null) {
            preview = presenter.getPreview();
            name = presenter.getName();
            path = presenter.getPath();
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // selected is passed as the nullable Boolean here, not as the unboxed value used for
            // the colour.
            common.BindingAdapters.setVisible(this.mRoot, selected);
            this.mTitle.setBackground(new ColorDrawable(color));
        }
        if (n3 != 0x0L) {
            common.BindingAdapters.loadImage(this.mImage, path, preview);
            TextViewBindingAdapter.setText(this.mTitle, name);
        }
        if (n2 != 0x0L) {
            common.BindingAdapters.setVisible(this.mBadge, b2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (2 == n) {
            this.selected = (Boolean) o;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else if (9 == n) {
            this.items = (List<Tier>) o;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(9);
            this.requestRebind();
        } else if (1 == n) {
            this.presenter = (FontResponse.FontItem) o;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
