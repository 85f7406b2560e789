/*
 * Binds the shape cutout layout. An image path LiveData from the view model is loaded into the
 * closeButton image view, and a click on the navigatorView image calls the presenter's showAd with
 * the activity, true and a new GardaRoLoader. Setters and the LiveData callback OR bits into
 * dirtyFlags and request a rebind; executeBindings takes and clears them and redoes only the
 * affected steps. The activity is held for onClick and does not feed executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.allelix.foto.collagemaker.R;
import com.gardaro.ShapeView;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.GardaRoActivity;

import app.dialog.base.OneShotLiveData;
import common.BindingAdapters;
import callback.ClickListener;
import gardaro.GardaRoLoader;
import gardaro.GardaRoViewModel;

/**
 * Binds the shape cutout screen. The field `viewModel` holds the GardaRoViewModel and
 * `activity` holds the GardaRoActivity. Dirty bits: 1 imagePath, 2 view model, 4 activity, 8
 * initial.
 */
public final class GardaRoBinding extends ElriTecBaseBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout ids to mapBindings slots 3 to 8; slots 0 to 2 are not listed here, and slot 0 is
     * the root FrameLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout container;
    public final ClickListener backClickListener;
    public long dirtyFlags = -1L;
    /**
     * Holds the object given as variable 11, which executeBindings reads as a GardaRoViewModel.
     */
    public Object viewModel;

    static {
        viewIdMap.put(R.id.contentView, 3);
        viewIdMap.put(R.id.appBarLayout, 4);
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.toolbarTitle, 6);
        viewIdMap.put(R.id.shapeView, 7);
        viewIdMap.put(R.id.recyclerViewShape, 8);
    }

    public GardaRoBinding(View view) {
        super(view,
                (AppBarLayout) ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap)[4],
                (ConstraintLayout) ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap)[3],
                (AppCompatImageView) ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap)[2],
                (AppCompatImageView) ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap)[1],
                (RecyclerView) ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap)[8],
                (ShapeView) ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap)[7],
                (Toolbar) ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap)[5],
                (TextView) ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap)[6]);

        // A separate mapping supplies the root FrameLayout from slot 0, which the base constructor
        // does not take.
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap);

        closeButton.setTag(null);
        container = (FrameLayout) objArr[0];
        container.setTag(null);
        ((AppCompatImageView) navigatorView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 comes back to onClick, which ignores it because this is the only listener.
        backClickListener = new ClickListener(this, 1);
        // Only the initial bit is set, so the first pass both loads the image and attaches the
        // listener.
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // activity is read at click time, so a later setVariable(3) takes effect without a rebind.
        // A null activity makes the click do nothing.
        GardaRoActivity gardaRoActivity = (GardaRoActivity) activity;
        if (gardaRoActivity != null) {
            gardaRoActivity.getPresenter().showAd(gardaRoActivity, true, new GardaRoLoader(gardaRoActivity));
        }
    }

    @Override
    public final void executeBindings() {
        String str = null;
        long j;
        LiveData<String> liveData;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        GardaRoViewModel gardaRoViewModel = (GardaRoViewModel) viewModel;
        // 0xB is 1, 2 and 8: the path LiveData fired, the view model changed, or this is the
        // initial bind. A null view model unregisters slot 0 and leaves str null.
        if ((j & 0xB) != 0) {
            liveData = gardaRoViewModel != null ? gardaRoViewModel.imagePath : null;
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = liveData.getValue();
            }
        }
        // Under the same bits, the path is handed to loadImage for closeButton, even when it is
        // null.
        if ((j & 0xB) != 0) {
            BindingAdapters.loadImage(closeButton, str);
        }
        // Bit 8 is set only by the constructor and invalidateAll, so the listener is attached once
        // per full invalidation.
        if ((j & 8) != 0) {
            ((AppCompatImageView) navigatorView).setOnClickListener(backClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        boolean b = false;
        if (index == 0) {
            OneShotLiveData liveData = (OneShotLiveData) obj;
            if (i == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    b = true;
                }
            }
        }
        return b;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean b = true;
        if (11 == i) {
            viewModel = (GardaRoViewModel) obj;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == i) {
            activity = (GardaRoActivity) obj;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
