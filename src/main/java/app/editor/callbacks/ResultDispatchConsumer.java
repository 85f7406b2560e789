/*
 * Completes RxJava work for several editor screens and view models. Kinds 1, 6 and 7 publish list
 * results, kinds 3 and 4 publish success events, and kind 2 turns a failure into an empty UI
 * state. Kind 0 places a new sticker, and kind 5 returns a processed image to the calling activity
 * or shows its error. The untyped target and the stream's value type must both fit the kind chosen
 * at construction.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.bitmap.ProcessResult;
import app.dialog.base.SingleEventLiveData;
import app.editor.EditorFeatureViewModel;
import app.editor.handlers.StickerStateHolder;
import app.layer.gallery.LayerGalleryViewModel;
import app.util.ActivityExt;
import belvora.BelvoRaViewModel;
import io.reactivex.functions.Consumer;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.GardaRoActivity;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.List;
import app.layer.Layer;
import app.layers.StickerLayersViewModel;
import gardaro.GardaRoResult;
import texttemplate.TextTemplateColorsViewModel;

/**
 * Consumer whose behaviour is selected by kind; each kind hands the emitted result to its target.
 */
public final class ResultDispatchConsumer implements Consumer {

    /**
     * Branch selector for accept; kinds above 6 or below 0 use the default branch with a
     * TextTemplateColorsViewModel target.
     */
    public final int kind;
    /**
     * Receiver cast per kind; kind 5 handles it as an Activity for the result and error calls.
     */
    public final Object target;

    public ResultDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: {
                EditorActivity activity = (EditorActivity) target;
                StickerStateHolder.AddResult data = (StickerStateHolder.AddResult) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ZoomStickerView) activity._$_findCachedViewById(R.id.stickerView)).addSticker(data.sticker);
                activity.selectSticker(((ZoomStickerView) activity._$_findCachedViewById(R.id.stickerView)).findSticker(data.key));
                activity.getProgressDialog().dismiss();
                ((EditorViewModel) activity.getViewModel()).processing.setValue(Boolean.FALSE);
                return;
            }
            case 1: {
                EditorViewModel viewModel = (EditorViewModel) target;
                List list = (List) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                SingleEventLiveData<List<Layer>> layers = viewModel.layers;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Kind 1 posts the new layer list, then recomputes undo and redo availability on
                // the same view model.
                layers.postValue(list);
                viewModel.updateUndoRedo();
                return;
            }
            case 2: {
                EditorFeatureViewModel viewModel = (EditorFeatureViewModel) target;
                Throwable error = (Throwable) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Kind 2 handles errors: the trace is printed and the UI falls back to the UiEmpty
                // state.
                error.printStackTrace();
                viewModel.getUiStateFlow().postValue(EditorFeatureViewModel.UiState.UiEmpty.INSTANCE);
                return;
            }
            case 3: {
                LayerGalleryViewModel viewModel = (LayerGalleryViewModel) target;
                File file = (File) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                SingleEventLiveData<LayerGalleryViewModel.Result> resultState = viewModel.result;
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                // The success event carries only the absolute path of the produced file, not the
                // File itself.
                resultState.postValue(new LayerGalleryViewModel.Result.Success(absolutePath));
                return;
            }
            case 4: {
                BelvoRaViewModel viewModel = (BelvoRaViewModel) target;
                BelvoRaViewModel.ProcessState.Success success =
                        (BelvoRaViewModel.ProcessState.Success) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                SingleEventLiveData<BelvoRaViewModel.ProcessState> processState = viewModel.processState;
                // Kind 4 casts the result to the Success state, so any other ProcessState emitted
                // here throws a ClassCastException.
                Intrinsics.checkNotNullExpressionValue(success, "result");
                processState.postValue(success);
                return;
            }
            case 5: {
                Activity activity = (GardaRoActivity) target;
                ProcessResult processResult = (ProcessResult) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 5 treats Success and Failed differently; any other ProcessResult is
                // ignored.
                if (processResult instanceof ProcessResult.Success) {
                    Intrinsics.checkNotNullExpressionValue(processResult, "result");
                    ProcessResult.Success success = (ProcessResult.Success) processResult;
                    // A finishing activity gets no result, so a completion that arrives while it
                    // is closing is dropped.
                    if (!activity.isFinishing()) {
                        Intent intent = new Intent();
                        String absolutePath = success.getFile().getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "data.file.absolutePath");
                        intent.putExtra("extrasTransitionData", new GardaRoResult.Result(absolutePath));
                        // -1 is Activity.RESULT_OK; the caller reads the GardaRoResult.Result from
                        // the extrasTransitionData extra.
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                } else if (processResult instanceof ProcessResult.Failed) {
                    // Failures show the message and leave the activity open, since finish is not
                    // called on this path.
                    ActivityExt.showError(activity, ((ProcessResult.Failed) processResult).getMessage());
                }
                return;
            }
            case 6: {
                StickerLayersViewModel viewModel = (StickerLayersViewModel) target;
                List list = (List) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Kinds 6 and 7 replace the whole list held by the view model with the emitted
                // one.
                viewModel.items.setValue(list);
                return;
            }
            default: {
                TextTemplateColorsViewModel viewModel = (TextTemplateColorsViewModel) target;
                List list = (List) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getItems().setValue(list);
                return;
            }
        }
    }
}
