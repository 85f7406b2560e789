/*
 * Binds a row of three effect buttons and routes their taps to blur, mosaic or a media permission
 * request. The view model's selected-effect LiveData is observed as local field 0. onFieldChange
 * marks bit 0x1, and executeBindings then re-reads the current EffectMode and passes it to two of
 * the buttons. Three ClickListener objects call back into onClick with ids 1, 2 and 3. onClick
 * reads the fragment stored by setVariable and does nothing when none is set. Blur and mosaic act
 * on the shared EditorViewModel: they either adjust an existing photo effect or start a new one
 * from the activity's pending bitmap.
 */
package app.binding;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.jibase.view.ItemView;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment;

import java.util.Arrays;
import java.util.Objects;

import common.BindingAdapters;
import callback.ClickListener;
import app.dialog.base.OneShotLiveData;
import app.editor.elritec.ElriTecViewModel;
import app.gallevan.EditorViewModel;
import app.gallevan.ElriTecEffect;
import app.gallevan.ElriTecTransition;
import app.permission.PermissionCallback;
import app.permission.PermissionRequest;

public final class ElriTecOptionsBinding extends ViewBindingBase implements ClickListener.ClickHandler {

    public final ClickListener firstOptionListener;

    public final ClickListener secondOptionListener;

    public final ClickListener thirdOptionListener;

    /**
     * Bits: 0x1 is the selected-effect LiveData, 0x2 the ElriTecViewModel, 0x4 the ElriTecFragment
     * and 0x8 a full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Gives the RecyclerView's id slot 4, so mapBindings places it in that position of the 5-slot
     * array.
     */
    public static final SparseIntArray buttonIndexes;

    static {
        buttonIndexes = new SparseIntArray();

        buttonIndexes.put(R.id.recyclerView, 4);
    }

    public ElriTecOptionsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, buttonIndexes));
    }

    // The layout's views are mapped before the superclass constructor runs.
    private ElriTecOptionsBinding(View view, Object[] objArr) {
        // Slots 1, 3 and 2 hold the three option ItemViews, slot 4 the RecyclerView and slot 0 the
        // HorizontalScrollView root.
        super(view, 1, (ItemView) objArr[1], (ItemView) objArr[3], (ItemView) objArr[2], (RecyclerView) objArr[4]);

        ((ItemView) this.mRoot).setTag((Object) null);

        ((ItemView) this.mContent).setTag((Object) null);

        ((ItemView) this.mHeader).setTag((Object) null);

        ((HorizontalScrollView) objArr[0]).setTag((Object) null);

        view.setTag(R.id.dataBinding, this);

        // The id given to each listener is the index onClick receives. As attached in
        // executeBindings, mRoot gets 1 (blur), mContent gets 3 (permission request) and mHeader
        // gets 2 (mosaic).
        this.thirdOptionListener = new ClickListener((ClickListener.ClickHandler) this, 2);

        this.secondOptionListener = new ClickListener((ClickListener.ClickHandler) this, 3);

        this.firstOptionListener = new ClickListener((ClickListener.ClickHandler) this, 1);

        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        ElriTecViewModel viewModel = (ElriTecViewModel) this.mExtra;
        ElriTecViewModel.EffectMode effectMode = null;

        // Mask 0xb covers LiveData changes, a new view model and full rebinds. A new fragment
        // alone (0x4) changes nothing here, because the fragment is read only when a click
        // happens.
        long l2 = l & 0xbL;
        if (l2 != 0x0L) {

            LiveData liveData = null;

            if (viewModel != null) {
                liveData = viewModel.getSelectedEffect();
            }
            // The LiveData is registered under field 0 even when it is null, so after the view
            // model changes, only the current view model's LiveData marks this binding dirty.
            this.updateLiveDataRegistration(0, liveData);

            if (liveData != null) {
                // With no view model or no value, effectMode stays null and is passed to
                // bindEffect as null.
                effectMode = (ElriTecViewModel.EffectMode) liveData.getValue();
            }
        }
        if (l2 != 0x0L) {
            BindingAdapters.bindEffect((ItemView) this.mRoot, effectMode);

            BindingAdapters.bindEffect((ItemView) this.mHeader, effectMode);
        }
        // The listeners depend on no variable, so they are attached only on a full rebind, such as
        // the first pass after construction.
        if ((l & 0x8L) != 0x0L) {
            ((ItemView) this.mRoot).setOnClickListener(this.firstOptionListener);

            ((ItemView) this.mContent).setOnClickListener(this.secondOptionListener);

            ((ItemView) this.mHeader).setOnClickListener(this.thirdOptionListener);
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        boolean flag = false;

        // Only local field 0, the selected-effect LiveData, is observed, so every other index is
        // ignored.
        if (index != 0) {
            return false;
        }

        OneShotLiveData liveData = (OneShotLiveData) obj;
        // The bit is set only when i is 0, and the method then returns true so the data binding
        // library schedules a rebind.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        // Variable 11 is the view model and variable 3 the fragment; any other id returns false.
        if (11 == variableId) {
            this.mExtra = (ElriTecViewModel) value;

            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(11);
            this.requestRebind();
        } else if (3 == variableId) {
            this.mObject = (ElriTecFragment) value;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(int index, View view) {
        ElriTecEffect currentEffect;
        Bitmap bitmap = null;

        // Dispatch by listener id: 1 runs blur, 2 runs mosaic and 3 requests media permission. Any
        // other index does nothing.
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    ElriTecFragment fragment = (ElriTecFragment) this.mObject;

                    if (fragment != null) {
                        Objects.requireNonNull(fragment);
                        PermissionRequest request = new PermissionRequest<>(fragment, null);
                        // From API 33 on the request asks for READ_MEDIA_IMAGES, and before that
                        // for WRITE_EXTERNAL_STORAGE. The result goes to a PermissionCallback
                        // built with the fragment and 101.
                        String[] permissions = Build.VERSION.SDK_INT >= 33 ?
                                new String[]{"android.permission.READ_MEDIA_IMAGES"} :
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                        request.setPermissions(Arrays.copyOf(permissions, permissions.length));
                        request.callback = new PermissionCallback(fragment, 101);
                        request.launch();
                    }
                }
            } else {
                ElriTecFragment fragment = (ElriTecFragment) this.mObject;

                if (fragment != null) {
                    // getValue may return null. A null value fails the instanceof check and falls
                    // through to the pending-bitmap branch.
                    currentEffect = fragment.getSharedViewModel().getEffectState().getValue();

                    if (currentEffect instanceof ElriTecEffect.Photo) {
                        // A Photo effect whose overlay is already a Filter opens the adjust
                        // screen. Any other Photo effect has mosaic applied with strength 40.
                        if (((ElriTecEffect.Photo) currentEffect).overlay instanceof ElriTecEffect.Photo.Overlay.Filter) {
                            fragment.getSharedViewModel().navigate(R.id.action_fitFeatureFragment_to_elriTecAdjustFragment);
                        } else {
                            float progress = 40.0f;
                            fragment.getSharedViewModel().applyMosaic(progress);
                        }

                    } else {
                        // Without an image effect, mosaic needs the bitmap from
                        // ElriTecActivity.pendingData. If the host is another activity or
                        // the bitmap is null, the tap does nothing.
                        FragmentActivity activity = fragment.getActivity();

                        if (activity instanceof ElriTecActivity) {
                            ElriTecTransition transition = ElriTecActivity.Companion.getPendingData();

                            if (transition != null) {
                                bitmap = transition.getBitmap();
                            }
                            if (bitmap != null) {
                                ElriTecViewModel viewModel = fragment.getViewModel();
                                ElriTecViewModel.EffectMode effectMode = ElriTecViewModel.EffectMode.MOSAIC;
                                // postValue hands the new mode to the main thread later, so the
                                // buttons pick it up on a later binding pass, not at once.
                                viewModel.getSelectedEffect().postValue(effectMode);
                                EditorViewModel vm = fragment.getSharedViewModel();
                                Objects.requireNonNull(vm);
                                vm.setBitmap(bitmap);
                                float progress = 40.0f;
                                vm.applyMosaic(progress);
                            }
                        }
                    }
                }
            }
        } else {
            ElriTecFragment fragment = (ElriTecFragment) this.mObject;

            if (fragment != null) {
                currentEffect = fragment.getSharedViewModel().getEffectState().getValue();

                if (currentEffect instanceof ElriTecEffect.Photo) {

                    // This mirrors the mosaic branch: an existing Blur overlay opens the adjust
                    // screen, and any other Photo effect is blurred with strength 12.
                    if (((ElriTecEffect.Photo) currentEffect).overlay instanceof ElriTecEffect.Photo.Overlay.Blur) {
                        fragment.getSharedViewModel().navigate(R.id.action_fitFeatureFragment_to_elriTecAdjustFragment);
                    } else {
                        float progress = 12.0f;
                        fragment.getSharedViewModel().applyBlur(progress);
                    }
                } else {
                    // Blur likewise needs the pending bitmap from ElriTecActivity and does
                    // nothing without it.
                    FragmentActivity activity = fragment.getActivity();

                    if (activity instanceof ElriTecActivity) {
                        ElriTecTransition transition = ElriTecActivity.Companion.getPendingData();

                        if (transition != null) {
                            bitmap = transition.getBitmap();
                        }

                        if (bitmap != null) {
                            ElriTecViewModel viewModel = fragment.getViewModel();
                            ElriTecViewModel.EffectMode effectMode = ElriTecViewModel.EffectMode.BLUR;
                            // The steps run in the same order as the mosaic path: the mode is
                            // posted, then the bitmap is set, then blur is applied at 12.
                            viewModel.getSelectedEffect().postValue(effectMode);

                            EditorViewModel vm = fragment.getSharedViewModel();
                            Objects.requireNonNull(vm);
                            vm.setBitmap(bitmap);
                            float progress = 12.0f;
                            vm.applyBlur(progress);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are reset to 0x8 instead of OR-ed, because a full rebind already covers
            // every individual bit.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
