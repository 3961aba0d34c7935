// Stand-in for the device's media store reading a picture, android.provider.MediaStore.Images.Media.getBitmap
// (Robolectric's own shadow answers every Uri with a blank 100x100 picture): a Robolectric shadow that
// decodes the picture behind the Uri from its content resolver, as the platform's getBitmap does.
// The start names it in @Config(shadows = ...); the app never does.
package stubs.device

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MediaStore.Images.Media::class)
class MediaStoreStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap =
            cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
    }
}
