/*
 * Holds a screen type and a stored id; the text form omits id.
 */
package kg.nambaway.client.data.model.tenant.config

class ScreenConfig() {

    var id: Long = 0L
    /**
     * Screen type, "map" by default.
     */
    var screenType: String = "map"

    constructor(screenType: String) : this() {
        this.screenType = screenType
    }

    override fun toString(): String {
        return "ScreenConfig(screenType='$screenType')"
    }

}
