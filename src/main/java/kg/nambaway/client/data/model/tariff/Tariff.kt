/*
 * Holds a tariff with its pricing, grouping, delivery and bonus settings, filled by Gson or by the
 * secondary constructors. Those constructors call the primary one first, so every field they don't
 * set keeps its default. Equality rests on tariffId alone, and deepCopy duplicates an instance
 * through a JSON round trip.
 */
package kg.nambaway.client.data.model.tariff

import com.google.gson.Gson

data class Tariff(
    var id: Long = 0
) {
    var cityId: String = ""
    var tariffId: String = ""
    var tariffName: String = ""
    /**
     * This default and the deliveryCalcType default are read from the mutable companion values at
     * construction, so changing those values changes what later instances start with.
     */
    var tariffType: String = TARIFF_TYPE_CURRENT
    var tariffIcon: String = ""
    var tariffIconMini: String = ""
    var description: String = ""
    var furtherRates: String = ""
    var plantingPrice: String = ""
    var clientTypes: String = ""
    var clientCompanies: String = ""
    var predvPrice: String? = null
    var summaryCostNoDiscount: String? = null
    /**
     * Transient, so Gson neither writes nor reads it; after deepCopy, isSelected is always false
     * and sort always 0.
     */
    @Transient
    var isSelected: Boolean = false
    var bonus: Boolean = false
    var minPreOrderTime: Double = 0.0
    var tariffGroupId: String = ""
    var positionId: String = "0"
    var providerId: String = "0"
    var deliveryCalcType: String = CALCULATION_BY_COST
    var unitTitle: String = ""
    var unitName: String = ""
    var unitPrice: Double = 0.0
    var optionList: @JvmSuppressWildcards List<TariffOption> = emptyList()
    var carClassId: Int = 0
    var isFix: Boolean = false
    var bonusData: BonusData? = null
    var allowOfferPrice: Boolean = false
    var forShop: Boolean = false
    var prepaymentRequired: Boolean = false
    @Transient
    var sort: Int = 0

    constructor(tariffId: String, tariffType: String) : this() {
        this.tariffId = tariffId
        this.tariffType = tariffType
    }

    /**
     * Some parameter names differ from the fields: type sets tariffType, groupId sets
     * tariffGroupId, isForShop sets forShop, canOfferPrice sets allowOfferPrice and
     * deliveryCalculationType sets deliveryCalcType.
     */
    constructor(
        cityId: String,
        tariffId: String,
        type: String,
        name: String,
        icon: String,
        iconMini: String,
        description: String,
        bonus: Boolean,
        positionId: String,
        groupId: String,
        minPreOrderTime: Double,
        providerId: String,
        isForShop: Boolean,
        canOfferPrice: Boolean,
        deliveryCalculationType: String,
        prepaymentRequired: Boolean,
        furtherRates: String,
        plantingPrice: String
    ) : this() {
        this.cityId = cityId
        this.tariffId = tariffId
        this.tariffType = type
        this.tariffName = name
        this.tariffIcon = icon
        this.tariffIconMini = iconMini
        this.description = description
        this.bonus = bonus
        this.positionId = positionId
        this.tariffGroupId = groupId
        this.minPreOrderTime = minPreOrderTime
        this.providerId = providerId
        this.forShop = isForShop
        this.allowOfferPrice = canOfferPrice
        this.deliveryCalcType = deliveryCalculationType
        this.prepaymentRequired = prepaymentRequired
        this.furtherRates = furtherRates
        this.plantingPrice = plantingPrice
    }

    /**
     * Writes this tariff to JSON and parses it back, so bonusData and optionList come back as new
     * objects while transient fields are dropped.
     */
    fun deepCopy(): Tariff {
        return Gson().fromJson(Gson().toJson(this), Tariff::class.java)

    }

    /**
     * Only tariffId counts, so a copy with a changed price or selection still equals the original
     * and shares its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Tariff

        if (tariffId != other.tariffId) return false

        return true
    }

    override fun hashCode(): Int {
        return tariffId.hashCode()
    }

    override fun toString(): String {
        return "Tariff(tariffId=$tariffId, tariffName=$tariffName, isSelected=$isSelected, predvPrice=$predvPrice)"
    }

    companion object {
        var CALCULATION_BY_ROUTE = "BY_ROUTE"
        var CALCULATION_BY_COST = "BY_ORDER_COST"
        var TARIFF_TYPE_CURRENT = "CURRENT"
        var TARIFF_TYPE_FAKE = "TYPE_FAKE"
    }
}
