/*
 * Reads an AuthMode from a fragment's arguments bundle by key and falls back to the default when
 * the key is absent. A value of any other type throws ClassCastException.
 */
package app.signin.pin.coroutine

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class AuthModeProperty(
    private val key: String,
    private val default: SignInPinFragment.AuthMode?
) : (Fragment, KProperty<*>) -> SignInPinFragment.AuthMode {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): SignInPinFragment.AuthMode {
        val value = thisRef.arguments?.get(key) ?: default
        if (value != null && value !is SignInPinFragment.AuthMode) {
            throw ClassCastException("Property for $key has different class type")
        }
        // When the key is missing and the default is null, this cast fails.
        return value as SignInPinFragment.AuthMode
    }
}
