/*
 * Prints the stack trace of each Throwable handed to it as an RxJava error callback.
 */
package app.gallevan;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public final int caseId;

    public ErrorLogConsumer(int case_) {
        this.caseId = case_;
    }

    @Override
    public final void accept(Object err) {
        // All five branches do the same thing, so the case id only tells the shared instances
        // apart. A value that is not a Throwable throws ClassCastException.
        switch (caseId) {
            case 0:
                Throwable e = (Throwable) err;

                e.printStackTrace();
                break;
            case 1:
                Throwable e1 = (Throwable) err;

                e1.printStackTrace();
                break;
            case 2:
                Throwable e2 = (Throwable) err;

                e2.printStackTrace();
                break;
            case 3:
                Throwable e3 = (Throwable) err;

                e3.printStackTrace();
                break;
            default:
                Throwable e4 = (Throwable) err;

                e4.printStackTrace();
                break;
        }
    }

    /**
     * Shared instances for case ids 0 through 4. The class holds no mutable state, so any
     * subscriber can reuse the same instance.
     */
    public static final ErrorLogConsumer PRINT_ERROR_0 = new ErrorLogConsumer(0);
    public static final ErrorLogConsumer PRINT_ERROR_1 = new ErrorLogConsumer(1);
    public static final ErrorLogConsumer PRINT_ERROR_2 = new ErrorLogConsumer(2);
    public static final ErrorLogConsumer PRINT_ERROR_3 = new ErrorLogConsumer(3);
    public static final ErrorLogConsumer PRINT_ERROR_4 = new ErrorLogConsumer(4);
}
