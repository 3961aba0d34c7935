/*
 * Describes one first-screen block through optional type and view strings.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

class FirstScreenBlock (

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("view")
    val view: String? = null
)
