/*
 * Handles an export result by showing a default ad through the activity's bottom ad manager. A
 * ResultReturnListener built from the activity and the result is passed as the ad callback. The
 * export format is only checked for null here.
 */
package app.editor.callbacks;

import app.ads2.AdController;
import app.ads2.AdManager;
import app.editor.handlers.EditorSessionHelper;
import app.model2.ExportFormat;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

import java.util.Objects;

public final class TypedResultConsumer implements io.reactivex.functions.Consumer {
  public final EditorActivity activity;
  public final ExportFormat type;

  public TypedResultConsumer(EditorActivity activity, ExportFormat type) {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public final void accept(Object o) {
    EditorActivity editorActivity = activity;
    ExportFormat exportFormat = type;
    EditorSessionHelper.Result result = (EditorSessionHelper.Result) o;
    EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.companion;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportFormat, "$type");
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "data");
    AdManager aw = editorActivity.getAdsBottom();
    ResultReturnListener rrl = new ResultReturnListener(editorActivity, result);
    // Throws NullPointerException when getAdsBottom() returns null, so no ad is requested and the
    // listener is never handed over.
    Objects.requireNonNull(aw);
    AdController.AdControllerHelper.INSTANCE.showAdDefault(aw, editorActivity, rrl);
  }
}
