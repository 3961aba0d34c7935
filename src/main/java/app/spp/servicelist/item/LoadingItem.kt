/*
 * Singleton list entry that stands for the loading row in the service list.
 */
package app.spp.servicelist.item

object LoadingItem : SppListItem()
