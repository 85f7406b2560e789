/*
 * RxJava Consumer that picks one of seven bodies by kind, with an owner fixed at construction.
 * Depending on kind it forwards FeatureData to a navigator or publishes brush strokes. Other
 * bodies reset image or sticker state on error, or raise a loading indicator. The last records a
 * font selection. Kinds 3 and 5 accept a Disposable and use only its arrival, as a signal that
 * loading has begun.
 */
package app.editor.handlers;

import app.dialog.base.SingleEventLiveData;
import app.editor.EditorFeatureViewModel;
import app.editor.FeatureData;
import app.editor.textfonts.FontsViewModel;
import app.model.data.BrushStroke;
import app.sticker5.StickerItemsViewModel;
import app.ui.decoration.DecorationPackViewModel;
import app.ui.texttemplate.TextTemplateStyleViewModel;

import com.albevio.piceditor.photoeffect.view.StateNetworkView;

import vi.ImageStateViewModel;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class ResultUpdateConsumer implements Consumer {
  // Selects which callback body accept() runs.
  public final int kind;
  /**
   * Receiver of the chosen body; a mismatch with the kind's expected type throws
   * ClassCastException at the cast.
   */
  public final Object owner;

  public ResultUpdateConsumer(Object obj,
      int i) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0: {
        EditorFeatureNavigator editorFeatureNavigator = (EditorFeatureNavigator) this.owner;
        FeatureData featureData = (FeatureData) obj;
        editorFeatureNavigator.updateState(featureData);
        return;
      }
      case 1: {
        EditorFeatureViewModel editorFeatureViewModel = (EditorFeatureViewModel) this.owner;
        List<BrushStroke> list = (List) obj;
        SingleEventLiveData<List<BrushStroke>> singleEventLiveData = editorFeatureViewModel.itemsFlow;
        singleEventLiveData.setValueForAll(list);
        return;
      }
      case 2: {
        ImageStateViewModel imageStateViewModel = (ImageStateViewModel) this.owner;
        Throwable error = (Throwable) obj;
        error.printStackTrace();
        // On error the image view state returns to InitialState instead of keeping whatever state
        // was last set.
        imageStateViewModel.getStateHolder().setValueForAll(
            ImageStateViewModel.ViewState.InitialState.INSTANCE);
        return;
      }
      case 3: {
        DecorationPackViewModel decorationPackViewModel = (DecorationPackViewModel) this.owner;
        Disposable disposable = (Disposable) obj;
        // The Disposable itself is not read; its arrival alone switches the pack view to LOADING
        // before any result.
        decorationPackViewModel.getNetworkState().setValue(StateNetworkView.NetworkState.LOADING);
        return;
      }
      case 4: {
        StickerItemsViewModel stickerItemsViewModel = (StickerItemsViewModel) this.owner;
        Throwable error2 = (Throwable) obj;
        error2.printStackTrace();
        stickerItemsViewModel.networkState.setValue(StateNetworkView.NetworkState.ERROR);
        return;
      }
      case 5: {
        TextTemplateStyleViewModel textTemplateStyleViewModel = (TextTemplateStyleViewModel) this.owner;
        Disposable disposable2 = (Disposable) obj;
        // Like kind 3, the Disposable only marks the start, setting isLoading to TRUE.
        textTemplateStyleViewModel.isLoading.setValue(Boolean.TRUE);
        return;
      }
      // Every kind outside 0 through 5 lands here and expects a Pair of a font name and a possibly
      // null list.
      default: {
        FontsViewModel fontsViewModel = (FontsViewModel) this.owner;
        Pair pair = (Pair) obj;
        String str = (String) pair.getFirst();
        List list2 = (List) pair.getSecond();
        fontsViewModel.getSelectionStates().setValueForAll(
            new FontsViewModel.FontSelectState.Success(str));
        // A null list leaves the current fonts untouched, so only the selection event is posted.
        if (list2 != null) {
          fontsViewModel.fonts.setValue(list2);
        }
        return;
      }
    }
  }
}
