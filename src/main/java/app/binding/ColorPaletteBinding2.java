/*
 * Binds the custom palette screen and handles a click on its content frame. The constructor maps
 * the layout, wires a ClickListener with id 1 back to this class and marks the full pass; on that
 * pass executeBindings attaches the listener to the frame. onClick reads the colors from the
 * palette view inside the bound fragment and chooses one of three outcomes. It clears the editor
 * when no color is picked, posts an error message when fewer than two entries exist, or otherwise
 * hands the list to an asynchronous task through the fragment's view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;
import com.albevio.piceditor.photoeffect.view.CreateColorPaletteView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.callbacks.CallbackAdapter;
import app.editor.callbacks.EditorViewModel;
import app.model.SnackBarData;
import callback.ClickListener;
import errors.ErrorHandlers;
import palette.ColorListSupplier;
import createcolor.CreateColorPaletteViewModel;
import schedulers.SchedulerHolder;

public final class ColorPaletteBinding2 extends TabbedPagerBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of the palette view and the recycler view to slots 2 and 3 of the binding
     * array; slot 0 is the root scroll view and slot 1 the content frame.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    
    public final ClickListener clickListener;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customPaletteView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }

        // Only the full pass (0x4) sets the listener and the fragment's bit 0x2 is never tested,
        // because onClick reads mHeaderView when the click happens rather than at bind time.
        if ((dirtyFlag & 0x4L) != 0) {
            ((FrameLayout) mContentView).setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            // The view model is stored without a dirty bit or a rebind, since executeBindings
            // reads no value from it.
            this.mPagerView = (CreateColorPaletteViewModel) variable;
        }
        else if (3 == variableId) {
            mHeaderView = (CreateColorPaletteFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public ColorPaletteBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ColorPaletteBinding2(View view, Object[] bindings) {
        super(view, (FrameLayout) bindings[1], (CreateColorPaletteView) bindings[2], (RecyclerView) bindings[3]);
        ((FrameLayout) mContentView).setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void onClick(int position, View view) {
        final CreateColorPaletteFragment fragment = (CreateColorPaletteFragment) mHeaderView;
        final boolean hasFragment = fragment != null;

        // Without a bound fragment the click does nothing.
        if (hasFragment) {

            final CreateColorPaletteView view2 = (CreateColorPaletteView) fragment.findCachedView(R.id.customPaletteView);
            List<Integer> data = view2.getData();

            // True when the palette is empty or holds only zero colors
            boolean allZero = true;
            // Every List is a Collection, so this reduces to a non-empty test; an empty list skips
            // the loop and counts as all zero.
            if (!(data instanceof Collection) || !data.isEmpty()) {
                Iterator<Integer> iterator = data.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().intValue() != 0) {
                        allZero = false;
                        break;
                    }
                }
            }
            if (allZero) {
                final EditorViewModel editorViewModel = fragment.getEditorViewModel();
                editorViewModel.clear();
            }
            else {
                // Example: [0xFF00FF00] has one nonzero color but size 1, so the error message is
                // posted. [0xFF00FF00, 0] has size 2 and takes the asynchronous branch, with the
                // whole list passed to ColorListSupplier.
                final boolean bEquals = data.size() < 2;
                if (bEquals) {
                    final EditorViewModel editorViewModel2 = fragment.getEditorViewModel();
                    // The value 2 is the format argument of the error string, the same minimum
                    // count the size check demands.
                    final Object[] array = {2};
                    final String string = fragment.getResources().getString(R.string.error_create_custom_color_palette, array);
                    final SnackBarData data2 = new SnackBarData(string, "", null);
                    editorViewModel2.resultEvent.setValueIfNotNull(data2);
                }
                else {
                    final CreateColorPaletteViewModel viewModel4 = (CreateColorPaletteViewModel) fragment.getViewModel();
                    // Completion goes to CallbackAdapter on the view model; errors go to
                    // ErrorHandlers.INSTANCE.
                    final ColorListSupplier supplier = new ColorListSupplier(data, 0);
                    // The supplier runs on the io scheduler and ignoreElement drops its result, so
                    // only completion or failure is observed on the main scheduler.
                    final Single single = Single.fromCallable(supplier);
                    final Completable completable = single.ignoreElement();
                    final SchedulerHolder holder = SchedulerHolder.INSTANCE;
                    final Completable subscribedOn = completable.subscribeOn(holder.io());
                    final Scheduler mainScheduler = holder.main();
                    final CallbackAdapter onComplete = new CallbackAdapter(viewModel4, 1);
                    final ErrorHandlers onError = ErrorHandlers.INSTANCE;
                    final CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                    subscribedOn.observeOn(mainScheduler).subscribe(observer);
                    // Adding the observer to the view model's disposables ties the pending task to
                    // that view model rather than to this binding.
                    viewModel4.getDisposables().add(observer);
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
