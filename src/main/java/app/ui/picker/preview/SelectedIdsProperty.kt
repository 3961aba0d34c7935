/*
 * Reads the LongArray of ids from the intent extra selected_media_item_ids_extra, uses
 * defaultValue when it is absent, and throws ClassCastException if the stored value has another
 * type.
 */
package app.ui.picker.preview

import android.app.Activity
import kotlin.reflect.KProperty

internal class SelectedIdsProperty(key: String, private val defaultValue: Any?): (Activity, KProperty<*>) -> LongArray? {

    override fun invoke(thisRef: Activity, property: KProperty<*>): LongArray? {
        val t: Any? = thisRef.intent.extras?.get("selected_media_item_ids_extra") ?: defaultValue
        if (t == null || t is LongArray)
            return t as LongArray?
        throw (ClassCastException("Property for selected_media_item_ids_extra has different class type"))
    }

}
