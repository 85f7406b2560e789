/*
 * RxJava completion action that sets a flag to FALSE on one of two view models, chosen by the case
 * id.
 */
package app.gallevan;

import app.dialog.base.BaseViewModel;
import app.layer.gallery.LayerGalleryViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class FlagResetRunnable implements Action {
    public final int caseId;
    public final BaseViewModel owner;

    public FlagResetRunnable(BaseViewModel viewModel, int selector) {
        this.caseId = selector;
        this.owner = viewModel;
    }

    @Override
    public final void run() {
        // Case 0 expects an EditorViewModel owner and clears its loading flag. Any other id
        // expects a LayerGalleryViewModel and clears its visibility flag. An owner of the wrong
        // type throws ClassCastException.
        switch (caseId) {
            case 0: {
                EditorViewModel _this = (EditorViewModel) this.owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                _this.loading.setValueIfNotNull(Boolean.FALSE);
                break;
            }
            default: {
                LayerGalleryViewModel _this = (LayerGalleryViewModel) this.owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                _this.isVisible().setValueIfNotNull(Boolean.FALSE);
            }
        }
    }
}
