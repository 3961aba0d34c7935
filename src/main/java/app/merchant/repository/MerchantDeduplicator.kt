package app.merchant.repository

import veldalin.nambaone.wallet.domain.merchant.model.Merchant

// Appends the new merchants and keeps the first entry for each guid.
internal class MerchantDeduplicator(
    private val merchants: List<Merchant>
) : Function1<List<Merchant>, List<Merchant>> {
    /**
     * Existing entries win, so a merchant already in current is never replaced by a new one.
     */
    override fun invoke(current: List<Merchant>): List<Merchant> =
        (current + merchants).distinctBy { it.guid }
}
