/*
 * Holds the favourite transfer contacts in memory as an observable state flow that starts out
 * empty.
 */
package app.transfer.data

import kotlinx.coroutines.flow.MutableStateFlow
import transfer.interactor.TransferLocalGateway
import transfer.model.TransferFavourite

internal class FavouriteContactsStore : TransferLocalGateway {
    override val contacts = MutableStateFlow<List<TransferFavourite>>(emptyList())
}
