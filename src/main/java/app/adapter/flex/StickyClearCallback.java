/*
 * Handler callback that clears the shared ClearState's pending flag on any message, whatever its
 * content.
 */
package app.adapter.flex;

import android.os.Handler;
import android.os.Message;

public final class StickyClearCallback implements Handler.Callback {
  public final StickyHeaderController.ClearState clearState;

  public StickyClearCallback(StickyHeaderController.ClearState clearState) {
    this.clearState = clearState;
  }

  @Override
  public final boolean handleMessage(Message message) {
    StickyHeaderController.ClearState clearState = this.clearState;
    clearState.pending = false;
    // Returning true tells the Handler the message is fully handled.
    return true;
  }
}
