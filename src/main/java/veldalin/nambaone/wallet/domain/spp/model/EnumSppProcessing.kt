/*
 * Names processing methods read by Gson; NONE, lacking @SerializedName, matches its own constant
 * name.
 */
package veldalin.nambaone.wallet.domain.spp.model

import com.google.gson.annotations.SerializedName

enum class EnumSppProcessing {
    @SerializedName("SEVERELECTRO")
    SEVERELECTRO,
    @SerializedName("UNIVERSAL")
    UNIVERSAL,
    @SerializedName("OplataMTS")
    OplataMTS,
    NONE;
}
