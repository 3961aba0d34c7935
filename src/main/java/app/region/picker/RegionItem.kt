package app.region.picker

/**
 * One region the user can pick: the id sent to the server and the name shown in the list.
 */
data class RegionItem(val id: String, val name: String)
