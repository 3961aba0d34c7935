/*
 * Supplies the toolbar title String from the fragment's arguments when the delegated property is
 * read.
 */
package app.agent.patent

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Reads the required "EXTRA_TITLE" argument of the fragment.
 */
class ToolbarTitleArgumentReader(
    key: String,
    defaultValue: Any?
) : (Fragment, KProperty<*>) -> String {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get("EXTRA_TITLE")
        // A missing title passes this check but fails the cast to a non-null String below.
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_TITLE has different class type")
        }
        return value as String
    }
}
