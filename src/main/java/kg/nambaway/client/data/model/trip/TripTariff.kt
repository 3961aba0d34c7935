/*
 * Mutable holder for one trip tariff, whose cost is kept as text and defaults to "0".
 */
package kg.nambaway.client.data.model.trip

class TripTariff(
    var tariffId: String = "",
    var cost: String = "0",
    var name: String = "",
    var description: String = ""
) {
    override fun toString(): String =
        "TripTariff(tariffId='$tariffId', cost='$cost', name='$name', description='$description')"
}
