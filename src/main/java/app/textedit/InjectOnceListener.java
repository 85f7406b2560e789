/*
 * Runs injection for an EditTextBaseActivity on the first context-available event only.
 */
package app.textedit;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;

public final class InjectOnceListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final EditTextBaseActivity host;
    public InjectOnceListener(EditTextBaseActivity host) {
        this.host = host;
    }
    @Override
    public final void onContextAvailable(android.content.Context context) {
        EditTextBaseActivity host = this.host;
        // injected is set before the callback runs, so any later context event skips this block.
        // The generated component is cast to EditCallback, and the cast to EditTextActivity
        // requires the host to be that type.
        if (!host.injected) {
            host.injected = true;
            EditCallback callback = (EditCallback) host.generatedComponent();
            EditTextActivity activity = (EditTextActivity) host;
            callback.onInjected();
        }
    }
}
