/*
 * Connects the editor screen's views to an EditorViewModel and an EditorActivity. Eight LiveData
 * fields of the view model are observed, each at its own local field id, and onFieldChange only
 * sets a dirty bit for them. executeBindings then reads just the LiveData whose bits are set. It
 * applies them to the background view, to the sticker view's size and to button visibility and
 * enabled state. Eight ClickListener objects route clicks back through onClick to the activity.
 * Until setVariable supplies the view model every LiveData value reads as null, and dirtyFlags,
 * guarded by the instance lock, is the state all of these methods share.
 */
package app.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.view.IEditorBackgroundView;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;
import com.zoomable.layout.zoomablelayout.ZoomableLayout;

import app.collage.util.CollageUtils;
import common.BindingAdapters;
import app.dialog.base.OneShotLiveData;
import app.editor.callbacks.EditorViewModel;
import app.editor.effects.Background;
import app.editor.effects.StateBackgroundFrame;
import app.editor.effects.StateBackgroundLayer;
import app.editor.effects.StateBackgroundMask;
import app.editor.effects.StateBackgroundPerspective;
import callback.ClickListener;
import app.packs.CommonUtils;

public final class EditorActivityBinding extends EditorBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray includedViewIds = new SparseIntArray();
    /**
     * Bits 1 to 128 follow local fields 0 to 7 (textState, undoRedoState, maskState, filterState,
     * busyState, visibleState, backgroundState, imageState); 256 is the view model, 512 the
     * activity and 1024 a full rebind.
     */
    public long dirtyFlags = -1;
    /**
     * Each listener carries the source id its name spells out, and onClick dispatches on that id,
     * not on the field.
     */
    public final ClickListener clickListenerEight;
    public final ClickListener clickListenerFour;
    public final ClickListener clickListenerFive;
    public final ClickListener clickListenerSix;
    public final ClickListener clickListenerTwo;
    public final ClickListener clickListenerOne;
    public final ClickListener clickListenerSeven;
    public final ClickListener clickListenerThree;
    public final FrameLayout rootFrame;

    public EditorActivityBinding(View root) {
        // Nineteen slots: the tagged views at 0 to 10 plus the eight ids the static block places
        // at 11 to 18, of which slots 16 and 17 are handed to the superclass.
        this(root, ViewDataBinding.mapBindings(null, root, 19, null, includedViewIds));
    }

    // The views are mapped once and handed to the superclass.
    private EditorActivityBinding(View root, Object[] bindings) {
        super(
                root,
                (FrameLayout) bindings[17],
                (IEditorBackgroundView) bindings[10],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[5],
                (CardView) bindings[2],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3],
                (FrameLayout) bindings[16],
                (ZoomStickerView) bindings[9],
                (ZoomableLayout) bindings[8]
        );
        this.mBackground.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.mButtonA.setTag(null);
        this.mButtonB.setTag(null);
        this.mButtonC.setTag(null);
        this.mButtonD.setTag(null);
        this.mCard.setTag(null);
        this.mButtonE.setTag(null);
        this.mButtonF.setTag(null);
        this.mSticker.setTag(null);
        this.mZoomLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 to 8 let one onClick serve all eight clickable views; which view gets which id
        // is decided in executeBindings.
        this.clickListenerEight = new ClickListener(this, 8);
        this.clickListenerFour = new ClickListener(this, 4);
        this.clickListenerFive = new ClickListener(this, 5);
        this.clickListenerSix = new ClickListener(this, 6);
        this.clickListenerTwo = new ClickListener(this, 2);
        this.clickListenerOne = new ClickListener(this, 1);
        this.clickListenerSeven = new ClickListener(this, 7);
        this.clickListenerThree = new ClickListener(this, 3);
        synchronized (this) {
            // 1024 makes the first pass read every LiveData and attach all listeners.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        EditorActivity editorActivity;
        boolean temp;

        // Ids 1 through 7 all forward the clicked view to onIconToolbarClicked, so the activity
        // tells the buttons apart by the View it receives; a null activity turns any click into a
        // no-op.
        switch (sourceId) {
            case 1:
                editorActivity = this.mActivity;
                temp = editorActivity != null;
                if (temp) {
                    editorActivity.onIconToolbarClicked(v);
                    return;
                }
                return;
            case 2:
                editorActivity = this.mActivity;
                temp = editorActivity != null;
                if (temp) {
                    editorActivity.onIconToolbarClicked(v);
                    return;
                }
                return;
            case 3:
                editorActivity = this.mActivity;
                temp = editorActivity != null;
                if (temp) {
                    editorActivity.onIconToolbarClicked(v);
                    return;
                }
                return;
            case 4:
                editorActivity = this.mActivity;
                temp = editorActivity != null;
                if (temp) {
                    editorActivity.onIconToolbarClicked(v);
                    return;
                }
                return;
            case 5:
                editorActivity = this.mActivity;
                temp = editorActivity != null;
                if (temp) {
                    editorActivity.onIconToolbarClicked(v);
                    return;
                }
                return;
            case 6:
                editorActivity = this.mActivity;
                temp = editorActivity != null;
                if (temp) {
                    editorActivity.onIconToolbarClicked(v);
                    return;
                }
                return;
            case 7:
                editorActivity = this.mActivity;
                temp = editorActivity != null;
                if (temp) {
                    editorActivity.onIconToolbarClicked(v);
                    return;
                }
                return;
            case 8:
                editorActivity = this.mActivity;
                temp = editorActivity != null;
                // Id 8 comes from the zoom layout: when a sticker is selected, the sticker view's
                // zoom is reset and the selection cleared through updateSticker(null). With no
                // current sticker nothing happens. The sticker view is looked up through the
                // activity, not through this binding's mSticker field.
                if (temp && ((ZoomStickerView) editorActivity.findCachedView(R.id.stickerView)).getCurrentSticker() != null) {
                    ((ZoomStickerView) editorActivity.findCachedView(R.id.stickerView)).resetZoom();
                    editorActivity.updateSticker(null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Flags are taken and cleared under the lock, so a LiveData change during this pass
            // sets fresh bits for the next one.
            this.dirtyFlags = 0;
        }
        // The view model is read once; when it is null every LiveData below is null and every
        // value takes its default.
        EditorViewModel vm = this.mViewModel;
        StateBackgroundPerspective txt;
        boolean canRedo;
        StateBackgroundLayer layerData;
        StateBackgroundMask maskData;
        Boolean busy;
        boolean notBusy;
        Boolean visible;
        Background backgroundData;
        StateBackgroundFrame frameData;
        boolean canUndo;
        // 1535 is 1024|256|255, meaning a full rebind, a new view model or any LiveData bit; the
        // activity bit 512 alone skips all work, since the activity is only used in onClick.
        if ((j & 1535) != 0) {
            // Each mask below is 1024|256 plus one field bit, e.g. 1281 = 1024 + 256 + 1 for
            // textState, so a LiveData is re-read when it changes, when the view model is replaced
            // or on a full rebind.
            if ((j & 1281) != 0) {
                LiveData<?> textState;
                if (vm != null) {
                    textState = vm.textState;
                } else {
                    textState = null;
                }
                // Registering at local field 0 moves the observer to the current textState
                // LiveData, or removes it when the view model is null; the other seven
                // registrations follow the same pattern with ids 1 to 7.
                updateLiveDataRegistration(0, textState);
                if (textState != null) {
                    txt = (StateBackgroundPerspective) textState.getValue();
                } else {
                    txt = null;
                }
            } else {
                txt = null;
            }
            if ((j & 1282) != 0) {
                LiveData<?> undoRedoState;
                if (vm != null) {
                    undoRedoState = vm.undoRedoState;
                } else {
                    undoRedoState = null;
                }
                updateLiveDataRegistration(1, undoRedoState);
                EditorViewModel.UndoRedoState state;
                if (undoRedoState != null) {
                    state = (EditorViewModel.UndoRedoState) undoRedoState.getValue();
                } else {
                    state = null;
                }
                // A missing view model, LiveData or state leaves both flags false, so both undo
                // and redo buttons are passed false.
                if (state != null) {
                    canUndo = state.undoAvailable;
                    canRedo = state.redoAvailable;
                } else {
                    canRedo = false;
                    canUndo = false;
                }
            } else {
                canRedo = false;
                canUndo = false;
            }
            if ((j & 1284) != 0) {
                LiveData<?> maskState;
                if (vm != null) {
                    maskState = vm.maskState;
                } else {
                    maskState = null;
                }
                // maskState carries a StateBackgroundLayer that later goes to setLayer, while
                // filterState below carries the StateBackgroundMask; the LiveData names and the
                // types they hold differ, so the casts are what count.
                updateLiveDataRegistration(2, maskState);
                if (maskState != null) {
                    layerData = (StateBackgroundLayer) maskState.getValue();
                } else {
                    layerData = null;
                }
            } else {
                layerData = null;
            }
            if ((j & 1288) != 0) {
                LiveData<?> filterState;
                if (vm != null) {
                    filterState = vm.filterState;
                } else {
                    filterState = null;
                }
                updateLiveDataRegistration(3, filterState);
                if (filterState != null) {
                    maskData = (StateBackgroundMask) filterState.getValue();
                } else {
                    maskData = null;
                }
            } else {
                maskData = null;
            }
            if ((j & 1296) != 0) {
                LiveData<?> busyState;
                if (vm != null) {
                    busyState = vm.busyState;
                } else {
                    busyState = null;
                }
                updateLiveDataRegistration(4, busyState);
                if (busyState != null) {
                    busy = (Boolean) busyState.getValue();
                } else {
                    busy = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing busy value makes notBusy
                // true; busy itself stays a nullable Boolean for the card.
                notBusy = !ViewDataBinding.safeUnbox(busy);
            } else {
                notBusy = false;
                busy = null;
            }
            if ((j & 1312) != 0) {
                LiveData<?> visibleState;
                if (vm != null) {
                    visibleState = vm.visibleState;
                } else {
                    visibleState = null;
                }
                updateLiveDataRegistration(5, visibleState);
                if (visibleState != null) {
                    visible = (Boolean) visibleState.getValue();
                } else {
                    visible = null;
                }
            } else {
                visible = null;
            }
            if ((j & 1344) != 0) {
                LiveData<?> backgroundState;
                if (vm != null) {
                    backgroundState = vm.backgroundState;
                } else {
                    backgroundState = null;
                }
                updateLiveDataRegistration(6, backgroundState);
                if (backgroundState != null) {
                    backgroundData = (Background) backgroundState.getValue();
                } else {
                    backgroundData = null;
                }
            } else {
                backgroundData = null;
            }
            if ((j & 1408) != 0) {
                LiveData<?> imageState;
                if (vm != null) {
                    imageState = vm.imageState;
                } else {
                    imageState = null;
                }
                updateLiveDataRegistration(7, imageState);
                if (imageState != null) {
                    frameData = (StateBackgroundFrame) imageState.getValue();
                } else {
                    frameData = null;
                }
            } else {
                frameData = null;
            }
        } else {
            // With no relevant bit set every local takes a default, and none of them reach a view,
            // because each update below checks its own mask.
            canRedo = false;
            frameData = null;
            visible = null;
            txt = null;
            layerData = null;
            maskData = null;
            notBusy = false;
            backgroundData = null;
            busy = null;
            canUndo = false;
        }
        if ((j & 1344) != 0) {
            IEditorBackgroundView editorBackgroundView = this.mBackground;
            // checkNotNullParameter throws NullPointerException if the view field is null; the
            // string only names the value in that message.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorBackgroundView, "backgroundView");
            // A null background leaves the view's data as it was, and the sizing below then does
            // nothing because neither instanceof test matches null.
            if (backgroundData != null) {
                editorBackgroundView.setData(backgroundData);
            }
            ZoomStickerView zoomStickerView = this.mSticker;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zoomStickerView, "stickerView");
            Context context = zoomStickerView.getContext();
            // Only image and color backgrounds resize the sticker view; any other subtype keeps
            // its current size.
            if (backgroundData instanceof Background.ImageBackground) {
                Bitmap bitmap = ((Background.ImageBackground) backgroundData).cachedBitmap;
                // An image background without a cached bitmap leaves the size unchanged.
                if (bitmap != null) {
                    int maxHeight = CommonUtils.getAvailableHeightWithNavigator();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    // Example: a 1000×2000 bitmap gives ratio 0.5; on a 1080-pixel-wide screen
                    // 1080 / 0.5 = 2160, capped by an available height of, say, 1800, so height
                    // 1800 and width rint(900) = 900. A 2000×1000 bitmap gives ratio 2, height
                    // min(1800, 540) = 540 and width 1080.
                    float ratio = (float) width / height;
                    // Fit the bitmap's aspect ratio into the screen width and the available height.
                    int targetHeight = Math.min(maxHeight, (int) (displayMetrics.widthPixels / ratio));
                    // The width is derived from the capped height, so the bitmap's aspect ratio is
                    // kept; rint rounds to the nearest whole value with ties to even before the
                    // narrowing casts.
                    int targetWidth = (int) (float) Math.rint(targetHeight * ratio);
                    Size desiredSize = new Size(targetWidth, targetHeight);
                    CollageUtils.setSize(zoomStickerView, desiredSize.getWidth(), desiredSize.getHeight());
                }
            } else if (backgroundData instanceof Background.ColorBackground) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                CollageUtils.setSize(zoomStickerView, context.getResources().getDisplayMetrics().widthPixels,
                        CommonUtils.getAvailableHeightWithNavigator());
            }
        }
        if ((j & 1408) != 0) {
            IEditorBackgroundView editorBackgroundView = this.mBackground;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorBackgroundView, "v");
            // setFrame receives frameData even when it is null, unlike setData and setMask, which
            // skip null.
            editorBackgroundView.setFrame(frameData);
        }
        if ((j & 1284) != 0) {
            IEditorBackgroundView editorBackgroundView = this.mBackground;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorBackgroundView, "v");
            // setLayer likewise receives null when maskState is empty or the view model is
            // missing.
            editorBackgroundView.setLayer(layerData);
        }
        if ((j & 1288) != 0) {
            IEditorBackgroundView editorBackgroundView = this.mBackground;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorBackgroundView, "v");
            // Only the mask's type is passed; a null mask means setMask is not called.
            if (maskData != null) {
                editorBackgroundView.setMask(maskData.getType());
            }
        }
        if ((j & 1281) != 0) {
            IEditorBackgroundView editorBackgroundView = this.mBackground;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorBackgroundView, "v");
            if (txt != null) {
                // y is read before x, but both are stored on the view before the three calls,
                // which run in this order: perspective, then bounds, then redraw.
                Number y = txt.getY();
                Number x = txt.getX();
                float yValue = y.floatValue();
                editorBackgroundView.perspectiveX = x.floatValue();
                editorBackgroundView.perspectiveY = yValue;
                editorBackgroundView.updatePerspective();
                editorBackgroundView.updateBounds();
                editorBackgroundView.redraw();
            }
        }
        if ((j & 1312) != 0) {
            // visibleState controls only button A.
            BindingAdapters.setVisible(this.mButtonA, visible);
        }
        // The listeners never change, so only a full rebind attaches them; for example button C
        // gets id 1 and the zoom layout id 8.
        if ((j & 1024) != 0) {
            this.mButtonA.setOnClickListener(this.clickListenerSix);
            this.mButtonB.setOnClickListener(this.clickListenerSeven);
            this.mButtonC.setOnClickListener(this.clickListenerOne);
            this.mButtonD.setOnClickListener(this.clickListenerFive);
            this.mCard.setOnClickListener(this.clickListenerTwo);
            this.mButtonE.setOnClickListener(this.clickListenerFour);
            this.mButtonF.setOnClickListener(this.clickListenerThree);
            this.mZoomLayout.setOnClickListener(this.clickListenerEight);
        }
        if ((j & 1296) != 0) {
            // Button C and the card follow opposite sides of busyState: C receives notBusy, the
            // card the raw Boolean, which may be null.
            BindingAdapters.setVisible(this.mButtonC, notBusy);
            BindingAdapters.setVisible(this.mCard, busy);
        }
        if ((j & 1282) != 0) {
            // Button E follows redo availability and button F undo availability.
            common.BindingAdapters.setEnabledState(this.mButtonE, canRedo);
            common.BindingAdapters.setEnabledState(this.mButtonF, canUndo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Any set bit counts as pending, including the activity bit 512 that
                // executeBindings does not act on.
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 11 sets the view model with bit 256 and id 3 the activity with bit 512; any
        // other id returns false.
        if (11 == variableId) {
            this.mViewModel = (EditorViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            this.mActivity = (EditorActivity) variable;
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets bit 1 << n, e.g. field 4 (busyState) sets 16; only fieldId 0, a
        // change of the LiveData's value, counts, and returning true lets the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            case 6: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            }
            case 7: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            }
            default:
                return false;
        }
    }

    static {
        // These ids fill slots 11 to 18 without binding tags; navigatorView and flListFeature, at
        // 16 and 17, are among the views handed to the superclass.
        includedViewIds.put(R.id.rootView, 11);
        includedViewIds.put(R.id.llBannerMain, 12);
        includedViewIds.put(R.id.toolbar, 13);
        includedViewIds.put(R.id.groupActionIcons, 14);
        includedViewIds.put(R.id.expandableNavigationView, 15);
        includedViewIds.put(R.id.navigatorView, 16);
        includedViewIds.put(R.id.flListFeature, 17);
        includedViewIds.put(R.id.llBannerBottomMain, 18);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 alone is enough, because every mask tested in executeBindings includes it.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }
}
