/*
 * Reads the SelectedMedia stored in the fragment's arguments under media_item_extra and throws
 * ClassCastException when that key holds a value of another type.
 */
package app.ui.picker.preview

import androidx.fragment.app.Fragment
import app.picker.model.SelectedMedia
import kotlin.reflect.KProperty

internal class MediaItemProperty(key: String, defaultValue: Any?): (Fragment, KProperty<*>) -> SelectedMedia? {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): SelectedMedia? {
        val t: Any? = thisRef.arguments?.get("media_item_extra")
        if (t == null || t is SelectedMedia)
            return t as SelectedMedia
        throw (ClassCastException("Property for media_item_extra has different class type"))
    }
}
