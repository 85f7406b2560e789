/*
 * Routes values emitted by RxJava streams into a screen or view model, with the kind number fixed
 * at construction deciding both how the untyped target is cast and how the emitted value is read.
 * Kind 0 switches loading on, and list results replace an observable list. Errors are printed and
 * turned into an error state, a file and bitmap pair becomes a success event, and a palette
 * updates both colors and selection. The caller must pair target, kind and stream type; any
 * mismatch surfaces as a ClassCastException in accept.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;

import app.dialog.base.SingleEventLiveData;
import app.dorverel.DorveRelViewModel;
import app.ui.decoration.DecorationPackViewModel;
import app.editor.emoji.EmojiViewModel;
import app.welrerio.WelreRioViewModel;
import app.sticker5.StickerItemsViewModel;
import app.textcolor.TextColorPaletteViewModel;
import app.ui.texttemplate.TextTemplateStyleViewModel;
import editor.fit.FitStateViewModel;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.List;
import kotlin.Pair;

public final class EventDispatchConsumer implements Consumer {

    public final Object target;
    /**
     * Branch selector for accept, fixed at construction, so one instance always handles the same
     * kind.
     */
    public final int kind;

    public EventDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Kinds 0 to 7 have their own branches; any other value falls into the default branch and
        // expects a TextColorPaletteViewModel target.
        switch (kind) {
            // Kind 0 ignores the emitted value and only switches loading on, so it fits a stream
            // of any value type.
            case 0: {
                EditorActivity activity = (EditorActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((EditorViewModel) activity.getViewModel()).setLoading(true);
                return;
            }
            case 1: {
                DorveRelViewModel viewModel = (DorveRelViewModel) this.target;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.colors.setValue(list);
                return;
            }
            case 2: {
                FitStateViewModel viewModel = (FitStateViewModel) this.target;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getItems().setValue(list);
                return;
            }
            case 3: {
                // Kind 3 consumes a failure: the trace is printed and the state holder receives
                // the Error singleton through postValue.
                WelreRioViewModel viewModel = (WelreRioViewModel) this.target;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                error.printStackTrace();
                viewModel.state.postValue(WelreRioViewModel.State.Error.INSTANCE);
                return;
            }
            case 4: {
                DecorationPackViewModel viewModel = (DecorationPackViewModel) this.target;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                error.printStackTrace();
                // Kind 4 reports the failure to the network state view as ERROR after printing the
                // trace.
                viewModel.getNetworkState().setValue(StateNetworkView.NetworkState.ERROR);
                return;
            }
            case 5: {
                EmojiViewModel viewModel = (EmojiViewModel) this.target;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.emojis.setValue(list);
                return;
            }
            case 6: {
                StickerItemsViewModel viewModel = (StickerItemsViewModel) this.target;
                // Kind 6 expects a Pair whose first element is the saved File and whose second is
                // the Bitmap; the success event carries the absolute path plus that bitmap.
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                File file = (File) pair.getFirst();
                Bitmap bitmap = (Bitmap) pair.getSecond();
                SingleEventLiveData<StickerItemsViewModel.Result> imageResult = viewModel.events;
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                imageResult.postValue(new StickerItemsViewModel.Result.Success(absolutePath, bitmap));
                return;
            }
            case 7: {
                TextTemplateStyleViewModel viewModel = (TextTemplateStyleViewModel) this.target;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.templates.setValue(list);
                return;
            }
            default: {
                TextColorPaletteViewModel viewModel = (TextColorPaletteViewModel) this.target;
                // A palette carries both the color list and the selected color; colors is set
                // first, then selectedColor.
                TextColorPaletteViewModel.Palette palette = (TextColorPaletteViewModel.Palette) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.colors.setValue(palette.colors);
                viewModel.selectedColor.setValue(palette.selected);
                return;
            }
        }
    }
}
