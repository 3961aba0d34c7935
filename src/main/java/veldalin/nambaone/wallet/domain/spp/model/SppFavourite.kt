/*
 * Holds a saved favourite payment: its amount, the service and customer it targets, and display
 * links.
 */
package veldalin.nambaone.wallet.domain.spp.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class SppFavourite(
    val id: String,
    val amount: Amount,
    val identifier: String,
    val name: String,
    val serviceId: String,
    val customerId: String,
    val url: String,
    val iconUrl: String
)
