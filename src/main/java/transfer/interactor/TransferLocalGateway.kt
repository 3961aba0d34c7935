package transfer.interactor

import app.transfer.data.FavouriteContactsStore

/**
 * Adds no members; the interactor reads its favourites cache from contacts.
 */
interface TransferLocalGateway : FavouriteContactsStore
