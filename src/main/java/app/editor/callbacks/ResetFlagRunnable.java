package app.editor.callbacks;

/**
 * Sets the loading flag of the editor view model to false.
 */
public final class ResetFlagRunnable implements bn.a_2 {
  /**
   * Runs unconditionally and posts to loadingEvent rather than calling setLoading.
   */
  public final EditorViewModel owner;
  public ResetFlagRunnable(EditorViewModel owner) { this.owner = owner; }
  @Override public final void run() {
    dp.i_2.f(owner, "this$0");
    owner.loadingEvent.m(false);
  }
}
