package transfer.interactor

import app.transfer.data.TransferRestGateway

/**
 * Adds no members; api, validate and loadFavouriteContacts come from TransferRestGateway.
 */
interface TransferRemoteGateway : TransferRestGateway
