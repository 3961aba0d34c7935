/*
 * Holds the cached favourites as a mutable state flow that callers share.
 */
package transfer.interactor

import kotlinx.coroutines.flow.MutableStateFlow
import transfer.model.TransferFavourite

interface TransferLocalGateway {
    val contacts: MutableStateFlow<List<TransferFavourite>>
}
