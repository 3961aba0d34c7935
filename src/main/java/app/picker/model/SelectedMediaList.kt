/*
 * Parcelable wrapper around a list of picked files.
 */
package app.picker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedMediaList(val mediaItems: List<SelectedMedia>): Parcelable {
  /**
   * The output is labelled Uri, not SelectedMediaList.
   */
  override fun toString(): String = "Uri(mediaItems=$mediaItems)"
}
