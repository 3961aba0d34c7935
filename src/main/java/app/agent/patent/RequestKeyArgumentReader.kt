/*
 * Supplies the request key enum from the fragment's arguments. PatentAddressFragment uses its name
 * as the key of the fragment result it sends.
 */
package app.agent.patent

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.agent.model.EnumAddressRequestKey

/**
 * Reads the required "EXTRA_REQUEST_KEY" argument of the fragment.
 */
class RequestKeyArgumentReader(
    key: String,
    defaultValue: Any?
) : (Fragment, KProperty<*>) -> EnumAddressRequestKey {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): EnumAddressRequestKey {
        val value = thisRef.arguments?.get("EXTRA_REQUEST_KEY")
        // A value of the wrong type throws ClassCastException here. A missing value fails the
        // non-null cast below instead of falling back to a default.
        if (value != null && value !is EnumAddressRequestKey) {
            throw ClassCastException("Property for EXTRA_REQUEST_KEY has different class type")
        }
        return value as EnumAddressRequestKey
    }
}
