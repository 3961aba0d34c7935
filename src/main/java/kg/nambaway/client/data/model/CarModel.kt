/*
 * Describes a car brand and model pair by name and id, with a checked flag and an optional
 * tariffId. No equals is overridden, so two instances are equal only when they are the same
 * object.
 */
package kg.nambaway.client.data.model

class CarModel() {
    var id: Long = 0
    var brand: String? = null
    var model: String? = null
    var brandId: String? = null
    var modelId: String? = null
    /**
     * Marks the field as Java-transient, so Java serialization and Gson's default settings skip
     * it; toString also leaves it out.
     */
    @Transient
    var sort: Int = 0
    var checked: Boolean = false

    var tariffId: String? = null

    constructor(brand: String?, model: String?, brandId: String?, modelId: String?) : this() {
        this.brand = brand
        this.model = model
        this.brandId = brandId
        this.modelId = modelId
    }

    constructor(brand: String?, model: String?, brandId: String?, modelId: String?, tariffId: String?) : this() {
        this.brand = brand
        this.model = model
        this.brandId = brandId
        this.modelId = modelId
        this.tariffId = tariffId
    }

    override fun toString(): String {
        return "CarModel(id=$id, brand=$brand, model=$model, brandId=$brandId, modelId=$modelId, checked=$checked, tariffId=$tariffId)"
    }


}
