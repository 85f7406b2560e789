/*
 * InputConnection wrapper that offers committed rich content to a listener first and falls back to
 * the wrapped connection only when the listener returns false.
 */
package app.ime;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener handler;

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags,
                                       Bundle opts) {
        InputConnectionCompat.OnCommitContentListener handler = this.handler;
        InputContentInfoCompat payload;
        // The info is wrapped only from API 25 onward; on older devices, or with null info, the
        // listener gets a null payload.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            payload = InputContentInfoCompat.wrap(inputContentInfo);
        } else {
            payload = null;
        }

        return handler.onCommitContent(payload, flags, opts) ? true :
               super.commitContent(inputContentInfo, flags, opts);
    }

    public ContentInputConnection(InputConnection baseInputConnection,
                                  InputConnectionCompat.OnCommitContentListener handler) {
        // Passing false makes the wrapper non-mutable, so the target connection cannot be swapped
        // later.
        super(baseInputConnection, false);
        this.handler = handler;
    }
}
