/*
 * Parcelable picker settings: a file limit, a photo-preview flag and which icons to show.
 */
package app.picker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickerOptions(
  val maxFiles: Int = ONE_FILE_ONLY,
  val shouldPreviewPhoto: Boolean = DEFAULT_PREVIEW_PHOTO,
  val showIconsOptions: ShowIconsOptions = ShowIconsOptions(true, false)
) : Parcelable {

  companion object {
    const val ONE_FILE_ONLY = 1
    const val DEFAULT_PREVIEW_PHOTO = true
  }
}
