/*
 * Rx consumer that updates the owner's UI state stream. Kind 0 wraps an incoming background in a
 * success state; any other kind ignores the value and posts the empty state.
 */
package app.editor;

import app.dialog.base.SingleEventLiveData;
import io.reactivex.functions.Consumer;
import app.editor.effects.Background;

public final class ErrorOrStateConsumer implements Consumer {
    public final int kind;
    public final EditorFeatureViewModel owner;

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0:
                {
                    EditorFeatureViewModel owner = this.owner;
                    // The value must be a Background in this branch, or this cast throws.
                    Background state = (Background) t;
                    SingleEventLiveData<EditorFeatureViewModel.UiState> events = owner.getUiStateFlow();
                    events.setValue(new EditorFeatureViewModel.UiState.Success(state));
                    return;
                }
            default:
                {
                    EditorFeatureViewModel owner = this.owner;
                    // The incoming value is never read here, so any object, a throwable included,
                    // leads to the empty state.
                    owner.getUiStateFlow().setValue(EditorFeatureViewModel.UiState.UiEmpty.INSTANCE);
                    return;
                }
        }
    }

    public ErrorOrStateConsumer(EditorFeatureViewModel editorFeatureViewModel, int i) {
        this.kind = i;
        this.owner = editorFeatureViewModel;
    }
}
