package com.allelix.foto.collagemaker.ui.feature.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.permission.PermissionBaseActivity
import com.allelix.foto.collagemaker.R

/**
 * Explains and asks for the storage (photos) permission. Started when the permission is missing;
 * finishes with RESULT_OK once it is granted, and then runs the action that asked for it.
 */
class PermissionActivity : PermissionBaseActivity() {

    private val requestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsRequested()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        findViewById<View>(R.id.buttonAllow)!!.setOnClickListener { requestLauncher.launch(PERMISSIONS) }
        findViewById<View>(R.id.buttonClose)!!.setOnClickListener { onNotNow() }
    }

    override fun onDestroy() {
        if (isFinishing) {
            pendingAction = null
            requester = null
        }
        super.onDestroy()
    }

    /**
     * "Not now": back to the screen that asked, which asks again when a flow needs the permission.
     * A screen that finished itself on asking (the intro) has nothing to go back to: its action
     * goes on, as it does on a grant.
     */
    fun onNotNow() {
        val action = pendingAction.takeIf { requester?.isFinishing != false }
        pendingAction = null
        requester = null
        finish()
        action?.invoke()
    }

    /** Called when the system dialog returns: finishes with OK only when everything is granted. */
    fun onPermissionsRequested() {
        if (isGranted(this)) {
            setResult(Activity.RESULT_OK)
            val action = pendingAction
            pendingAction = null
            requester = null
            finish()
            action?.invoke()
        }
    }

    /** Java callers reach these as PermissionActivity.Companion.xxx(...) and PermissionActivity.companion.launch(...). */
    object Companion {
        @JvmStatic
        fun launchForFragment(fragment: Fragment, action: () -> Unit) = requestThen(fragment, action)

        @JvmStatic
        fun requestPermissions(launcher: ActivityResultLauncher<Intent>, fragment: Fragment, action: () -> Unit) =
            checkPermission(launcher, fragment, action)

        fun launch(activity: Activity, action: () -> Unit) = requestThen(activity, action)
    }

    /** Java callers reach this as PermissionActivity.Launcher.request(fragment, action). */
    object Launcher {
        @JvmStatic
        fun request(fragment: Fragment, action: () -> Unit) = requestThen(fragment, action)
    }

    companion object Statics {
        @JvmField
        val companion = Companion

        @JvmField
        val LAUNCHER = Launcher

        @JvmField
        val PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        /** Run once the permission screen reports the permission granted. */
        private var pendingAction: (() -> Unit)? = null

        /** The activity that asked for the pending action. */
        private var requester: Activity? = null

        @JvmStatic
        fun isGranted(context: Context): Boolean = PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** Runs [action] at once when granted, else opens the permission screen and runs it after. */
        @JvmStatic
        fun requestThen(fragment: Fragment, action: () -> Unit) {
            requestThen(fragment.requireActivity(), action)
        }

        @JvmStatic
        fun requestThen(activity: Activity, action: () -> Unit) {
            if (isGranted(activity)) {
                action()
            } else {
                pendingAction = action
                requester = activity
                activity.startActivity(Intent(activity, PermissionActivity::class.java))
            }
        }

        /**
         * Runs [callback] when granted; otherwise opens the permission screen through [launcher],
         * whose result handler asks again.
         */
        @JvmStatic
        fun checkPermission(launcher: ActivityResultLauncher<Intent>, fragment: Fragment, callback: () -> Unit) {
            if (isGranted(fragment.requireContext())) {
                callback()
            } else {
                launcher.launch(Intent(fragment.requireContext(), PermissionActivity::class.java))
            }
        }

        @JvmStatic
        fun requestPermission(launcher: ActivityResultLauncher<Intent>, fragment: Fragment, callback: () -> Unit) =
            checkPermission(launcher, fragment, callback)
    }
}
