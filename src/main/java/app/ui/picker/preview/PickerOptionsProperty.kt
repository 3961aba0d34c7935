/*
 * Reads PickerOptions from the activity's intent extra media_picker_options_extra, falls back to
 * defaultValue when that extra or the extras bundle is absent, and throws ClassCastException for
 * any other type.
 */
package app.ui.picker.preview

import android.app.Activity
import app.picker.model.PickerOptions
import kotlin.reflect.KProperty

internal class PickerOptionsProperty(key: String, private val defaultValue: Any?): (Activity, KProperty<*>) -> PickerOptions? {

    override fun invoke(thisRef: Activity, property: KProperty<*>): PickerOptions? {
        val t: Any? = thisRef.intent.extras?.get("media_picker_options_extra") ?: defaultValue
        if (t == null || t is PickerOptions)
            return t as PickerOptions?

        throw (ClassCastException("Property for media_picker_options_extra has different class type"))
    }
}
