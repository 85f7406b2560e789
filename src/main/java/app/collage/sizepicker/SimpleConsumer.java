/*
 * Holds shared, stateless RxJava consumers chosen by kind. One rejects empty lists, one prints
 * errors, and every other kind accepts its value and does nothing.
 */
package app.collage.sizepicker;

import java.util.List;

public final class SimpleConsumer
    implements io.reactivex.functions.Consumer {
    
    public static final SimpleConsumer CHECK_NOT_EMPTY = new SimpleConsumer(1);
    public static final SimpleConsumer NO_OP = new SimpleConsumer(2);
    public static final SimpleConsumer PRINT_ERROR = new SimpleConsumer(0);

    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
          // NO_OP's kind 2, and any other unknown kind, lands here and ignores the value.
          default: {
            Throwable throwable = (Throwable) obj;
            return;
          }
          case 1: {
            List list = (List) obj;
            // An empty list throws NullPointerException with the message "Empty decoration items",
            // which reports the empty result as an error to whoever runs this consumer. A
            // non-empty list passes through unchanged.
            if (list.isEmpty()) {
                throw new NullPointerException("Empty decoration items");
            }
            return;
          }
          case 0: {
            Throwable throwable = (Throwable) obj;
            int UNSET = -1; // ExpandItemsDialog.UNSET, without tying this shared consumer to the dialog
            throwable.printStackTrace();
            return;
          }
        }
    }

    public SimpleConsumer(int kind) {
        this.kind = kind;
    }
}
