/*
 * Gson shape of the first-screen configuration: a screen type string plus lists of blocks and
 * cities, which default to empty.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

class FirstScreenConfiguration(

        @SerializedName("type_screen")
        val screenType: String? = null,

        @SerializedName("blocks")
        val blocks: List<FirstScreenBlock> = listOf(),

        @SerializedName("city")
        val city: List<FirstScreenCity> = listOf()

)
