/*
 * Remote side of transfers: exposes the raw API, loads favourite contacts and validates a phone
 * number, returning a nullable payee.
 */
package transfer.interactor

import app.transfer.data.TransferApi
import transfer.model.Payee
import transfer.model.TransferFavourite
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

interface TransferRemoteGateway {
    val api: TransferApi
    suspend fun loadFavouriteContacts(): List<TransferFavourite>
    suspend fun validate(number: PhoneNumber): Payee?
}
