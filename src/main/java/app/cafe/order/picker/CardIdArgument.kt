/*
 * Delegate that reads a fragment argument by key, falls back to the default, and rejects any value
 * that is not a String.
 */
package app.cafe.order.picker

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class CardIdArgument(
  private val key: String,
  private val defaultValue: String?
) : (Fragment, KProperty<*>) -> String {
  override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
    val value = thisRef.arguments?.get(key) ?: defaultValue
    if (value != null && value !is String) {
      throw ClassCastException("Property for $key has different class type")
    }
    // A null result throws, because the cast target is non-null.
    return value as String
  }
}
