/*
 * Error Consumer with three shared instances. Kinds 0 and 1 print the throwable's stack trace. Any
 * other kind reads MaskImageView.defaultMaskIndex into a local and prints nothing.
 */
package app.editor.handlers;

import com.albevio.piceditor.photoeffect.view.MaskImageView;

import io.reactivex.functions.Consumer;

public final class MaskErrorConsumer implements Consumer {

  public static final MaskErrorConsumer ONE = new MaskErrorConsumer(1);
  public static final MaskErrorConsumer TWO = new MaskErrorConsumer(2);
  public static final MaskErrorConsumer ZERO = new MaskErrorConsumer(0);

  public final int kind;

  public MaskErrorConsumer(int i) {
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
      // Kind 2, the TWO instance, lands here, as would any other value.
      default: {
        Throwable error = (Throwable) obj;
        int maskIndex = MaskImageView.defaultMaskIndex;
        return;
      }
    }
  }
}
