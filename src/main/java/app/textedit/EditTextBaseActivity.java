package app.textedit;

import androidx.lifecycle.r0_2;

import app.dialog.base.BaseViewModel;
import app.dialog.base.ViewModelActivity;

public abstract class EditTextBaseActivity<VM extends BaseViewModel> extends ViewModelActivity<VM> implements cm.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public EditTextBaseActivity() {
        super(com.allelix.foto.collagemaker.R.layout.activity_edit_text, (Class<VM>) (Class) EditTextViewModel.class);
        this.injected = false;
        // Registered in the constructor so injection runs on the first a() callback.
        n(new InjectOnceListener(this));
    }
    @Override
    public final Object f() {
        // Double-checked locking: the volatile field lets other threads see the manager once
        // built, and only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
            }
        }
        return this.componentManager.f();
    }
    @Override
    public final r0_2.b_2 i() {
        return am.a_2.a(this, super.i());
    }
}
