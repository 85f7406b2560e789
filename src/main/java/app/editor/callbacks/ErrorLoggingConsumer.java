/*
 * Error handler for RxJava subscriptions. Four shared instances differ only in their kind number,
 * and every kind casts the emitted value to Throwable.
 */
package app.editor.callbacks;

import io.reactivex.functions.Consumer;

/**
 * Error consumers that print the stack trace of the failure.
 */
public final class ErrorLoggingConsumer implements Consumer {

  public static final ErrorLoggingConsumer plain = new ErrorLoggingConsumer(0);
  public static final ErrorLoggingConsumer withGardaRo = new ErrorLoggingConsumer(1);
  public static final ErrorLoggingConsumer secondPlain = new ErrorLoggingConsumer(2);
    public static final ErrorLoggingConsumer thirdPlain = new ErrorLoggingConsumer(3);

    /**
     * Selects the switch branch in accept; values above 2, and negatives, use the default branch.
     */
    public final int kind;

    public ErrorLoggingConsumer(int kind) {
        this.kind = kind;
    }

  @Override public final void accept(Object value) {
    switch (kind) {
      case 0:
        ((Throwable) value).printStackTrace();
        return;
      case 1:
        ((Throwable) value).printStackTrace();
        return;
      case 2:
        ((Throwable) value).printStackTrace();
        return;
        default:
            ((Throwable) value).printStackTrace();
            return;
    }
  }
}
