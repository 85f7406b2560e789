/*
 * An RxJava Consumer for Throwables whose kind picks one of six fixed behaviours, exposed as
 * shared constants. Kinds 1, 3 and 4 print the stack trace. Kinds 0, 2 and 5 read a static field
 * and return, so the error is consumed with no output and no rethrow.
 */
package app.editor.callbacks;

import app.editor.panel.PanelFragment;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.view.alnoza.BrushSizeView;

public final class ErrorHandler implements io.reactivex.functions.Consumer {
  /**
   * The instances hold only an immutable kind, so one instance of each can be shared by every
   * subscription.
   */
  public static final ErrorHandler DISMISS = new ErrorHandler(0);
  public static final ErrorHandler PRINT_STACK = new ErrorHandler(1);
  public static final ErrorHandler IGNORE_PANEL = new ErrorHandler(2);
  public static final ErrorHandler PRINT_STACK_ALT = new ErrorHandler(3);
  public static final ErrorHandler PRINT_STACK_NET = new ErrorHandler(4);
  public static final ErrorHandler IGNORE_BRUSH = new ErrorHandler(5);

  public final int kind;

  public ErrorHandler(int kind) { this.kind = kind; }

  @Override
  public final void accept(Object o) {
    // Values 0 to 4 match their constants, and any other value, such as IGNORE_BRUSH's 5, falls to
    // the default branch.
    switch (kind) {
      case 0:
        {
          Throwable th = (Throwable) o;
          EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.companion;
          return;
        }
      case 1:
        ((Throwable) o).printStackTrace();
        return;
      case 2:
        {
          Throwable th = (Throwable) o;
          PanelFragment.Companion companion = PanelFragment.companion;
          return;
        }
      case 3:
        ((Throwable) o).printStackTrace();
        return;
      case 4:
        ((Throwable) o).printStackTrace();
        return;
      default:
        {
          Throwable th = (Throwable) o;
          int defaultSize = BrushSizeView.DEFAULT_SIZE;
          return;
        }
    }
  }
}
