/*
 * Binds a list item that shows a title rendered in a font and an optional subtitle. The text, the
 * visibility flag and the FileItem arrive through setVariable, which marks one dirty bit for each
 * (1, 2 and 4). executeBindings then pushes only the values whose bits are set, and bit 8 forces
 * all of them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

import app.model.FileItem;

public final class LabelItemBinding extends TextBaseBinding {
    public long dirtyFlags;
    public final FrameLayout mRoot;
    public final TextView mTitle;
    public final TextView mSubtitle;

    public LabelItemBinding(final View view) {
        super(view);
        this.dirtyFlags = -1L;
        // Three slots found by tag, in the order root, title, subtitle. No view is mapped by id.
        final Object[] viewsRaw = ViewDataBinding.mapBindings(null, view, 3, null, null);
        this.mRoot = (FrameLayout) viewsRaw[0];
        this.mRoot.setTag((Object) null);
        this.mTitle = (TextView) viewsRaw[1];
        this.mTitle.setTag((Object) null);
        this.mSubtitle = (TextView) viewsRaw[2];
        this.mSubtitle.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is the all-bindings bit, so the first pass applies every value, including null
            // ones.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String text = this.text;
        final Boolean visible = this.visible;
        String filePath = null;
        final FileItem viewModel2 = this.viewModel;
        // Each mask pairs one variable bit with bit 8: 0x9 for text, 0xA for visibility and 0xC
        // for the file item. For example, setting only the text leaves dirtyFlags at 1, so only
        // the subtitle text is written.
        final long n = dirtyFlags & 0x9L;
        final long n2 = dirtyFlags & 0xAL;
        final long n3 = dirtyFlags & 0xCL;
        if (n3 != 0x0L) {
            // A null file item yields a null font path for the title.
            if (viewModel2 != null) {
                filePath = viewModel2.getFilePath();
            }
        }
        if (n2 != 0x0L) {
            // The same flag drives both the whole item and the subtitle.
            common.BindingAdapters.setVisible(this.mRoot, visible);
            common.BindingAdapters.setVisible(this.mSubtitle, visible);
        }
        if (n3 != 0x0L) {
            common.BindingAdapters.setFontPath(this.mTitle, filePath);
        }
        if (n != 0x0L) {
            TextViewBindingAdapter.setText(this.mSubtitle, text);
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
        // Ids other than 6, 2 and 1 return false, telling the caller the variable does not belong
        // to this layout.
        if (6 == n) {
            this.text = (String) o;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else if (2 == n) {
            this.visible = (Boolean) o;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else if (1 == n) {
            this.viewModel = (FileItem) o;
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
