/*
 * Parcelable media entry pairing a numeric id with its Uri and path.
 */
package app.picker.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class MediaItem(
  val itemId: Long,
  val uri: Uri,
  val path: String
) : Parcelable
