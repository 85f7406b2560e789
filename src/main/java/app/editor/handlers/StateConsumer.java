/*
 * Applies RxJava results to view models. Kind 0 loads a restored editor state into the
 * EditorViewModel, and any other kind wraps a rendered gradient bitmap, together with the gradient
 * held in data, in a success event.
 */
package app.editor.handlers;

import android.graphics.Bitmap;

import app.dialog.base.BaseViewModel;

import app.dialog.base.SingleEventLiveData;

import app.editor.callbacks.EditorViewModel;

import app.editor.callbacks.PendingData;

import app.editor.effects.Background;

import app.editor.gradient.GradientViewModel;

import app.model.ColorGradient;

import editor.state.StateWrapper;

import io.reactivex.functions.Consumer;

public final class StateConsumer implements Consumer {
    public final BaseViewModel source;

    /**
     * Used only by the non-zero kind, where it must be the ColorGradient the bitmap was rendered
     * from.
     */
    public final Object data;

    public final int kind;

    public StateConsumer(BaseViewModel source, Object data, int kind) {
        this.kind = kind;
        this.source = source;
        this.data = data;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0: {
                EditorViewModel viewModel = (EditorViewModel) this.source;
                StateWrapper state = (StateWrapper) t;
                // The state is stored even when it has no background. In that case ratio, canvas
                // size, background, blur and opacity keep their old values.
                viewModel.setState(state);
                Background background = state.getBackground();
                if (background != null) {
                    viewModel.ratioWidth.setValue(state.getRatioWidth());
                    viewModel.ratioHeight.setValue(state.getRatioHeight());
                    viewModel.canvasWidth.setValue(state.getCanvasWidth());
                    viewModel.canvasHeight.setValue(state.getCanvasHeight());
                    // A pending background takes the place of the restored one once.
                    PendingData pendingData = viewModel.pendingData.getValue();
                    if (pendingData != null) {
                        Background pendingBackground = pendingData.getPendingStateBackground();
                        if (pendingBackground != null) {
                            // Clearing it here is what limits the override to one restore, so a
                            // later state uses its own background.
                            pendingData.setPendingStateBackground(null);
                            background = pendingBackground;
                        }
                    }
                    // Ratio and canvas sizes are set before this call, so they already hold the
                    // restored values when the background is applied.
                    viewModel.setBackground(background, false);
                    viewModel.setBlur(state.getBlur(), false);
                    viewModel.setOpacity(state.getOpacity(), false);
                }
                break;
            }
            default: {
                GradientViewModel viewModel = (GradientViewModel) this.source;
                ColorGradient gradient = (ColorGradient) this.data;
                Bitmap bitmap = (Bitmap) t;
                SingleEventLiveData<GradientViewModel.GradientResult> gradientResult = viewModel.getEvents();
                // Each accepted bitmap emits one new success event, with the third argument passed
                // as null.
                gradientResult.setValue(new GradientViewModel.GradientResult.Success(bitmap, gradient, null));
                break;
            }
        }
    }
}
