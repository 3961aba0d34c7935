/*
 * Abstract base requiring each topup detail subtype to supply provider and providerTitle.
 */
package veldalin.nambaone.wallet.domain.transaction.model

abstract class TopupDetails {
    abstract val provider: String
    abstract val providerTitle: String
}
