/*
 * Callback that pops the fingerprint-enable fragment when the error dialog invokes it.
 */
package app.auth.fingerprint

import app.analytics.popFragment

internal class FingerprintBackAction(
    private val fragment: FingerprintEnableFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.popFragment()
    }
}
