package kg.nambaway.client.data.model.tenant.config

/**
 * A city with its tariff settings.
 *
 * @property cityId city identifier.
 * @property configId link on the [ScreenConfig].
 * @property tariffId tariff identifier.
 * @property tariffName title of tariff plan.
 * @property providerId provider identifier.
 * @property sort position of the city in the list.
 */
class ScreenCity {

    var id: Long = 0L
    var cityId: String = ""
    /**
     * Unlike cityId and tariffName, the tariff and provider ids may be null, so readers must
     * handle their absence.
     */
    var tariffId: String? = null
    var tariffName: String = ""
    var configId: Long = 0L
    var providerId: String? = null
    var sort: Int = 0

    constructor()

    /**
     * id stays 0 after this constructor and is not part of toString.
     */
    constructor(configId: Long, cityId: String, tariffId: String?, tariffName: String, providerId: String?, sort: Int) {
        this.configId = configId
        this.cityId = cityId
        this.tariffId = tariffId
        this.tariffName = tariffName
        this.providerId = providerId
        this.sort = sort
    }

    override fun toString(): String {
        return "ScreenCity(configId=$configId, cityId='$cityId', tariffId=$tariffId, tariffName='$tariffName', " +
                "providerId=$providerId, sort=$sort)"
    }

}
