/*
 * Binds the adjust-filter screen layout to its activity. The constructor takes views from the
 * array that mapBindings fills and passes most of them to the inherited base. It also creates two
 * click listeners that call back into onClick with ids 1 and 2. executeBindings attaches those
 * listeners whenever the full-rebind bit 4 is pending, and the constructor and invalidateAll set
 * that bit. onClick reads the bound activity only when a click happens, so an activity set later
 * through setVariable needs no listener rewiring. The apply path returns the changed filter
 * settings to the caller as the activity result.
 */
package app.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity;

import java.util.ArrayList;

import adjust.AdjustFilterViewModel;
import adjust.FilterStateData;
import adjust.ResultAdjustFilter;
import app.model.Effect;
import callback.ClickListener;
import kotlin.collections.CollectionsKt;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class AdjustFilterBinding extends ItemBaseBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots 3 to 8 of the array that mapBindings fills. Slots 0 to 2 hold
     * views the layout tags for binding, and the constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: 2 marks a new activity and 4 marks a full rebind. Only bit 4 makes
     * executeBindings attach the listeners.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;
    public final LinearLayout bottomContainer;
    public final ClickListener applyClickListener;
    public final ClickListener backClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarTitle, 6);
        sViewsWithIds.put(R.id.gpuImageView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public AdjustFilterBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private AdjustFilterBinding(View root, Object[] bindings) {
        super(root, (AppBarLayout) bindings[4], (LinearLayout) bindings[3], (GPUImageView) bindings[7],
                (AppCompatImageView) bindings[1], (RecyclerView) bindings[8], (Toolbar) bindings[5],
                (TextView) bindings[6]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.bottomContainer = (LinearLayout) bindings[2];
        this.bottomContainer.setTag(null);
        this.primaryView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The second argument is the id that onClick receives, so 1 means apply and 2 means back.
        this.applyClickListener = new ClickListener(this, 1);
        this.backClickListener = new ClickListener(this, 2);

        synchronized(this) {
            // Starts with only the full-rebind bit, so the first executeBindings wires both click
            // listeners.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View v) {
        // Id 2 closes the screen as a back press, id 1 builds and returns the result, and any
        // other id does nothing.
        if (viewId != 1) {
            if (viewId == 2) {
                AdjustFilterActivity activity = (AdjustFilterActivity) this.boundValue;
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        } else {
            AdjustFilterActivity activity = (AdjustFilterActivity) this.boundValue;
            if (activity != null) {
                Intent intent = new Intent();
                Iterable<?> filters = activity.filters.values();
                // keep only the filters whose value differs from the default
                ArrayList<FilterStateData> changed = new ArrayList<>();
                for (Object item : filters) {
                    FilterStateData state = (FilterStateData) item;
                    Effect.AdjustEffect setting = state.getItem();
                    // A filter counts as changed when its progress differs from its type's
                    // default. For example, if two of five filters were moved off their defaults,
                    // only those two are kept.
                    if (setting.adjustProgress != setting.type.getDefaultValue()) {
                        changed.add(state);
                    }
                }
                // collectionSizeOrDefault returns the list's size here because the argument is a
                // collection, so the capacity matches the changed count.
                ArrayList<Effect.AdjustEffect> settings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(changed, 10));
                for (FilterStateData state : changed) {
                    settings.add(state.getItem());
                }
                intent.putExtra("extrasAdjustImage", new ResultAdjustFilter(settings));
                // -1 is Activity.RESULT_OK, which tells the caller to read the result stored under
                // the extrasAdjustImage key. finish then closes the screen.
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are read and reset under the lock, so a change flagged while binding is in
        // progress is kept for the next pass.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirty & 4L) != 0L) {
            this.bottomContainer.setOnClickListener(this.backClickListener);
            this.primaryView.setOnClickListener(this.applyClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Id 11 is accepted but stored nowhere, and id 3 stores the activity that onClick uses.
        // Any other id returns false so the caller knows it was not handled.
        if (11 == variableId) {
            // the view model is only type-checked, this layout does not bind it
            AdjustFilterViewModel viewModel = (AdjustFilterViewModel) value;
            handled = true;
        } else if (3 == variableId) {
            this.boundValue = (AdjustFilterActivity) value;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int index, Object binding, int state) {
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
