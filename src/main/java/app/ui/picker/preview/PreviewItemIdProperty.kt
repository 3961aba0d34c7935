/*
 * Reads a Long from the activity's intent extra preview_media_item_id_extra, returns null when it
 * is absent, and throws ClassCastException when another type is stored.
 */
package app.ui.picker.preview

import android.app.Activity
import kotlin.reflect.KProperty

internal class PreviewItemIdProperty(key: String, defaultValue: Any?): (Activity, KProperty<*>) -> Long? {

    override fun invoke(thisRef: Activity, property: KProperty<*>): Long? {
        val t: Any? = thisRef.intent.extras?.get("preview_media_item_id_extra")
        if (t == null || t is Long)
            return t as Long?
        throw (ClassCastException("Property for preview_media_item_id_extra has different class type"))
    }
}
