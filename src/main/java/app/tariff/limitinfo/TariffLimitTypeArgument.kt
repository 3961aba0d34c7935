/*
 * A delegate function that reads the fragment's TariffType again on every property access, always
 * under the fixed key EXTRA_TARIFF_LIMIT_NAME.
 */
package app.tariff.limitinfo

import androidx.fragment.app.Fragment
import app.ui.profile.limits.TariffType
import kotlin.reflect.KProperty

// Reads the tariff limit type from the fragment arguments
class TariffLimitTypeArgument(key: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> TariffType {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): TariffType {
        val value = thisRef.arguments?.get("EXTRA_TARIFF_LIMIT_NAME")
        // A non-null value of another type is rejected here with a message. A missing value passes
        // this check and then fails at the non-null cast below.
        if (value != null && value !is TariffType) {
            throw ClassCastException("Property for EXTRA_TARIFF_LIMIT_NAME has different class type")
        }
        return value as TariffType
    }

}
