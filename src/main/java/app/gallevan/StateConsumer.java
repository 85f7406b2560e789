/*
 * Feeds the results of RxJava streams into view-model LiveData holders, with the case id choosing
 * the target view model and what gets stored. Cases 0 through 4 handle a subscription or an
 * emitted list, and any other id handles an error. Each branch casts both the owner and the value,
 * so a mismatch with the chosen case throws ClassCastException.
 */
package app.gallevan;

import app.dialog.base.BaseViewModel;
import app.editor.textfonts.FontsViewModel;
import app.layers.StickerLayersViewModel;
import app.listmodel.ListViewModel;
import app.textedit.EditTextViewModel2;
import app.ui.decoration.DecorationPackViewModel;

import com.albevio.piceditor.photoeffect.view.StateNetworkView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StateConsumer implements Consumer {
    /**
     * Ids 0 through 4 pick a success branch; any other value picks the error branch.
     */
    public final int caseId;
    public final BaseViewModel owner;

    public StateConsumer(BaseViewModel viewModel, int selector) {
        this.caseId = selector;
        this.owner = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (caseId) {
            // The Disposable is not used; the branch only sets loading to TRUE, the counterpart of
            // the FALSE set by ResetFlagRunnable and by FlagResetRunnable case 0.
            case 0: {
                EditorViewModel _this = (EditorViewModel) this.owner;
                Disposable d = (Disposable) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                _this.loading.setValueIfNotNull(Boolean.TRUE);
                break;
            }
            case 1: {
                DecorationPackViewModel _this = (DecorationPackViewModel) this.owner;
                List items = (List) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                // Each emitted list updates both holders: the packs first, then the SUCCESS
                // network state.
                _this.getPacks().setValueIfNotNull(items);
                _this.getNetworkState().setValueIfNotNull(StateNetworkView.NetworkState.SUCCESS);
                break;
            }
            case 2: {
                ListViewModel _this = (ListViewModel) this.owner;
                List<Object> items = (List<Object>) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                _this.items.setValueIfNotNull(items);
                break;
            }
            case 3: {
                StickerLayersViewModel _this = (StickerLayersViewModel) this.owner;
                List str = (List) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                _this.getStickerList().setValueIfNotNull(str);
                break;
            }
            case 4: {
                EditTextViewModel2 _this = (EditTextViewModel2) this.owner;
                List str = (List) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                _this.getItems().setValueIfNotNull(str);
                break;
            }
            // Any id above 4 lands here. The error is printed and every font selection state is
            // reset to Cleared.
            default: {
                FontsViewModel _this = (FontsViewModel) this.owner;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                throwable.printStackTrace();
                _this.getSelectionStates().setValueForAll(FontsViewModel.FontSelectState.Cleared.INSTANCE);
            }
        }
    }
}
