/*
 * Launches any prepared Intent unchanged and hands back the raw result code and data Intent
 * wrapped in an androidx ActivityResult, without parsing anything.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

public class PassThroughContract
/**
 * Default constructor.
 */
public constructor() : ActivityResultContract<Intent, ActivityResult>() {

    public override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
