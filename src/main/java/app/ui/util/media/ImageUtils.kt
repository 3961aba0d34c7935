/*
 * Writes byte arrays and cropped bitmaps to files, and holds a shared timestamp format. cropBitmap
 * maps a crop rectangle given in display coordinates onto the bitmap's pixels. It rotates
 * landscape sources by 90 degrees, compresses the result into the file using the format and
 * quality from CropOptions, then recycles the cropped copy. Both write methods return the same
 * File they were given.
 */
package app.ui.util.media

import android.graphics.Bitmap
import android.graphics.Matrix
import e0.b.a.h0.camera.options.CropOptions
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

object ImageUtils {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun writeBytes(file: File, bytes: ByteArray): File {
        // `use` closes both streams even when the copy throws, and opening the output stream
        // overwrites any existing file contents.
        file.outputStream().use { output ->
            bytes.inputStream().use { input ->
                input.copyTo(output)
            }
        }
        return file
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun cropBitmap(
        bitmap: Bitmap,
        cropOptions: CropOptions,
        displayWidth: Int,
        displayHeight: Int,
        file: File
    ): File {
        //Getting scaling factor
        val isSourcePortrait = bitmap.width < bitmap.height
        // A landscape source is treated as shown rotated on the display, so its width is divided
        // by displayHeight. Example: a 1080x1920 bitmap on a 540x960 display gives scaleX 2 and
        // scaleY 2, so a crop startX of 10 becomes pixel 20.
        val scaleX = if (isSourcePortrait) {
            bitmap.width.toFloat() / displayWidth
        } else {
            bitmap.width.toFloat() / displayHeight
        }
        val scaleY = if (isSourcePortrait) {
            bitmap.height.toFloat() / displayHeight
        } else {
            bitmap.height.toFloat() / displayWidth
        }
        // createBitmap throws IllegalArgumentException if the scaled rectangle runs past the
        // bitmap's edges.
        val croppedBitmap = if (isSourcePortrait) {
            //Portrait
            Bitmap.createBitmap(
                bitmap,
                (cropOptions.startX * scaleX).roundToInt(),
                (cropOptions.startY * scaleY).roundToInt(),
                (cropOptions.width * scaleX).roundToInt(),
                (cropOptions.height * scaleY).roundToInt()
            )
        } else {
            //Rotating landscaped photo for aspect ratio
            val matrix = Matrix()
            matrix.postRotate(90f)
            // The display axes are swapped here: startY and height scale along the bitmap's x
            // axis, and startX and width along its y axis. The matrix rotates the cut region
            // upright. Example: a 1920x1080 bitmap on a 540x960 display gives scaleX 1920/960 = 2
            // and scaleY 1080/540 = 2.
            Bitmap.createBitmap(
                bitmap,
                (cropOptions.startY * scaleX).roundToInt(),
                (cropOptions.startX * scaleY).roundToInt(),
                (cropOptions.height * scaleX).roundToInt(),
                (cropOptions.width * scaleY).roundToInt(),
                matrix,
                false
            )
        }
        file.outputStream().use { output ->
            croppedBitmap.compress(
                cropOptions.compressFormat,
                cropOptions.imageQuality,
                output
            )
        }
        // Only the cropped copy is recycled, after the stream has closed; the source bitmap stays
        // with the caller.
        croppedBitmap.recycle()
        return file
    }

    /**
     * Locale.US keeps the digits ASCII on any device; the pattern yields a 19-character stamp down
     * to milliseconds.
     */
    @JvmField
    val timestampFormat = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US)
}
