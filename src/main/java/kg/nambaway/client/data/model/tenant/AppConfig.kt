/*
 * Groups one screen config with its blocks and cities; both lists start empty rather than null,
 * while config stays null until set.
 */
package kg.nambaway.client.data.model.tenant

import kg.nambaway.client.data.model.tenant.config.ScreenBlock
import kg.nambaway.client.data.model.tenant.config.ScreenCity
import kg.nambaway.client.data.model.tenant.config.ScreenConfig

class AppConfig {

    var config: ScreenConfig? = null
    var blockList: List<ScreenBlock> = emptyList()
    var cityList: List<ScreenCity> = emptyList()

    override fun toString(): String {
        return "AppConfig(config=$config, blockList=$blockList, cityList=$cityList)"
    }

}
