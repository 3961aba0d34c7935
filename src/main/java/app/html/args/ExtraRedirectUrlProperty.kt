/*
 * Reads the EXTRA_REDIRECT_URL entry from a fragment's arguments bundle and returns it as a
 * String, called with the fragment and a property.
 */
package app.html.args

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda as ArityLambda
import kotlin.reflect.KProperty

// Reads the EXTRA_REDIRECT_URL fragment argument as a non-null String.
class ExtraRedirectUrlProperty(key: String, defaultValue: Any?) : ArityLambda<String>(2), (Fragment, KProperty<*>) -> String {
  override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
    val value = thisRef.arguments?.get("EXTRA_REDIRECT_URL")
    // Only a stored value of some other type throws here; a missing value falls through to the
    // cast.
    if (value != null && value !is String) {
      throw ClassCastException("Property for ${"EXTRA_REDIRECT_URL"} has different class type")
    }
    return value as String
  }
}
