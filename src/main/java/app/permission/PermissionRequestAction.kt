package app.permission

import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity
import app.permission.PermissionRequest

/**
 * Запрос разрешений из PermissionActivity.PERMISSIONS с обратным вызовом в активность.
 */
class PermissionRequestAction(private val activity: PermissionActivity) :
    () -> Unit {
    override fun invoke() {
        PermissionRequest(activity, null).apply {
            // добавить все разрешения из PermissionActivity.PERMISSIONS
            addPermissions(*PermissionActivity.PERMISSIONS)
            // The request is sent only after all permissions and the callback are set, so the
            // callback is in place before any result arrives.
            callback = {
                // по завершении запроса вернуть управление активности
                activity.onPermissionsRequested()
            }
        }.request()
    }
}
