// Stand-in for the permission helper library com.nabinbhandari.android.permissions (no registry serves it).
package com.nabinbhandari.android.permissions

import android.content.Context
import java.util.ArrayList

/** Receives the outcome of [Permissions.check]. */
abstract class PermissionHandler {

    /** All requested permissions are granted. */
    abstract fun onGranted()

    /** Some permissions were refused. */
    open fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {}

    /**
     * Some permissions are refused with "don't ask again". Returning false leaves the user where he
     * is; the stand-in never opens the settings screen itself.
     */
    open fun onBlocked(context: Context, blockedList: ArrayList<String>): Boolean = false

    /** Some permissions were just set to "don't ask again" by this request. */
    open fun onJustBlocked(context: Context, justBlockedList: ArrayList<String>, deniedPermissions: ArrayList<String>) {
        onDenied(context, deniedPermissions)
    }
}
