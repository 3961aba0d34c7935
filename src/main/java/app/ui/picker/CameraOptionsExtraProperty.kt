/*
 * Reads camera options from a fragment's arguments under the key camera_options_extra, returning
 * null when no arguments or value exist and throwing ClassCastException when the stored value has
 * another type.
 */
package app.ui.picker

import androidx.fragment.app.Fragment
import e0.b.a.h0.camera.options.CameraOptions
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class CameraOptionsExtraProperty(
    name: String,
    defaultValue: Any?
) : Lambda<CameraOptions?>(2), (Fragment, KProperty<*>) -> CameraOptions? {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): CameraOptions? {
        val value = thisRef.arguments?.get("camera_options_extra")
        if (value != null && value !is CameraOptions) {
            throw ClassCastException("Property for camera_options_extra has different class type")
        }
        return value as CameraOptions?
    }
}
