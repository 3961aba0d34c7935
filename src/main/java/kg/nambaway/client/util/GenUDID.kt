/*
 * Builds a device identifier as a UUID. Its high bits are the hash of ANDROID_ID, and its low bits
 * OR together the hashes of the OS release and the device model. It stays the same while those
 * values stay the same.
 */
package kg.nambaway.client.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

class GenUDID {

    companion object {

        fun getUDID(context: Context): String {
            val androidId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
            )

            return UUID(
                androidId.hashCode().toLong(),
                Build.VERSION.RELEASE.hashCode().toLong() or Build.MODEL.hashCode().toLong()
            ).toString()
        }
    }
}
