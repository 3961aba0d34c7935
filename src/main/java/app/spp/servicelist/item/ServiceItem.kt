/*
 * Wraps one service as a row of the service list.
 */
package app.spp.servicelist.item

import veldalin.nambaone.wallet.domain.spp.model.Spp

class ServiceItem(val service: Spp) : SppListItem()
