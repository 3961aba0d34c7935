package app.identity

import android.os.Parcelable

/**
 * The mode an identification screen is opened in (basic level, advanced level, a pending or
 * finished request, ...). It travels in fragment arguments, so it is Parcelable.
 */
interface IdentityMode : Parcelable {
    /** 0 for the basic-level flows, 5 for the advanced/profile flows. */
    fun getMode(): Int
}

/** The same type under the name some screens use. */
typealias IdentifyMode = IdentityMode
