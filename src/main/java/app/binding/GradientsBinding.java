/*
 * Binds the gradients panel to its fragment. Three click listeners are created with ids 1 to 3 and
 * attached in executeBindings whenever the full-rebind bit 2 is pending. onClick reads the
 * fragment when a click happens, so setVariable only stores it and marks bit 1, which attaches
 * nothing. A click on the card opens a picker dialog seeded with the current selection. One image
 * button dispatches the fragment's selection, and the other applies the shared view model's
 * selected effect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment;

import app.collage.item.BaseItem;
import app.collage.sizepicker.ExpandItemsDialog;
import app.editor.gradient.GradientPositionFinder;
import app.editor.gradient.GradientSelectionListener;
import app.gallevan.EditorViewModel;
import app.gallevan.ElriTecEffect;
import app.model2.LayerStyle;
import callback.ClickListener;
import collections.CollectionUtils;

public final class GradientsBinding extends ViewBindingBase implements ClickListener.ClickHandler {

    /**
     * Maps view ids to slots 4 to 6 of the array that mapBindings fills. Slots 0 to 3 are tagged
     * views, and the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new fragment and bit 2 a full rebind. The constructor and invalidateAll set
     * only bit 2.
     */
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    public final CardView cardView;
    public final ClickListener pickButtonListener;
    public final ClickListener closeListener;
    public final ClickListener selectListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonExpand, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.line, 6);
    }

    public GradientsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private GradientsBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (FrameLayout) bindings[4],
                (View) bindings[6], (RecyclerView) bindings[5]);
        ((AppCompatImageView) this.mRoot).setTag(null);
        ((AppCompatImageView) this.mHeader).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The ids given here come back to onClick as its position. Per executeBindings, 1 is the
        // card, 2 is the header image and 3 is the root image.
        this.pickButtonListener = new ClickListener(this, 2);
        this.closeListener = new ClickListener(this, 3);
        this.selectListener = new ClickListener(this, 1);

        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int position, View v) {
        switch (position) {
            case 1:
                ElriTecGradientsFragment frag = (ElriTecGradientsFragment) this.mObject;
                if (frag != null) {
                    // Uses the first selected position when the adapter has any selection,
                    // otherwise null, so the finder receives null when nothing is selected. For
                    // example, if the first selection is position 4, item 4 is passed.
                    BaseItem selectedItem = frag.getAdapter().getSelectedCount() > 0
                            ? (BaseItem) frag.getAdapter().getItem(((Number) CollectionUtils.first(frag.getAdapter().getSelections())).intValue())
                            : null;

                    LayerStyle.ShadowStyle style = LayerStyle.ShadowStyle.INSTANCE;
                    GradientPositionFinder finder = new GradientPositionFinder(selectedItem);
                    // The dialog gets the shadow style as its expand type, the finder as its index
                    // filter and a listener that reports back to the fragment. It is shown on the
                    // child fragment manager only if it is not already showing.
                    ExpandItemsDialog dialog = new ExpandItemsDialog<>();
                    dialog.expandType = style;
                    dialog.indexFilter = finder;
                    dialog.setCallback(new GradientSelectionListener(frag));
                    dialog.showIfNotShown(frag.getChildFragmentManager());
                }
                break;
            case 2:
                ElriTecGradientsFragment pickFrag = (ElriTecGradientsFragment) this.mObject;
                if (pickFrag != null) {
                    pickFrag.dispatchSelection();
                }
                break;
            case 3:
                ElriTecGradientsFragment frag2 = (ElriTecGradientsFragment) this.mObject;
                if (frag2 != null) {
                    // Nothing is dispatched when no effect is selected. Otherwise the selected
                    // effect is wrapped in an ApplyEffect event and sent to the shared view model.
                    Object effect = frag2.getSharedViewModel().getSelectedEffect().getValue();
                    if (effect != null) {
                        EditorViewModel viewModel = frag2.getSharedViewModel();
                        EditorViewModel.Event.ApplyEffect action = new EditorViewModel.Event.ApplyEffect(effect);
                        viewModel.dispatch(action);
                    }
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        synchronized(this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Listeners attach only on a full rebind. Because they look up the fragment when clicked,
        // a later fragment change does not require reattaching them.
        if ((currentDirtyFlags & 2L) != 0L) {
            ((AppCompatImageView) this.mRoot).setOnClickListener(this.closeListener);
            ((AppCompatImageView) this.mHeader).setOnClickListener(this.pickButtonListener);
            this.cardView.setOnClickListener(this.selectListener);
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
        // Only id 3 is handled, storing the fragment; every other id returns false.
        boolean handled = false;
        if (3 == variableId) {
            this.mObject = (ElriTecGradientsFragment) value;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            handled = true;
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
