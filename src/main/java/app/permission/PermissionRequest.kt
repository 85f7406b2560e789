package app.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions on behalf of a fragment or activity ([host]). Permissions already
 * held are not asked again; the rest are asked through a headless fragment added to the host's
 * fragment manager. When every permission is granted, [onGranted] runs; otherwise [onDenied] and
 * [onDeny]; [callback] is told the outcome in both cases.
 */
class PermissionRequest<T : Any>(private val host: T, private val requestCode: Int?) {

    private val requested = linkedSetOf<String>()

    @JvmField
    var onGranted: (() -> Unit)? = null

    @JvmField
    var onDenied: (() -> Unit)? = null

    @JvmField
    var onDeny: (() -> Unit)? = null

    @JvmField
    var callback: ((Boolean) -> Unit)? = null

    /** Told the permissions still not granted when the request is refused. */
    @JvmField
    var onDeniedList: ((List<String>) -> Unit)? = null

    fun addPermissions(vararg permissions: String): PermissionRequest<T> {
        requested.addAll(permissions)
        return this
    }

    fun permissions(vararg permissions: String): PermissionRequest<T> = addPermissions(*permissions)

    /** Adds one permission (as [addPermissions]). */
    fun addPermission(permission: String): PermissionRequest<T> = addPermissions(permission)

    fun setPermissions(vararg permissions: String): PermissionRequest<T> {
        requested.clear()
        return addPermissions(*permissions)
    }

    fun request() {
        val context = hostContext()
        val missing = requested.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            deliver(true)
            return
        }
        val manager = when (host) {
            is Fragment -> host.childFragmentManager
            is FragmentActivity -> host.supportFragmentManager
            else -> throw IllegalArgumentException("PermissionRequest needs a Fragment or FragmentActivity")
        }
        val fragment = PermissionRequestFragment()
        fragment.permissions = missing.toTypedArray()
        fragment.onResult = { granted -> deliver(granted) }
        manager.beginTransaction().add(fragment, PermissionRequestFragment.TAG + (requestCode ?: 0)).commitNowAllowingStateLoss()
    }

    fun launch() = request()

    fun start() = request()

    private fun hostContext(): Context = when (host) {
        is Fragment -> host.requireContext()
        is Context -> host
        else -> throw IllegalArgumentException("PermissionRequest needs a Fragment or a Context")
    }

    private fun deliver(granted: Boolean) {
        if (granted) {
            onGranted?.invoke()
        } else {
            onDenied?.invoke()
            onDeny?.invoke()
            onDeniedList?.let { denied ->
                val context = hostContext()
                denied(requested.filter {
                    ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
                })
            }
        }
        callback?.invoke(granted)
    }
}

/**
 * Headless fragment that asks for [permissions] once it is created, reports the outcome and
 * removes itself.
 */
class PermissionRequestFragment : Fragment() {

    var permissions: Array<String> = emptyArray()
    var onResult: ((Boolean) -> Unit)? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val granted = result.isNotEmpty() && result.values.all { it }
        onResult?.invoke(granted)
        onResult = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onResult == null) {
            // Recreated by the system: the requester is gone, so there is nobody to tell.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else {
            launcher.launch(permissions)
        }
    }

    companion object {
        const val TAG = "PermissionRequestFragment"
    }
}
