package kg.nambaway.client.data.model.tenant.config

/**
 * Describes a single screen block.
 *
 * @property configId link on the [ScreenConfig].
 * @property type block type.
 * @property view screen block view.
 * @property sort position of the screen block.
 */
class ScreenBlock {

    var id: Long = 0L
    var configId: Long = 0L
    var type: String? = null
    var view: String? = null
    /**
     * The default of 0 applies when a block is built without a position.
     */
    var sort: Int = 0

    constructor()

    /**
     * id stays 0 after this constructor and is also left out of toString.
     */
    constructor(configId: Long, type: String?, view: String?, sort: Int) {
        this.configId = configId
        this.type = type
        this.view = view
        this.sort = sort
    }

    override fun toString(): String {
        return "ScreenBlock(configId=$configId, type=$type, view=$view, sort=$sort)"
    }

}
