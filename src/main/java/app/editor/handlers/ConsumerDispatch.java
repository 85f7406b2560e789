/*
 * RxJava Consumer whose kind, fixed at construction, picks one of eight callback bodies. The owner
 * is cast to the view model or navigator that body expects, and the emitted value to the matching
 * data, error or result type. Success bodies push feature data, lists, file paths or font results
 * into the owner's LiveData. Error bodies post a localized message, a stack trace with an idle
 * state, or an idle state alone. A kind paired with the wrong owner or value type makes a cast
 * throw ClassCastException.
 */
package app.editor.handlers;

import android.content.Context;

import app.dialog.base.SingleEventLiveData;
import app.editor.EditorFeatureViewModel;
import app.editor.FeatureData;
import app.editor.callbacks.EditorViewModel;
import app.editor.textfonts.FontsViewModel;
import app.alnoza.line.LineBrushViewModel;
import app.sticker5.StickerItemsViewModel;

import core.AppContextHolder;

import backgroundfilter.BackgroundFilterViewModel;

import com.allelix.foto.collagemaker.R;

import imageexport.ImageExportViewModel;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.editor.text.TextRenderViewModel;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class ConsumerDispatch implements Consumer {
  // Selects which callback body accept() runs.
  public final int kind;
  /**
   * Receiver of the chosen body; its runtime type must match the cast made for the current kind.
   */
  public final Object owner;

  public ConsumerDispatch(Object obj,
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
        EditorViewModel editorViewModel = (EditorViewModel) this.owner;
        Throwable error = (Throwable) obj;
        SingleEventLiveData<String> singleEventLiveData = editorViewModel.titleEvent;
        // The string resource is formatted with an empty argument array, so no placeholders are
        // filled.
        Object[] formatArgs = new Object[0];
        Context context = AppContextHolder.context;
        String string = context.getString(R.string.error_load_frame,
            Arrays.copyOf(formatArgs,
                0));
        singleEventLiveData.setValueForAll(string);
        return;
      }
      case 2: {
        EditorFeatureViewModel editorFeatureViewModel = (EditorFeatureViewModel) this.owner;
        Throwable error2 = (Throwable) obj;
        error2.printStackTrace();
        // After logging, the text render result goes back to Idle so observers leave the rendering
        // state.
        editorFeatureViewModel.resultFlow.setValueForAll(TextRenderViewModel.RenderState.Idle.INSTANCE);
        return;
      }
      case 3: {
        BackgroundFilterViewModel backgroundFilterViewModel = (BackgroundFilterViewModel) this.owner;
        List list = (List) obj;
        backgroundFilterViewModel.getItems().setValue(list);
        return;
      }
      case 4: {
        app.gallevan.EditorViewModel exportViewModel = (app.gallevan.EditorViewModel) this.owner;
        File file = (File) obj;
        SingleEventLiveData<String> singleEventLiveData2 = exportViewModel.resultPath;
        String absolutePath = file.getAbsolutePath();
        singleEventLiveData2.setValueForAll(absolutePath);
        return;
      }
      case 5: {
        StickerItemsViewModel stickerItemsViewModel = (StickerItemsViewModel) this.owner;
        // Any failure, whatever the throwable, resets the sticker events to Idle.
        Throwable error3 = (Throwable) obj;
        stickerItemsViewModel.events.setValueForAll(
            StickerItemsViewModel.Result.Idle.INSTANCE);
        return;
      }
      case 6: {
        LineBrushViewModel lineBrushViewModel = (LineBrushViewModel) this.owner;
        List list2 = (List) obj;
        lineBrushViewModel.brushItems.setValue(list2);
        return;
      }
      // Every kind other than 0 through 6 lands here and expects a Pair of font name and font
      // list.
      default: {
        FontsViewModel fontsViewModel = (FontsViewModel) this.owner;
        Pair pair = (Pair) obj;
        String str = (String) pair.getFirst();
        // Example: a Pair of a name and a list stores that list in fonts first, then posts Success
        // for that name.
        fontsViewModel.fonts.setValue((List) pair.getSecond());
        SingleEventLiveData<FontsViewModel.FontDownloadResult> singleEventLiveData3 = fontsViewModel.downloadResults;
        singleEventLiveData3.setValueForAll(
            new FontsViewModel.FontDownloadResult.Success(str));
        return;
      }
    }
  }
}
