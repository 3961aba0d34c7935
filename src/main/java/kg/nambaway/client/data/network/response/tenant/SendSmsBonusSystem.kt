/*
 * Bonus-system block nested in SmsPassResult; all three fields are nullable and default to null.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

data class SendSmsBonusSystem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("active")
    val active: Int? = null,
    @SerializedName("id")
    val id: Int? = null
) {
    /**
     * Prefixes the output with BonusSystem rather than the class name, so logs show that label.
     */
    override fun toString(): String {
        return "BonusSystem(name=$name, active=$active, id=$id)"
    }
}
