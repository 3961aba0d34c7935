/*
 * Supplies the failure reason text for a fragment property delegate. It reads the fixed argument
 * key EXTRA_FAILURE_REASON from the fragment's bundle.
 */
package wallet.topup.failure

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FailureReasonProperty(
    key: String,
    defaultValue: String?
) : (Fragment, KProperty<*>) -> String {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        // A present value that is not a String throws ClassCastException, and the final cast to
        // String also fails when the entry is missing.
        return thisRef.arguments?.get("EXTRA_FAILURE_REASON")
            ?.let { result ->
                if (result is String) {
                    result
                } else {
                    throw ClassCastException("Property for EXTRA_FAILURE_REASON has different class type")
                }
            } as String
    }
}
