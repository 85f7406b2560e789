/*
 * An Rx error consumer that prints the stack trace of the Throwable it receives. There are five
 * instances, with codes 0 to 4, and every code takes the same printing path, including any value
 * outside that range. INSTANCE and LOG_3 are aliases of ERROR_0 and ERROR_3, not separate objects.
 */
package app.dorverel;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
      
      public static final ErrorLogger ERROR_0 = new ErrorLogger(0);
      public static final ErrorLogger ERROR_1 = new ErrorLogger(1);
      public static final ErrorLogger ERROR_2 = new ErrorLogger(2);
      public static final ErrorLogger ERROR_3 = new ErrorLogger(3);
      public static final ErrorLogger ERROR_4 = new ErrorLogger(4);
      /** The shared instance Kotlin callers name (prints the trace like the others). */
      public static final ErrorLogger INSTANCE = ERROR_0;
      public static final ErrorLogger LOG_3 = ERROR_3;
      
      public final int code;
      
      /**
       * The argument is cast to Throwable, so any other type throws ClassCastException. The code
       * only picks a switch branch, and every branch does the same thing.
       */
      public void accept(Object obj) {
            switch (this.code) {
                case 0:
                    ((Throwable) obj).printStackTrace();
                    return;
                case 1:
                    ((Throwable) obj).printStackTrace();
                    return;
                case 2:
                    ((Throwable) obj).printStackTrace();
                    return;
                case 3:
                    ((Throwable) obj).printStackTrace();
                    return;
                default:
                    ((Throwable) obj).printStackTrace();
                    return;
            }
      }
      
      public ErrorLogger(int code) {
            this.code = code;
      }
}
