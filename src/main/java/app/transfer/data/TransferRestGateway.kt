/*
 * Implements the remote transfer gateway on top of TransferApi by mapping network responses into
 * domain models.
 */
package app.transfer.data

import veldalin.nambaone.wallet.data.transfer.model.TransferFavouriteRequest
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import transfer.interactor.TransferRemoteGateway
import transfer.model.Payee
import transfer.model.TransferFavourite

internal class TransferRestGateway(
    override val api: TransferApi,
) : TransferRemoteGateway {
    override suspend fun loadFavouriteContacts(): List<TransferFavourite> {
        // Keeps only publicId and title from each response entry.
        return api.getFavourites().map {
            TransferFavourite(
                it.publicId,
                it.title,
            )
        }
    }

    override suspend fun validate(number: PhoneNumber): Payee? {
        val response = api.syncPhoneNumbers(
            request = TransferFavouriteRequest(listOf(number))
        ).firstOrNull()
        // Returns null when the sync call yields no payee. A null canReceiveTransfers counts as
        // false, so only an explicit true allows transfers.
        return response?.let {
            Payee(
                it.fullName(),
                it.canReceiveTransfers == true,
                it.phoneNumber
            )
        }
    }
}
