/*
 * Context-available listener that runs dependency injection for a PermissionBaseActivity once,
 * through its generated component.
 */
package app.permission;

import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PermissionInjector implements OnContextAvailableListener {
    public final PermissionBaseActivity activity;

    public PermissionInjector(PermissionBaseActivity permissionBaseActivity) {
        this.activity = permissionBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PermissionBaseActivity pbs = this.activity;
        // The flag lives on the activity, so repeat callbacks for the same instance skip
        // injection.
        if (!pbs.injected) {
            pbs.injected = true;
            PermissionEntryPoint entryPoint = (PermissionEntryPoint) pbs.generatedComponent();
            // Requires the activity to be a PermissionActivity; any other subclass throws
            // ClassCastException here.
            PermissionActivity permissionActivity = (PermissionActivity) pbs;
            entryPoint.inject();
        }
    }
}
