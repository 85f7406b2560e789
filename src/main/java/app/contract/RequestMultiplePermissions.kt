/*
 * Asks for several runtime permissions at once and reports a map from each permission name to
 * whether it was granted. No activity is launched when the list is empty or every permission is
 * already held; otherwise the request Intent carries the names, and the reply is paired with its
 * grant codes.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.contract.ActivityResultContract.SynchronousResult

/**
 * An [ActivityResultContract] to request permissions.
 *
 * The result is represented by [Map<String, Boolean>] object. It contains each
 * requested permission along with its boolean grant state;`true` if the permission
 * is granted currently; `false` otherwise.
 */
public class RequestMultiplePermissions
/**
 * Default constructor.
 */
public constructor() : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    public override fun createIntent(
        context: Context,
        input: Array<String>
    ): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        // One permission that is not yet held makes this null, so the request activity is launched
        // for the whole array.
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            return SynchronousResult(input.associateWith { true })
        }

        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A cancelled result, a missing intent or either missing extra all give an empty map, not
        // a map of false values.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }

        if (intent == null) {
            return emptyMap()
        }

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
            ?: return emptyMap()
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            ?: return emptyMap()
        // zip pairs names and codes by position and stops at the shorter array, so three names
        // with two codes give a two-entry map.
        return permissions.zip(grantResults.map { result ->
            result == PackageManager.PERMISSION_GRANTED
        }.toTypedArray()).toMap()
    }
}
