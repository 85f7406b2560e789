/*
 * Binds a card layout of three views: a title image loaded from a String, and a lock icon whose
 * visibility depends on a list of tiers. Variable 9 sets the tier list (bit 1), variable 1 sets
 * the string (bit 2), and bit 4 marks the initial bind; executeBindings clears the bits and
 * updates only what they cover.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import java.util.List;

import app.model2.Tier;
import common.BindingAdapters;

public final class FitWidthCardBinding3 extends StatePagerBinding {

    public final AppCompatImageView titleView;
    public final AppCompatImageView lockIcon;
    public long dirtyFlags = -1L;

    public FitWidthCardBinding3(View view) {
        super(view);
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 3, null, null);
        ((FitWidthCardView) objArr[0]).setTag(null);
        this.titleView = (AppCompatImageView) objArr[1];
        this.titleView.setTag(null);
        lockIcon = (AppCompatImageView) objArr[2];
        lockIcon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        List<Tier> list;
        boolean b;
        String str;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        list = (List<Tier>) this.mStateView;
        str = (String) this.mPagerView;
        // The lock icon is shown unless the tiers include FREE.
        if ((j & 5) != 0) {
            // A null list counts as lacking FREE, so the lock is shown; a list of [FREE] hides it.
            b = !(list != null ? list.contains(Tier.FREE) : false);
        } else {
            b = false;
        }
        // 6 covers a new string (2) or the initial bind (4); a null string is passed straight to
        // loadImage.
        if ((j & 6) != 0) {
            BindingAdapters.loadImage(this.titleView, str);
        }
        // 5 covers a new tier list (1) or the initial bind (4).
        if ((j & 5) != 0) {
            BindingAdapters.setVisible(this.lockIcon, b);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean b;
        b = true;
        if (9 == i) {
            this.mStateView = (List<Tier>) obj;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else if (1 == i) {
            this.mPagerView = (String) obj;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
