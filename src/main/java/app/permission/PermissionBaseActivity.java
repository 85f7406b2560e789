/*
 * Hilt-style activity base for the permission screen. Its constructor registers a
 * PermissionInjector, which runs injection once the activity's context becomes available. The
 * component manager is created lazily under a lock on the first generatedComponent call. The
 * default ViewModel factory is wrapped with Hilt's activity factory.
 */
package app.permission;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class PermissionBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    /**
     * Read and set by PermissionInjector so injection happens only once per instance.
     */
    public boolean injected;

    public PermissionBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        this.addOnContextAvailableListener(new PermissionInjector(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Invoked for its side effect of creating the manager, so the return is never null.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the second null test inside synchronized prevents two
            // threads from each creating a manager.
            Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }


    // 使用 Hilt 的 ViewModel 工厂包装默认工厂
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
