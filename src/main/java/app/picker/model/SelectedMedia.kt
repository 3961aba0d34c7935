/*
 * Parcelable record of one picked file: id, Uri, path, size, MIME type and an optional MediaItem.
 */
package app.picker.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SelectedMedia(
    val itemId: Long,
    val uri: Uri,
    val path: String,
    val size: Long,
    val mimeType: String,
    val item: MediaItem?
) : Parcelable
