/*
 * Property delegate getter that reads an EnumTopupType from a fragment's arguments under the given
 * key.
 */
package wallet.topup.info

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType

class TopupTypeProperty(private val key: String, defaultValue: EnumTopupType?) : (Fragment, KProperty<*>) -> EnumTopupType {

  override fun invoke(thisRef: Fragment, property: KProperty<*>): EnumTopupType {
    val value = thisRef.arguments?.get(key)
    // Only a present value of another type throws here. A missing value passes this check and then
    // fails at the cast below.
    if (value != null && value !is EnumTopupType) {
      throw ClassCastException("Property for $key has different class type")
    }
    return value as EnumTopupType
  }

}
