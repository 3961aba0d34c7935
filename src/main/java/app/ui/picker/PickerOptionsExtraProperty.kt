/*
 * Reads picker options from a fragment's arguments under media_picker_options. It uses the default
 * when the arguments or the value are missing, and throws ClassCastException for a value of any
 * other type.
 */
package app.ui.picker

import androidx.fragment.app.Fragment
import app.picker.model.PickerOptions
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class PickerOptionsExtraProperty(
    name: String,
    private val defaultValue: Any?
) : Lambda<PickerOptions>(2), (Fragment, KProperty<*>) -> PickerOptions {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): PickerOptions {
        val value = thisRef.arguments?.get("media_picker_options") ?: defaultValue
        if (value != null && value !is PickerOptions) {
            throw ClassCastException("Property for media_picker_options has different class type")
        }
        return value as PickerOptions
    }
}
