/*
 * Closes the dialog it is attached to and then finishes the host's activity when any dialog button
 * is clicked.
 */
package com.elvalia.croppylib.main

import android.content.DialogInterface

class FinishOnClickListener(val host: ActivityCallback) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        host.activity.finish()
    }
}
