/*
 * Pairs optional android and ios link strings, each null when its key is absent.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

data class DownloadLinksResult(

    @SerializedName("android")
    var android: String? = null,

    @SerializedName("ios")
    var ios: String? = null
)
