/*
 * Rx completion action that turns off a loading flag by posting false to every observer of a view
 * model's loading stream. Kind 0 uses the editor view model and any other kind the fonts view
 * model.
 */
package app.editor;

import app.dialog.base.BaseViewModel;
import io.reactivex.functions.Action;
import app.editor.textfonts.FontsViewModel;

public final class ResetFlagRunnable implements Action {
    public final int kind;
    public final BaseViewModel owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    EditorFeatureViewModel owner = (EditorFeatureViewModel) this.owner;
                    owner.getLoadingFlow().setValueForAll(Boolean.FALSE);
                    return;
                }
            default:
                {
                    // For nonzero kinds the owner must be a fonts view model, or this cast throws.
                    FontsViewModel owner = (FontsViewModel) this.owner;
                    owner.getLoadingStates().setValueForAll(Boolean.FALSE);
                    return;
                }
        }
    }

    public ResetFlagRunnable(BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.owner = baseViewModel;
    }
}
