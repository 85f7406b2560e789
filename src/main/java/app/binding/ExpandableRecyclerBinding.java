/*
 * Binds a decorations panel whose card opens a dialog listing a pack's items. The constructor maps
 * the card, expand button, recycler and error view, then schedules a first rebind that attaches
 * the card's click listener. A click reads the bound DecoratorItemsFragment at that moment, builds
 * an ExpandItemsDialog for its current pack and shows it in the fragment's child fragment manager,
 * with an UnlockResultListener as callback. No observable fields are watched, so the view model
 * and fragment only affect what a later click sees.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.sizepicker.ExpandItemsDialog;
import app.decor.lock.DecoratorItemsFragment;
import app.decor.lock.DecoratorViewModel;
import app.decor.lock.UnlockResultListener;
import app.model.DecorationsPack;
import app.model2.LayerStyle;

import callback.ClickListener;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandableRecyclerBinding extends TabbedPagerBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 2 fragment set, 4 full invalidate; only bit 4 changes any view.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    public final ClickListener expandClickHandler;

    public ExpandableRecyclerBinding(@NonNull View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, sViewsWithIds));
    }

    private ExpandableRecyclerBinding(View _root, Object[] _views) {
        super(_root, ((FrameLayout) _views[2]), ((StateNetworkView) _views[4]), ((RecyclerView) _views[3]));
        ((ConstraintLayout) _views[0]).setTag(null);
        this.cardView = (CardView) _views[1];
        this.cardView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // The only click handler, with id 1, so onClick can ignore the id it receives.
        this.expandClickHandler = new ClickListener(this, 1);

        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = true;
        if (11 == variableId) {
            // The view model is stored without a dirty bit or a rebind; no view reads it here.
            this.mPagerView = (DecoratorViewModel) value;
        } else if (3 == variableId) {
            this.mHeaderView = (DecoratorItemsFragment) value;
            // Bit 2 requests a rebind, but executeBindings tests only bit 4, so no view changes.
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            bits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if((bits & 4L) != 0L) {
            this.cardView.setOnClickListener(this.expandClickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void onClick(int bindingView, @Nullable View sender) {
        DecoratorItemsFragment fragment = (DecoratorItemsFragment) this.mHeaderView;
        // If no fragment is bound, or the fragment has no pack or no pack id, the click does
        // nothing.
        if(fragment != null) {
            DecorationsPack data = fragment.getTransitionData();
            if(data == null) {
                return;
            }
            String packId = data.getId();
            if(packId == null) {
                return;
            }

            LayerStyle.Decoration itemType = new LayerStyle.Decoration(packId);
            // The dialog gets the pack's Decoration type and no index filter before its callback
            // is set and it is shown.
            ExpandItemsDialog dialog = new ExpandItemsDialog<>();
            dialog.expandType = itemType;
            dialog.indexFilter = null;
            UnlockResultListener listener = new UnlockResultListener(fragment);
            dialog.setCallback(listener);
            FragmentManager manager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
            dialog.showDialog(manager);
        }
    }

    static {
        // Only these three views are looked up by id; the root and the card take slots 0 and 1.
        sViewsWithIds.put(R.id.buttonExpand, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.errorNetworkView, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
