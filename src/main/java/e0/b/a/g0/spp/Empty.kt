/*
 * Singleton launch mode that parcels one marker int, which EmptyCreator reads back.
 */
package e0.b.a.g0.spp

import android.os.Parcel

object Empty : FeatureSppFragment.Launch() {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  @JvmField
  val CREATOR = EmptyCreator()
}
