package transfer.model

import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * The id is the phone number itself, not a separate identifier.
 */
data class TransferFavourite(
	val id: PhoneNumber,
	val title: String
) {
	/** The favourite's phone number, which is also its id. */
	val favouriteId: PhoneNumber get() = id
}
