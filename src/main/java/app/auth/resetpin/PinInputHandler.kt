/*
 * Used as the biometric onFailure callback; ignores its argument and calls launchPinCipher(null).
 */
package app.auth.resetpin

internal class PinInputHandler(private val fragment: ResetPinFragment) :
    Function1<CharSequence?, Unit> {
    override fun invoke(p1: CharSequence?) {
        fragment.presenter.launchPinCipher(null)
    }
}
