/*
 * Maps a toolbar, title, search frame, edit field, list and progress view from a search layout,
 * and hands all but the edit field to the base class. It applies no values to the views:
 * setVariable only stores the dialog for id 3, and each bind pass just clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.ProgressView;

import app.collage.sizepicker.ExpandItemsDialog;

public final class SearchBarBinding extends BaseFragmentBinding {

    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        // Six id-only views are mapped to slots 1 to 6; slot 0 is the root LinearLayout, which
        // makes the seven slots passed to mapBindings.
        viewIndexMap.put(R.id.toolbar, 1);
        viewIndexMap.put(R.id.toolbarTitle, 2);
        viewIndexMap.put(R.id.flSearch, 3);
        viewIndexMap.put(R.id.editSearch, 4);
        viewIndexMap.put(R.id.recyclerView, 5);
        viewIndexMap.put(R.id.progress, 6);
    }

    public SearchBarBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 7, null, viewIndexMap));
    }

    // Receives the views mapped from the layout's tags.
    private SearchBarBinding(View v, Object[] views) {
        // The arguments follow the base constructor, not slot order: root, frame slot 3, progress
        // slot 6, list slot 5, toolbar slot 1, title slot 2.
        super(v, (LinearLayout) views[0], (FrameLayout) views[3], (ProgressView) views[6], (RecyclerView) views[5],
                (Toolbar) views[1], (TextView) views[2]);
        AppCompatEditText editSearch = (AppCompatEditText) views[4];
        ((LinearLayout) this.primaryView).setTag(null);
        v.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0x0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variable, Object variableBinding) {
        boolean z = true;
        if (3 != variable) {
            z = false;
        } else {
            // Stores the dialog without setting a dirty bit or requesting a rebind, since
            // executeBindings applies nothing that depends on it.
            this.fragment = (ExpandItemsDialog) variableBinding;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
