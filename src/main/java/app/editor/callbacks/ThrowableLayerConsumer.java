package app.editor.callbacks;

import io.reactivex.functions.Consumer;

/**
 * Error consumers; kinds 0, 1 and 3 print the stack trace, kind 2 ignores the error.
 */
public final class ThrowableLayerConsumer implements Consumer {

    public static final ThrowableLayerConsumer firstPlain   = new ThrowableLayerConsumer(0);
    public static final ThrowableLayerConsumer secondPlain    = new ThrowableLayerConsumer(1);
    /**
     * Kind 2 discards the error without printing it, and it accepts any value, null included.
     */
    public static final ThrowableLayerConsumer layerCheck = new ThrowableLayerConsumer(2);
    public static final ThrowableLayerConsumer lastPlain       = new ThrowableLayerConsumer(3);
    /** The plain printing consumer, as the layer screen names it. */
    public static final ThrowableLayerConsumer DEFAULT = firstPlain;
    public final int kind;

  public ThrowableLayerConsumer(int kind) {
    this.kind = kind;
  }

  /**
   * Kinds 0, 1 and 3 cast the value to Throwable, so any other type throws. A null value throws a
   * NullPointerException.
   */
  @Override public final void accept(Object value) {
    switch (kind) {
      case 0:
          ((Throwable) value).printStackTrace();
        return;
      case 1:
          ((Throwable) value).printStackTrace();
        return;
      case 2:
        return;
      default:
          ((Throwable) value).printStackTrace();
          return;
    }
  }
}
