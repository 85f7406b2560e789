package app.textedit;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;

public final class InjectOnceListener implements b.b_2 {
    public final EditTextBaseActivity host;
    public InjectOnceListener(EditTextBaseActivity host) {
        this.host = host;
    }
    @Override
    public final void a() {
        EditTextBaseActivity host = this.host;
        // The flag is set before the callback runs, so a repeat or nested call cannot inject
        // twice.
        if (!host.injected) {
            host.injected = true;
            EditCallback callback = (EditCallback) host.f();
            EditTextActivity activity = (EditTextActivity) host;
            callback.onInjected();
        }
    }
}
