package e0.b.a.g0.spp

import android.os.Parcel

/**
 * Launch mode that opens the services of the category id.
 */
data class Category(val id: String) : FeatureSppFragment.Launch() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = CategoryCreator()
    }
}
