/*
 * Image helpers for reading the app label, turning a vector drawable into a Google Maps marker
 * bitmap and turning photos upright according to their EXIF orientation. The path-based
 * rotateImage decodes the file and passes the bitmap to the bitmap-based overload.
 */
package kg.nambaway.client.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MediaTools {

    companion object {
        fun Context.getAppName(): String {
            return this.applicationInfo.loadLabel(this.packageManager).toString()
        }

        /**
         * Returns null only when the resource yields no drawable; the bounds must be set before
         * drawing or the drawable paints into an empty area of the ARGB_8888 bitmap.
         */
        fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
            val vectorDrawable = context.getDrawable(vectorResId) ?: return null
            vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )
            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        /**
         * Only EXIF rotations of 90, 180 or 270 degrees are applied; any other tag value, a
         * missing tag or a null path gives 0, and the bitmap is still passed through createBitmap
         * with that zero rotation.
         */
        fun rotateImage(bitmap: Bitmap, path: String?): Bitmap {
            var orientation = 0f
            if (path != null) {
                val ei = ExifInterface(path)
                when (ei.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> orientation = 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> orientation = 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> orientation = 270f
                    else -> {
                    }
                }
            }
            val matrix = Matrix()
            matrix.postRotate(orientation)
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        /**
         * Returns null when the file cannot be decoded into a bitmap.
         */
        fun rotateImage(path: String): Bitmap? {
            val bitmap = BitmapFactory.decodeFile(path) ?: return null
            return rotateImage(bitmap, path)
        }

    }

}
