/*
 * Binds the background crop panel: four item views get click listeners, and each click is routed
 * through one onClick by its source id to the BackgroundCropFragment stored in pager. Id 1 starts
 * an external crop of the current image background, id 2 turns the background by 90 degrees, and
 * ids 3 and 4 toggle the horizontal and vertical flips through the editor view model. The
 * listeners are attached only when the full-rebind bit 4 is pending. Setting the fragment only
 * marks bit 2, because every click reads pager at the moment it happens.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.allelix.foto.collagemaker.R;
import com.jibase.view.ItemView;
import com.elvalia.croppylib.main.DradavexActivity;
import dradavex.CropRequest;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.crop.BackgroundCropFragment;
import core.AppContextHolder;
import app.editor.callbacks.EditorViewModel;
import app.editor.effects.Background;
import app.editor.effects.StateBackgroundRotation;
import java.io.File;
import app.dialog.base.SingleEventLiveData;
import app.model.SnackBarData;
import vi.ImageStateViewModel;
import vi.NoArgUnitLambda;

public final class BackgroundCropBinding extends PagerStateBaseBinding implements ClickListener.ClickHandler {
    public final ItemView colorItem;
    public final ItemView flipHorizontalItem;
    public final ItemView flipVerticalItem;
    public final ItemView rotateItem;
    public final ClickListener colorListener;
    public final ClickListener flipHorizontalListener;
    public final ClickListener flipVerticalListener;
    public final ClickListener rotateListener;
    /**
     * Pending-work bits: 2 marks a new pager and 4 asks for a full rebind; executeBindings acts
     * only on 4.
     */
    public long dirtyFlags;

    public BackgroundCropBinding(View view) {
        super(null, view);
        this.dirtyFlags = -1L;
        // Five slots: index 0 is the root layout, and 1 to 4 are the colour, rotate,
        // horizontal-flip and vertical-flip items; clearing each tag removes the marker data
        // binding used to find the view.
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 5, null, null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.colorItem = (ItemView) objArr[1];
        this.colorItem.setTag(null);
        this.rotateItem = (ItemView) objArr[2];
        this.rotateItem.setTag(null);
        this.flipHorizontalItem = (ItemView) objArr[3];
        this.flipHorizontalItem.setTag(null);
        this.flipVerticalItem = (ItemView) objArr[4];
        this.flipVerticalItem.setTag(null);
        // Registering the binding on the root lets data binding look it up from the view later.
        view.setTag(R.id.dataBinding, this);
        // The number given to each listener is the sourceId that onClick switches on, so an item
        // and its action are linked only by these values.
        this.flipHorizontalListener = new ClickListener(this, 3);
        this.flipVerticalListener = new ClickListener(this, 4);
        this.colorListener = new ClickListener(this, 1);
        this.rotateListener = new ClickListener(this, 2);
        // Bit 4 alone marks everything for the first pass, and requestRebind schedules
        // executeBindings to attach the listeners.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Each case first checks that a fragment has been set, so a click before setVariable(3, ...)
     * does nothing. Without a background bitmap, case 1 shows an error message while cases 2 to 4
     * silently return.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean bound = false;
        switch (sourceId) {
            case 1: {
                BackgroundCropFragment backgroundCropFragment = (BackgroundCropFragment) this.pager;
                if (backgroundCropFragment != null) {
                    bound = true;
                }
                if (!bound) {
                    return;
                }
                // With no background bitmap, the colour-background error is posted with a change
                // action backed by NoArgUnitLambda.INSTANCE, and the click stops here.
                if (!backgroundCropFragment.getEditorViewModel().hasBackgroundBitmap()) {
                    EditorViewModel editorViewModel = backgroundCropFragment.getEditorViewModel();
                    String message = backgroundCropFragment.getString(R.string.error_feature_background_color);
                    editorViewModel.resultEvent.setValueForAll(new SnackBarData(message, AppContextHolder.context.getString(R.string.change), NoArgUnitLambda.INSTANCE));
                    return;
                }
                Object value = backgroundCropFragment.getEditorViewModel().backgroundState.getValue();
                // Only an image background with a file path can be cropped; a colour or other
                // background, or a null path, ends the click with no message.
                Background.ImageBackground imageBackground = value instanceof Background.ImageBackground ? (Background.ImageBackground) value : null;
                if (imageBackground != null) {
                    String imageFilePath = imageBackground.getImageFilePath();
                    if (imageFilePath != null) {
                        Uri inputUri = Uri.fromFile(new File(imageFilePath));
                        // The crop starts only if the file can be read; otherwise an error
                        // snackbar with no action is posted instead.
                        if (dradavex.CropSource.isReadable(inputUri)) {
                            Context appContext = AppContextHolder.context;
                            // Output goes to a fixed file in the app cache, so each crop writes
                            // over the previous result.
                            Uri outputUri = Uri.fromFile(new File(appContext.getCacheDir(), "temp_bg_after_crop"));
                            CropRequest cropRequest = new CropRequest(inputUri, outputUri, 100, null);
                            Context fragmentContext = backgroundCropFragment.requireContext();
                            Intent intent = new Intent(fragmentContext, DradavexActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("KEY_CROP_REQUEST", cropRequest);
                            intent.putExtras(bundle);
                            // The crop result comes back to the fragment under the CropRequest's
                            // own request code.
                            backgroundCropFragment.startActivityForResult(intent, cropRequest.getRequestCode());
                            return;
                        }
                        SingleEventLiveData<SnackBarData> singleEventLiveData = backgroundCropFragment.getEditorViewModel().resultEvent;
                        String errorMessage = backgroundCropFragment.getString(R.string.error_can_not_get_file);
                        singleEventLiveData.setValueForAll(new SnackBarData(errorMessage, AppContextHolder.context.getString(R.string.change), null));
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                BackgroundCropFragment backgroundCropFragment = (BackgroundCropFragment) this.pager;
                if (backgroundCropFragment != null) {
                    bound = true;
                }
                if (bound && backgroundCropFragment.getEditorViewModel().hasBackgroundBitmap()) {
                    // A missing rotation state starts from a fresh StateBackgroundRotation.
                    StateBackgroundRotation rotation = backgroundCropFragment.getEditorViewModel().effectState.getValue();
                    if (rotation == null) {
                        rotation = new StateBackgroundRotation();
                    }
                    // Each click adds 90 and wraps at 360, so 270 becomes 0; the updated object is
                    // then passed to setEffect with true.
                    rotation.setRotation((rotation.getRotation() + 90) % 360);
                    backgroundCropFragment.getEditorViewModel().setEffect(rotation, true);
                    return;
                }
                return;
            }
            case 3: {
                BackgroundCropFragment backgroundCropFragment = (BackgroundCropFragment) this.pager;
                if (backgroundCropFragment != null) {
                    bound = true;
                }
                if (bound && backgroundCropFragment.getEditorViewModel().hasBackgroundBitmap()) {
                    StateBackgroundRotation valueOrInit = backgroundCropFragment.getEditorViewModel().effectState.valueOrInit(new StateBackgroundRotation());
                    // Toggles between 1 and -1, and any value other than 1 becomes 1, so a state
                    // holding 0 goes to 1 on the first click.
                    valueOrInit.setFlipH(valueOrInit.getFlipH() == 1 ? -1 : 1);
                    backgroundCropFragment.getEditorViewModel().setEffect(valueOrInit, true);
                    return;
                }
                return;
            }
            case 4: {
                BackgroundCropFragment backgroundCropFragment = (BackgroundCropFragment) this.pager;
                if (backgroundCropFragment != null) {
                    bound = true;
                }
                if (bound && backgroundCropFragment.getEditorViewModel().hasBackgroundBitmap()) {
                    StateBackgroundRotation valueOrInit = backgroundCropFragment.getEditorViewModel().effectState.valueOrInit(new StateBackgroundRotation());
                    // Same toggle as the horizontal flip, applied to the vertical flag.
                    valueOrInit.setFlipV(valueOrInit.getFlipV() == 1 ? -1 : 1);
                    backgroundCropFragment.getEditorViewModel().setEffect(valueOrInit, true);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Reads and clears the flags under the lock, so a change that arrives meanwhile is kept for
     * the next pass; only a full rebind re-attaches the four listeners.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 4) != 0) {
            this.colorItem.setOnClickListener(this.colorListener);
            this.rotateItem.setOnClickListener(this.rotateListener);
            this.flipHorizontalItem.setOnClickListener(this.flipHorizontalListener);
            this.flipVerticalItem.setOnClickListener(this.flipVerticalListener);
        }
    }

    /**
     * True while any bit is set, including bit 2 for a new fragment that needs no view update.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Nothing in this layout is observed, so every notification returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 11 stores primaryView without marking anything dirty. Id 3 stores the fragment, sets bit
     * 2 and notifies property 3. Any other id returns false to show this binding does not own that
     * variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            this.primaryView = (ImageStateViewModel) variable;
        } else if (3 != variableId) {
            return false;
        } else {
            this.pager = (BackgroundCropFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    /**
     * Resets to the full-rebind bit so the next pass re-attaches all the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
