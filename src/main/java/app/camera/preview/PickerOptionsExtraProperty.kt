/*
 * Reads the PickerOptions an activity was started with from its intent extras under a fixed key,
 * and falls back to the constructor default when that extra is absent.
 */
package app.camera.preview

import android.app.Activity
import app.picker.model.PickerOptions
import kotlin.reflect.KProperty

// The extra key is fixed; name is not read.
class PickerOptionsExtraProperty(name: String, private val defaultValue: Any?) :
    (Activity, KProperty<*>) -> PickerOptions {

    override fun invoke(thisRef: Activity, property: KProperty<*>): PickerOptions {
        val extras = thisRef.intent.extras
        var value = defaultValue
        val extra = extras?.get("picker_options_extra")
        if (extra != null) {
            value = extra
        }

        // A value of any other type throws here, and a null default with no extra makes the cast
        // below fail.
        if (value != null && value !is PickerOptions) {
            throw ClassCastException("Property for picker_options_extra has different class type")
        }
        return value as PickerOptions
    }
}
