/*
 * Sealed base for service-list rows, extended by ServiceItem and LoadingItem.
 */
package app.spp.servicelist.item

sealed class SppListItem
