/*
 * Error Consumer with four shared instances, ZERO through THREE. Every kind, including any other
 * value, prints the throwable's stack trace, so the instances differ only in their kind field. A
 * value that is not a Throwable fails the cast with ClassCastException.
 */
package app.editor.handlers;

import io.reactivex.functions.Consumer;

public final class PrintErrorConsumer implements Consumer {

  public static final PrintErrorConsumer ONE = new PrintErrorConsumer(1);
  public static final PrintErrorConsumer THREE = new PrintErrorConsumer(3);
  public static final PrintErrorConsumer TWO = new PrintErrorConsumer(2);
  public static final PrintErrorConsumer ZERO = new PrintErrorConsumer(0);

  public final int kind;

  public PrintErrorConsumer(int i) {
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
      case 2:
        ((Throwable) obj).printStackTrace();
        return;
      default:
        ((Throwable) obj).printStackTrace();
        return;
    }
  }
}
