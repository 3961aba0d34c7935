/*
 * Personal balance amount and currency string parsed by Gson; each stays null when its JSON key is
 * absent.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class SendSmsPersonalBalance(

    @field:SerializedName("personal_balance_value")
    val personalBalanceValue: Double? = null,

    @field:SerializedName("personal_balance_currency")
    val personalBalanceCurrency: String? = null
)
