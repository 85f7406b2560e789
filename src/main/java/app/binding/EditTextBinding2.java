/*
 * Binds the text-editing screen layout and attaches one click callback to the card view. Its only
 * bound behaviour is that a card click empties the edit text of the attached EditTextActivity,
 * which is set through variable id 3. Dirty bit 4 means bind everything and is the only bit
 * executeBindings acts on. Bit 2 is raised when the activity changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;
import com.albevio.piceditor.photoeffect.view.IEditText;

import app.textedit.EditTextViewModel2;
import callback.ClickListener;

public final class EditTextBinding2 extends EditTextBinding implements ClickListener.ClickHandler {

    /**
     * Maps the views that have ids to slots 2 to 9. Slots 0 and 1 are found by binding tag
     * instead, which is why only those two views have their tags cleared.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback;
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    static {
        final SparseIntArray viewsIntArray = new SparseIntArray();
        sViewsWithIds = viewsIntArray;
        viewsIntArray.put(R.id.contentView, 2);
        viewsIntArray.put(R.id.appBarLayout, 3);
        viewsIntArray.put(R.id.toolbar, 4);
        viewsIntArray.put(R.id.toolbarTitle, 5);
        viewsIntArray.put(R.id.editText, 6);
        viewsIntArray.put(R.id.tvTitle, 7);
        viewsIntArray.put(R.id.tabLayout, 8);
        viewsIntArray.put(R.id.viewPager, 9);
    }

    public EditTextBinding2(final View view) {
        // Ten slots, so array indices 0 to 9 hold the root, the card and the eight views mapped by
        // id.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds));
    }

    // Receives the views found by a single pass over the layout.
    private EditTextBinding2(final View view, final Object[] viewsRaw) {
        super(view, (CardView) viewsRaw[1], (FrameLayout) viewsRaw[2]);
        this.dirtyFlags = -1L;
        final AppBarLayout appBarLayout = (AppBarLayout) viewsRaw[3];
        final IEditText editText = (IEditText) viewsRaw[6];
        final TabLayout tabLayout = (TabLayout) viewsRaw[8];
        final Toolbar toolbar = (Toolbar) viewsRaw[4];
        final TextView toolbarTitle = (TextView) viewsRaw[5];
        final TextView tvTitle = (TextView) viewsRaw[7];
        final ViewPager2 viewPager = (ViewPager2) viewsRaw[9];
        this.cardView.setTag((Object) null);
        (this.rootLayout = (FrameLayout) viewsRaw[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 4 stands for all bindings, so the first pass installs the click listener.
            this.dirtyFlags = 4L;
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
        // The listener reads editActivity when a click happens, so it only needs installing on a
        // full pass. Bit 2 on its own leaves the card untouched.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.cardView.setOnClickListener(this.mCallback);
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
    public final void onClick(final int n, final View view) {
        // With no activity attached, a click is ignored.
        if ((this.editActivity != null ? true : false)) {
            ((IEditText) this.editActivity.findCachedView(R.id.editText)).setText("");
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Id 11 is accepted, but the view model is not kept and nothing is marked dirty.
        if (11 == n) {
            final EditTextViewModel2 editTextViewModel2 = (EditTextViewModel2) o;
        } else if (3 == n) {
            this.editActivity = (EditTextActivity) o;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(3);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
