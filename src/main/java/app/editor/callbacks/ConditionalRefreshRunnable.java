package app.editor.callbacks;

/**
 * Turns the loading state off when the flag is set.
 */
public final class ConditionalRefreshRunnable implements io.reactivex.functions.Action {
  public final boolean flag;
  public final EditorViewModel owner;
  public ConditionalRefreshRunnable(boolean flag, EditorViewModel owner) {
    this.flag = flag;
    this.owner = owner;
  }
  @Override public final void run() {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
    // When the flag is false, run does nothing. The flag is fixed at construction.
    if (flag) owner.setLoading(false);
  }
}
