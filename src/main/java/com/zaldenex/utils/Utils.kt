package com.zaldenex.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

object Utils {

    /**
     * Asks with the message before a locked action: "Yes" runs the callback, "No" dismisses the
     * options dialog that asked for it.
     */
    fun dialogUnlock(activity: Activity, message: String, dialog: Dialog, callback: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ -> callback() }
            .setNegativeButton("No") { _, _ -> dialog.dismiss() }
            .show()
    }
}
