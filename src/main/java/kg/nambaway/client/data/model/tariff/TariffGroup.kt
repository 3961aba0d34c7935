/*
 * Holds a tariff group with its name, logo, description and parent link, built empty or from a
 * group id with optional details.
 */
package kg.nambaway.client.data.model.tariff

class TariffGroup {
    var id: Long = 0
    /**
     * The no-argument constructor leaves this unset, and toString reads it, so it must be assigned
     * before toString is called or an exception is thrown.
     */
    lateinit var groupId: String
    var name = ""
    var logo = ""
    var description = ""
    var parentId = ""
    var childGroup = ""

    constructor()

    constructor(groupId: String, name: String) {
        this.groupId = groupId
        this.name = name
    }

    constructor(groupId: String, name: String, logo: String, description: String, parentId: String) {
        this.groupId = groupId
        this.name = name
        this.logo = logo
        this.description = description
        this.parentId = parentId
    }

    override fun toString(): String {
        return "TariffGroup(id=$id, groupId='$groupId', name='$name', logo='$logo', description='$description', parentId='$parentId', childGroup='$childGroup')"
    }


}
