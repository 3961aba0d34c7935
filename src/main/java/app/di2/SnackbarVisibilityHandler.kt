/*
 * Applies each network availability value to the main activity's snackbar, as collected by
 * NetworkAvailabilityCollector.
 */
package app.di2

import kotlinx.coroutines.flow.FlowCollector
import veldalin.wallet.nambaone.MainActivity

class SnackbarVisibilityHandler(private val activity: MainActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        // true hides the snackbar, false shows it
        activity.snackbar.also {
            // For false, takeIf yields null, so the elvis calls show(). For true, also returns the
            // non-null snackbar, so show() is skipped.
            it.takeIf { value }?.also {
                it.dismiss()
            } ?: it.show()
        }
    }
}
