/*
 * Property delegate for a Fragment that reads the "EXTRA_ID" argument and returns it as a String,
 * throwing ClassCastException when that argument holds another type.
 */
package app.merchant.info

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class ExtraIdArgumentDelegate(key: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> String {
  override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
    val value = thisRef.arguments?.get("EXTRA_ID")
    if (value != null && value !is String) {
      throw ClassCastException("Property for ${"EXTRA_ID"} has different class type")
    }
    return value as String
  }
}
