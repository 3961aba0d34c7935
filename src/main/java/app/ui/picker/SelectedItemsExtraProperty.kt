/*
 * Reads the selected media list from an activity's intent extras under selected_items_extra,
 * falling back to the default value. Only the list type is checked, not its elements, so a wrong
 * element type fails later when an element is read.
 */
package app.ui.picker

import android.app.Activity
import app.picker.model.MediaItem
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class SelectedItemsExtraProperty(
    name: String,
    private val defaultValue: Any?
) : Lambda<ArrayList<MediaItem>>(2), (Activity, KProperty<*>) -> ArrayList<MediaItem> {

    override fun invoke(thisRef: Activity, property: KProperty<*>): ArrayList<MediaItem> {
        val value = thisRef.intent.extras?.get("selected_items_extra") ?: defaultValue
        if (value != null && value !is ArrayList<*>) {
            throw ClassCastException("Property for selected_items_extra has different class type")
        }
        @Suppress("UNCHECKED_CAST")
        return value as ArrayList<MediaItem>
    }
}
