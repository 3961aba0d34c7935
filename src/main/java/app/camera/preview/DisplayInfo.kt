/*
 * Mutable holder pairing display metrics with a screen size Point.
 */
package app.camera.preview

import android.graphics.Point
import android.util.DisplayMetrics

class DisplayInfo {
	var displayMetrics: DisplayMetrics = DisplayMetrics()
	var screenSize = Point(3, 4)
}
