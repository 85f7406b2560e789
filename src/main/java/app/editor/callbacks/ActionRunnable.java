/*
 * Runs one end-of-work step for an RxJava Action, picked by the kind number stored at
 * construction: the untyped target is cast to the class that kind expects, then its draft flag and
 * loading flag, or its undo and redo state, is updated.
 */
package app.editor.callbacks;

import io.reactivex.functions.Action;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.GardaRoActivity;
import kotlin.jvm.internal.Intrinsics;
import gardaro.GardaRoViewModel;

/**
 * Kinds:
 * 0 -> EditorActivity: hasDraft = true; loading = false
 * 1 -> EditorViewModel: recompute undo/redo state
 * 2 -> GardaRoActivity: loading = false
 */
public final class ActionRunnable implements Action {

    /**
     * Untyped receiver; pairing it with the wrong kind is only detected as a ClassCastException
     * once run executes.
     */
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must match its kind. Every kind other than 0 and 1 is cast to
        // GardaRoActivity.
        switch (kind) {
            case 0: {
                EditorActivity activity = (EditorActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hasDraft = true;
                activity.getViewModel().setLoading(false);
                return;
            }
            case 1: {
                EditorViewModel viewModel = (EditorViewModel) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.updateUndoRedo();
                return;
            }
            default: {
                GardaRoActivity activity = (GardaRoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((GardaRoViewModel) activity.getFeatureViewModel()).loading.postValue(Boolean.FALSE);
                return;
            }
        }
    }
}
