/*
 * Handles transfers: managing favourites, validating a payee's phone number and sending an agent
 * transfer through the remote API. Reading favourites goes through an in-memory state flow from
 * the local gateway, which acts as a cache and is filled from the remote gateway when empty.
 * Adding or removing a favourite calls the remote API directly and leaves that cache unchanged.
 */
package transfer.interactor

import veldalin.nambaone.wallet.data.transfer.model.TransferAgentRequest
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import transfer.model.TransferFavourite
import transfer.model.TransferFavouriteResponse

class TransferInteractor(
	private val transferRemoteGateway: TransferRemoteGateway,
	private val transferLocalGateway: TransferLocalGateway,
) {
	private val db get() = transferLocalGateway.contacts

	val api get() = transferRemoteGateway.api
	
	suspend fun addTransferFavourite(phoneNumber: PhoneNumber, title: String) {
		transferRemoteGateway.api.addFavourite(TransferFavouriteResponse(phoneNumber, title))
	}
	
	// Serves the cached list; a refresh clears it first, an empty cache is reloaded from the remote gateway
	suspend fun getOrLoadTransferFavourites(refresh: Boolean): List<TransferFavourite> {
		if (refresh) db.value = emptyList()
		val cache = db.value
		
		// If the remote returns an empty list, that empty list is stored and the next call asks
		// the remote again.
		return cache.ifEmpty {
			val response = transferRemoteGateway.loadFavouriteContacts()
			db.value = response
			
			response
		}
	}
	
	suspend fun removeTransferFavourite(phoneNumber: PhoneNumber) {
		transferRemoteGateway.api.removeFavourite(phoneNumber.raw)
	}
	
	suspend fun validate(phoneNumber: PhoneNumber) = transferRemoteGateway.validate(phoneNumber)
	
	
	suspend fun transfer(
		phoneNumber: PhoneNumber,
		amount: Amount,
		reference: String,
		description: String,
	) {
		transferRemoteGateway.api.transferAgent(
			TransferAgentRequest(toPublicId = phoneNumber, description, amount, reference)
		)
	}
}
