/*
 * Hilt-backed base for the text editing screen. It passes a fixed layout and view model class to
 * ViewModelActivity and creates one ActivityComponentManager lazily. It registers
 * InjectOnceListener so that injection runs the first time a context is available. The default
 * view model factory is wrapped by Hilt's activity factory so that injected view models can be
 * built.
 */
package app.textedit;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.base.BaseViewModel;
import app.dialog.base.ViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class EditTextBaseActivity<VM extends BaseViewModel> extends ViewModelActivity<VM> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public EditTextBaseActivity() {
        super(com.allelix.foto.collagemaker.R.layout.activity_edit_text, (Class<VM>) (Class) EditTextViewModel2.class);
        this.injected = false;
        // The listener is registered in the constructor so it is in place before any context
        // arrives; injected starts false so the listener acts only once.
        addOnContextAvailableListener(new InjectOnceListener(this));
    }
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock keeps two threads from each creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new ActivityComponentManager(this);
            }
        }
        return this.componentManager;
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
