/*
 * Holds one selectable tariff option as plain mutable fields: a price kept as text, a cap on how
 * many may be chosen, the number currently chosen, and links to a tariff by id and type. The class
 * has no equals or hashCode of its own, so two instances with the same values are still different
 * objects.
 */
package kg.nambaway.client.data.model.tariff

class TariffOption {

    var id: Long = 0L

    var optionIdPrimary: String? = null

    var optionIdSecondary: String? = null

    var price: String? = null

    /**
     * Starts at 1, so an option built with the empty constructor can be chosen once.
     */
    var maxItemCount: Int = 1

    var logo: String? = null

    var selectedCount: Int = 0

    var tariffType: String? = null

    var sort: Int = 0

    var name: String? = null

    var tariffId: Int = 0

    constructor()

    /**
     * Sets every field except id and sort, which keep their default of 0.
     */
    constructor(
        optionIdPrimary: String?,
        optionIdSecondary: String?,
        price: String?,
        maxItemCount: Int,
        logo: String?,
        selectedCount: Int,
        tariffType: String?,
        name: String?,
        tariffId: Int
    ) : this() {
        this.optionIdPrimary = optionIdPrimary
        this.optionIdSecondary = optionIdSecondary
        this.price = price
        this.maxItemCount = maxItemCount
        this.logo = logo
        this.selectedCount = selectedCount
        this.tariffType = tariffType
        this.name = name
        this.tariffId = tariffId
    }

    /**
     * Lists every field except sort.
     */
    override fun toString(): String {
        return "TariffOption(id=$id, optionIdPrimary=$optionIdPrimary, optionIdSecondary=$optionIdSecondary, " +
                "price=$price, maxItemCount=$maxItemCount, logo=$logo, selectedCount=$selectedCount, " +
                "tariffType=$tariffType, name=$name, tariffId=$tariffId)"
    }

}
