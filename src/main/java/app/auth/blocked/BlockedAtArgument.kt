/*
 * Reads a ZonedDateTime stored under key in the fragment's arguments, falling back to
 * defaultValue. A value of another type throws ClassCastException; a null result fails at the
 * non-null cast.
 */
package app.auth.blocked

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import org.threeten.bp.ZonedDateTime

internal class BlockedAtArgument(
    private val key: String,
    private val defaultValue: Any? = null,
) : (Fragment, KProperty<*>) -> ZonedDateTime {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): ZonedDateTime {
        val arguments: Bundle? = thisRef.arguments
        val value = arguments?.get(key) ?: defaultValue
        if (value != null && value !is ZonedDateTime) throw ClassCastException(
            "Property for " + key +
                    " has different class type"
        )
        return value as ZonedDateTime
    }
}
