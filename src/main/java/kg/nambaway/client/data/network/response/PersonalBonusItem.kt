/*
 * Gson fills this from the JSON keys bonus_name and bonus_value, and absent keys stay null.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class PersonalBonusItem(

    @field:SerializedName("bonus_name")
    val bonusName: String? = null,

    @field:SerializedName("bonus_value")
    val bonusValue: Double? = null
)
