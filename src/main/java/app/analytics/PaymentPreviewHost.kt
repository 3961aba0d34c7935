/*
 * Marks a host that holds a no-argument action as a startup state.
 */
package app.analytics

class PaymentPreviewHost(val action: () -> Unit) : StartupState
