/*
 * Binds the AlnoZa editor layout to an AlnoZaViewModel and an AlnoZaActivity. It turns view-model
 * LiveData into view state and toolbar clicks into activity calls. Setters and LiveData callbacks
 * only OR bits into dirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The step-availability
 * LiveData enables the second and third icons, while the rotation and backdrop LiveData drive what
 * the background container shows. All three toolbar icons share this object as their click
 * handler, told apart by the id given to each ClickListener.
 */
package app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView;

import adapter.BackgroundTarget;
import common.BindingAdapters;
import app.collage.util.CollageUtils;
import app.dialog.base.OneShotLiveData;
import app.model.RotationData;
import app.model2.Backdrop;
import app.transform.RotateTransformation;
import alnoza.AlnoZaViewModel;
import callback.ClickListener;

public final class AlnoZaBinding extends BackgroundBindingBase implements ClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots in the array that mapBindings returns; slots 0 to 4 are not
     * listed here and are the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout contentFrame;
    public final FrameLayout backgroundContainer;
    public final ClickListener firstIconListener;
    public final ClickListener thirdIconListener;
    public final ClickListener secondIconListener;
    /**
     * Bit meanings, from setVariable, onFieldChange and executeBindings: 1 step LiveData, 2
     * rotation LiveData, 4 backdrop LiveData, 8 view model, 0x10 activity, 0x20 initial bind. The
     * -1 from the initializer is overwritten in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.contentView, 5);
        viewIdMap.put(R.id.toolbar, 6);
        viewIdMap.put(R.id.imageBackground, 7);
        viewIdMap.put(R.id.alnoZaView, 8);
        viewIdMap.put(R.id.brushSizeView, 9);
        viewIdMap.put(R.id.navigatorView, 10);
        viewIdMap.put(R.id.recyclerVFeature, 11);
    }

    public AlnoZaBinding(View view) {
        // Each argument maps the same 12-slot layout again; slot 8 goes to the AlnoZaView
        // parameter, and slots 7, 1, 3 and 2 go to the image-view parameters.
        super(view,
                (AlnoZaView) ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap)[8],
                (AppCompatImageView) ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap)[7],
                (AppCompatImageView) ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap)[1],
                (AppCompatImageView) ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap)[3],
                (AppCompatImageView) ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap)[2]);
        // A further mapping supplies the two FrameLayouts in slots 0 and 4, which the base
        // constructor does not take.
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap);
        contentFrame = (FrameLayout) objArr[0];
        contentFrame.setTag(null);
        backgroundContainer = (FrameLayout) objArr[4];
        backgroundContainer.setTag(null);
        ((AppCompatImageView) firstIcon).setTag(null);
        ((AppCompatImageView) thirdIcon).setTag(null);
        ((AppCompatImageView) secondIcon).setTag(null);
        // Registers this binding on the root view under R.id.dataBinding, so the view can be
        // traced back to its binding.
        view.setTag(R.id.dataBinding, this);
        // The ids 1, 3 and 2 given to the listeners are what onClick receives to tell the icons
        // apart.
        firstIconListener = new ClickListener(this, 1);
        thirdIconListener = new ClickListener(this, 3);
        secondIconListener = new ClickListener(this, 2);
        // Only the initial bit is set. The first executeBindings therefore attaches the click
        // listeners and also runs the step and backdrop branches, because 0x20 is in both of their
        // masks.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        AlnoZaActivity alnoZaActivity;
        AlnoZaActivity alnoZaActivity2;
        AlnoZaActivity alnoZaActivity3;
        // Ids 1, 2 and 3 all forward the clicked view to onIconToolbarClicked, so the activity
        // picks the action from the view. Any other id or a null activity does nothing. The
        // activity is read at click time, so no rebind is needed after it changes.
        if (i != 1) {
            if (i != 2) {
                if (i == 3 && (alnoZaActivity3 = (AlnoZaActivity) AlnoZaBinding.this.activity) != null) {
                    alnoZaActivity3.onIconToolbarClicked(view);
                }
            } else if ((alnoZaActivity2 = (AlnoZaActivity) AlnoZaBinding.this.activity) != null) {
                alnoZaActivity2.onIconToolbarClicked(view);
            }
        } else if ((alnoZaActivity = (AlnoZaActivity) AlnoZaBinding.this.activity) != null) {
            alnoZaActivity.onIconToolbarClicked(view);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Bits are copied and cleared under the lock. Changes flagged while this pass runs set
        // fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlnoZaViewModel alnoZaViewModel = (AlnoZaViewModel) this.viewModel;
        boolean undoAvailable = false;
        boolean redoAvailable = false;
        RotationData rotationData = null;
        Backdrop backdrop = null;
        // 0x2f is the union of the two masks below. With no view model, the LiveData slots are
        // unregistered and the defaults stay false or null.
        if ((j & 0x2fL) != 0) {
            // Runs when the step LiveData fired (1), the view model changed (8) or on the initial
            // bind (0x20). A missing value leaves both undo and redo false, so both icons end up
            // disabled.
            if ((j & 0x29L) != 0) {
                LiveData<AlnoZaViewModel.StepAvailableData> stepLiveData =
                        alnoZaViewModel != null ? alnoZaViewModel.getStepAvailable() : null;
                updateLiveDataRegistration(0, stepLiveData);
                AlnoZaViewModel.StepAvailableData stepAvailableData =
                        stepLiveData != null ? stepLiveData.getValue() : null;
                if (stepAvailableData != null) {
                    undoAvailable = stepAvailableData.getUndoAvailable();
                    redoAvailable = stepAvailableData.getRedoAvailable();
                }
            }
            // Rotation and backdrop share one branch. A change in either (2 or 4), a new view
            // model (8) or the initial bind rereads both, because an image backdrop also needs the
            // current rotation.
            if ((j & 0x2eL) != 0) {
                LiveData<RotationData> liveData;
                LiveData<Backdrop> liveData2;
                if (alnoZaViewModel != null) {
                    liveData = alnoZaViewModel.getRotation();
                    liveData2 = alnoZaViewModel.getBackgroundType();
                } else {
                    liveData = null;
                    liveData2 = null;
                }
                updateLiveDataRegistration(1, liveData);
                updateLiveDataRegistration(2, liveData2);
                rotationData = liveData != null ? liveData.getValue() : null;
                backdrop = liveData2 != null ? liveData2.getValue() : null;
            }
        }
        // A null backdrop leaves the container as it was, and a backdrop type that none of the
        // branches below match does nothing either.
        if ((j & 0x2eL) != 0) {
            // Shows the selected backdrop behind the drawing.
            FrameLayout layout = this.backgroundContainer;
            if (backdrop != null) {
                if (backdrop instanceof Backdrop.Color) {
                    ((AppCompatImageView) layout.findViewById(R.id.imageBackground))
                            .setBackgroundColor(((Backdrop.Color) backdrop).getColor());
                    // Color and default backdrops both resize the container from its measured
                    // width, which is whatever the last measure pass gave, and 0 before the first
                    // one.
                    CollageUtils.setSize(layout, Integer.MAX_VALUE, layout.getMeasuredWidth());
                } else if (backdrop instanceof Backdrop.DefaultBackdrop) {
                    ((AppCompatImageView) layout.findViewById(R.id.imageBackground))
                            .setImageResource(R.drawable.transparent_background);
                    CollageUtils.setSize(layout, Integer.MAX_VALUE, layout.getMeasuredWidth());
                } else if (backdrop instanceof Backdrop.Image) {
                    // An image backdrop is loaded as a bitmap by Glide and rotated by
                    // RotateTransformation using the current rotation data. The result goes to a
                    // BackgroundTarget wrapping the container rather than straight to the image
                    // view.
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(layout).asBitmap()
                            .load(((Backdrop.Image) backdrop).getPath())
                            .transform(new RotateTransformation(rotationData));
                    requestBuilder.into(new BackgroundTarget(layout));
                }
            }
        }
        // Listeners are attached only on the initial bind or after invalidateAll, since both of
        // those set exactly 0x20. The same ClickListener instances are reused each time.
        if ((32L & j) != 0) {
            ((AppCompatImageView) this.firstIcon).setOnClickListener(this.firstIconListener);
            ((AppCompatImageView) this.thirdIcon).setOnClickListener(this.thirdIconListener);
            ((AppCompatImageView) this.secondIcon).setOnClickListener(this.secondIconListener);
        }
        // 41 is 0x29, the same mask as the step branch. The third icon follows redo and the second
        // follows undo; for example, undo true and redo false enable the second icon and disable
        // the third.
        if ((j & 41) != 0) {
            BindingAdapters.setIconEnabled((AppCompatImageView) this.thirdIcon, redoAvailable);
            BindingAdapters.setIconEnabled((AppCompatImageView) this.secondIcon, undoAvailable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        OneShotLiveData dialogLiveData;
        boolean b;
        b = false;
        if (index == 0) {
            dialogLiveData = (OneShotLiveData) obj;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    b = true;
                }
            }
            return b;
        }
        if (index == 1) {
            dialogLiveData = (OneShotLiveData) obj;
            if (i == 0) {
                synchronized (this) {
                    b = true;
                    dirtyFlags |= 2L;
                }
            }
            return b;
        }
        if (index == 2) {
            dialogLiveData = (OneShotLiveData) obj;
            if (i == 0) {
                synchronized (this) {
                    b = true;
                    dirtyFlags |= 4L;
                }
            }
            return b;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean alnoZaModel = true;
        if (11 == i) {
            viewModel = (AlnoZaViewModel) obj;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != i) {
                alnoZaModel = false;
            } else {
                activity = (AlnoZaActivity) obj;
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 0x10L;
                }
                notifyPropertyChanged(3);
                requestRebind();
            }
        }
        return alnoZaModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
