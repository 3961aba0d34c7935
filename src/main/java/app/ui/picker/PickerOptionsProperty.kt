/*
 * Reads PickerOptions from the activity's launch intent extras under key, falling back to
 * defaultValue. Any other stored type raises ClassCastException.
 */
package app.ui.picker

import android.app.Activity
import app.picker.model.PickerOptions
import kotlin.reflect.KProperty

internal class PickerOptionsProperty(
    private val key: String,
    private val defaultValue: Any?
) : (Activity, KProperty<*>) -> PickerOptions {
    override fun invoke(
        thisRef: Activity,
        property: KProperty<*>
    ): PickerOptions {
        // extras is null when the activity was started without any, and then defaultValue is used.
        val value = thisRef.intent.extras?.get(key) ?: defaultValue
        if (value != null && value !is PickerOptions) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as PickerOptions
    }
}
