/*
 * Parcelable pair of flags for showing the camera and gallery icons.
 */
package app.picker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowIconsOptions(
  val showCameraIcon: Boolean,
  val showPickFromGalleryIcon: Boolean
) : Parcelable
