package app.editor.callbacks;

/**
 * Sets the loading flag of the editor view model to false.
 */
public final class ResetFlagRunnable implements io.reactivex.functions.Action {
  /**
   * Runs unconditionally and posts to loadingEvent rather than calling setLoading.
   */
  public final EditorViewModel owner;
  public ResetFlagRunnable(EditorViewModel owner) { this.owner = owner; }
  @Override public final void run() {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
    owner.loadingEvent.setValueForAll(false);
  }
}
