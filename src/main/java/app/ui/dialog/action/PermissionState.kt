/*
 * Three possible results of a permission check: granted, denied, or permanently denied.
 */
package app.ui.dialog.action

enum class PermissionState {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED
}
