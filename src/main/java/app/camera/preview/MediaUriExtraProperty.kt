/*
 * Property delegate that reads a Uri from a fragment's arguments under the fixed MEDIA_URI key,
 * matching CameraPreviewFragment.KEY_MEDIA_URI, and uses the default when that argument is absent.
 */
package app.camera.preview

import android.net.Uri
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

// The argument key is fixed; name is not read.
class MediaUriExtraProperty(name: String, private val defaultValue: Any) :
	(Fragment, KProperty<*>) -> Uri {

	override fun invoke(thisRef: Fragment, property: KProperty<*>): Uri {
		val extras = thisRef.arguments
		var value: Any? = defaultValue
		val extra = extras?.get("MEDIA_URI")
		if (extra != null) {
			value = extra
		}

		// An argument of any other type throws ClassCastException instead of being ignored.
		if (value != null && value !is Uri) {
			throw ClassCastException("Property for MEDIA_URI has different class type")
		}
		return value as Uri
	}
}
