/*
 * Interface PermissionInjector casts the activity's component to before calling inject().
 */
package app.permission;

public interface PermissionEntryPoint {
    void inject();
}
