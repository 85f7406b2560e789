/*
 * A single RxJava Consumer class covers eight editor callbacks, with type choosing the branch and
 * the casts for target and value. Branches cover a save failure on the editor activity,
 * subscription and failure hooks that set loading state, and list or result deliveries pushed into
 * view model LiveData. The default branch starts a fade animation on a brush size view. Each
 * branch checks target for null before use.
 */
package app.editor.callbacks;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import app.common.LoadState;
import app.dialog.base.SingleEventLiveData;
import app.editor.emoji.EmojiViewModel;
import app.editor.elritec.ElriTecViewModel;
import app.dorverel.DorveRelViewModel;
import backgroundfilter.BackgroundFilterViewModel;
import alnoza.AlnoZaViewModel;
import app.editor.textfonts.FontsViewModel;
import cyrovik.BrushSizeAnimationListener;
import cyrovik.BrushSizeAnimationUpdater;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.utils.OutOfMemoryException;
import com.albevio.piceditor.photoeffect.view.alnoza.BrushSizeView;

import java.io.File;
import java.util.List;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
  /**
   * Values 0 to 6 pick a specific view model or activity, and any other value falls to the default
   * BrushSizeView branch.
   */
  public final int type;
  public final Object target;

  public ResultConsumer(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void accept(Object o) {
    switch (type) {
      case 0:
        {
          EditorActivity editorActivity = (EditorActivity) target;
          Throwable th = (Throwable) o;
          EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.companion;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
          th.printStackTrace();
          // OutOfMemoryException gets its own message and every other error gets the generic save
          // error. The literal 0 is Toast.LENGTH_SHORT.
          Toast.makeText(editorActivity,
              th instanceof OutOfMemoryException ? editorActivity.getString(R.string.error_save_image_oom)
                  : editorActivity.getString(R.string.error_save),
              0).show();
          // The history is reset after the error is reported.
          editorActivity.getHistoryManager().reset();
          return;
        }
      case 1:
        {
          BackgroundFilterViewModel backgroundFilterViewModel = (BackgroundFilterViewModel) target;
          List list = (List) o;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundFilterViewModel, "this$0");
          // postValue lets the list arrive from a background scheduler without touching the main
          // thread directly.
          backgroundFilterViewModel.getItems().postValue(list);
          return;
        }
      case 2:
        {
          ElriTecViewModel elriTecViewModel = (ElriTecViewModel) target;
          // The value is the Disposable, so this runs at subscription and marks loading before any
          // result arrives. setValue requires the main thread.
          io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elriTecViewModel, "this$0");
          elriTecViewModel.loading.setValue(Boolean.TRUE);
          return;
        }
      case 3:
        {
          DorveRelViewModel dorveRelViewModel = (DorveRelViewModel) target;
          Throwable th = (Throwable) o;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dorveRelViewModel, "this$0");
          th.printStackTrace();
          // The stack trace is printed before the view model moves to Failed.
          dorveRelViewModel.loadState.setValue(LoadState.Failed.INSTANCE);
          return;
        }
      case 4:
        {
          EmojiViewModel emojiViewModel = (EmojiViewModel) target;
          kotlin.Pair pair = (kotlin.Pair) o;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiViewModel, "this$0");
          // The pair's first element is the saved file and its second the bitmap. Only the file's
          // absolute path goes into the Success state.
          File file = (File) pair.getFirst();
          Bitmap bitmap = (Bitmap) pair.getSecond();
          SingleEventLiveData<EmojiViewModel.EmojiState> state = emojiViewModel.state;
          String absolutePath = file.getAbsolutePath();
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
          state.setValueForAll(new EmojiViewModel.EmojiState.Success(absolutePath, bitmap));
          return;
        }
      case 5:
        {
          AlnoZaViewModel alnoZaViewModel = (AlnoZaViewModel) target;
          List list = (List) o;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alnoZaViewModel, "this$0");
          alnoZaViewModel.getToolItems().postValue(list);
          return;
        }
      case 6:
        {
          FontsViewModel fontsViewModel = (FontsViewModel) target;
          List list = (List) o;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontsViewModel, "this$0");
          fontsViewModel.fonts.postValue(list);
          return;
        }
      default:
        {
          BrushSizeView brushSizeView = (BrushSizeView) target;
          // The tick value is not read, so every emission restarts the fade from full opacity.
          Long tick = (Long) o;
          int defaultSize = BrushSizeView.DEFAULT_SIZE;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brushSizeView, "this$0");
          // Fade the brush preview out from fully opaque to transparent.
          ValueAnimator animator = ValueAnimator.ofInt(255, 0);
          // The fade runs for 500 ms with an accelerating curve, so it starts slowly and speeds up
          // toward transparent.
          animator.setDuration(500L);
          animator.setInterpolator(new AccelerateInterpolator());
          // The updater and listener both receive the view, which lets each frame and the
          // animation's end act on it.
          animator.addUpdateListener(new BrushSizeAnimationUpdater(brushSizeView));
          animator.addListener(new BrushSizeAnimationListener(brushSizeView));
          animator.start();
          return;
        }
    }
  }
}
