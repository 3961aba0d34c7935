/*
 * Holds a shop specialization parsed by Gson, where the JSON "id" fills the string
 * specializationId. isChecked and sort are transient and never read from or written to JSON, while
 * isFake is. With no equals override, instances compare by identity.
 */
package kg.nambaway.client.data.model.shop

import com.google.gson.annotations.SerializedName

class Specialization {
    var id: Long = 0
    @SerializedName("id")
    var specializationId = ""
    var logo = ""
    var name = ""
    var isFake = false

    @Transient
    var isChecked = false

    @Transient
    var sort = 0

    constructor()

    constructor(specializationId: String, logo: String, name: String, isChecked: Boolean) {
        this.specializationId = specializationId
        this.logo = logo
        this.name = name
        this.isChecked = isChecked
    }

    constructor(isFake: Boolean) {
        this.isFake = isFake
    }

    override fun toString(): String {
        return "Specialization(id=$id, specializationId=$specializationId, logo='$logo', name='$name', isChecked=$isChecked)"
    }
}
