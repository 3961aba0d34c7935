/*
 * Reads the CameraOptions an activity was started with from its intent extras under a fixed key,
 * and falls back to the constructor default when that extra is absent.
 */
package app.camera.preview

import android.app.Activity
import e0.b.a.h0.camera.options.CameraOptions
import kotlin.reflect.KProperty

// The extra key is fixed; name is not read.
class CameraOptionsExtraProperty(name: String, private val defaultValue: Any?) :
    (Activity, KProperty<*>) -> CameraOptions {

    override fun invoke(thisRef: Activity, property: KProperty<*>): CameraOptions {
        val extras = thisRef.intent.extras
        var value = defaultValue
        val extra = extras?.get("camera_options_extra")
        if (extra != null) {
            value = extra
        }

        // A value of any other type throws here, and a null default with no extra makes the cast
        // below fail.
        if (value != null && value !is CameraOptions) {
            throw ClassCastException("Property for camera_options_extra has different class type")
        }
        return value as CameraOptions
    }
}
