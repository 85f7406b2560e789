/*
 * RxJava action that sets the editor view model's loading flag to FALSE; it does the same as
 * FlagResetRunnable case 0 but takes no case id.
 */
package app.gallevan;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ResetFlagRunnable implements Action {
    public final EditorViewModel owner;

    public ResetFlagRunnable(EditorViewModel editorViewModel) {
        this.owner = editorViewModel;
    }

    @Override
    public final void run() {
        EditorViewModel _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        _this.loading.setValueIfNotNull(Boolean.FALSE);
    }
}
