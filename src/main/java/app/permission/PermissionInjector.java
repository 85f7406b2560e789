package app.permission;

import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity;

import contextaware.ContextAvailableListener;

/**
 * Registered from the PermissionBaseActivity constructor; it injects the activity when its context
 * first becomes available.
 */
public final class PermissionInjector implements ContextAvailableListener {
    public final PermissionBaseActivity activity;

    public PermissionInjector(PermissionBaseActivity permissionBaseActivity) {
        this.activity = permissionBaseActivity;
    }

    @Override
    public final void injectActivity() {
        PermissionBaseActivity pbs = this.activity;
        // The activity's own flag keeps repeated callbacks from injecting twice.
        if (!pbs.injected) {
            pbs.injected = true;
            PermissionEntryPoint entryPoint = (PermissionEntryPoint) pbs.get();
            PermissionActivity permissionActivity = (PermissionActivity) pbs;
            entryPoint.inject();
        }
    }
}
