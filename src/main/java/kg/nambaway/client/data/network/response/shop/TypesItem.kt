/*
 * Gson target for one type entry; every field is an optional string read from its snake_case JSON
 * key.
 */
package kg.nambaway.client.data.network.response.shop

import com.google.gson.annotations.SerializedName

data class TypesItem(
        @field:SerializedName("cost")
        val cost: String? = null,
        @field:SerializedName("name")
        val name: String? = null,
        @field:SerializedName("cost_discount")
        val costDiscount: String? = null,
        @field:SerializedName("description")
        val description: String? = null,
        @field:SerializedName("id")
        val id: String? = null
)
