/*
 * Handles errors from Rx streams, choosing by kind whether to print the throwable's stack trace or
 * drop it. The shared static instances cover kinds 0 to 4.
 */
package app.editor;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger stackTracePrinter = new ErrorLogger(0);
    public static final ErrorLogger frameErrorHandler = new ErrorLogger(1);
    public static final ErrorLogger errorPrinterTwo = new ErrorLogger(2);
    public static final ErrorLogger errorPrinterThree = new ErrorLogger(3);
    public static final ErrorLogger errorPrinterFour = new ErrorLogger(4);
    /** The plain printing logger, as the frame screen names it. */
    public static final ErrorLogger DEFAULT = stackTracePrinter;
    /**
     * Kind 1 drops the error; kinds 0, 2 and 3 and every other value print the stack trace.
     */
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            case 1:
                // errors of the frame screen are ignored
                return;
            case 2:
                ((Throwable) obj).printStackTrace();
                return;
            case 3:
                ((Throwable) obj).printStackTrace();
                return;
            // Kind 4 and any kind outside 0 to 3 end up here and cast the value to Throwable, like
            // the other printing branches.
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }

    public ErrorLogger(int i) {
        this.kind = i;
    }
}
