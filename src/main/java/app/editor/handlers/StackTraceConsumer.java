/*
 * Error Consumer with three shared instances, ZERO, ONE and TWO. Every kind, including any other
 * value, prints the throwable's stack trace, so kind never changes behaviour.
 */
package app.editor.handlers;

import io.reactivex.functions.Consumer;

public final class StackTraceConsumer implements Consumer {

  public static final StackTraceConsumer ONE = new StackTraceConsumer(1);
  public static final StackTraceConsumer TWO = new StackTraceConsumer(2);
  public static final StackTraceConsumer ZERO = new StackTraceConsumer(0);

  public final int kind;

  public StackTraceConsumer(int i) {
    this.kind = i;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0:
        ((Throwable) obj).printStackTrace();
        return;
      case 1:
        ((Throwable) obj).printStackTrace();
        return;
      default:
        ((Throwable) obj).printStackTrace();
        return;
    }
  }
}
