/*
 * The tag show uses to add the dialog and to find one already present.
 */
package app.ui.dialog.action

internal object PermissionTag {
    val tag: String = PermissionDialogFragment::class.java.simpleName
}
