/*
 * A mutable crop rectangle in display coordinates, plus the compression format and quality that
 * ImageUtils.cropBitmap uses.
 */
package e0.b.a.h0.camera.options

import android.graphics.Bitmap

data class CropOptions(
    var startX: Float = 0f,
    var startY: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,

    val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    val imageQuality: Int = 100
)
