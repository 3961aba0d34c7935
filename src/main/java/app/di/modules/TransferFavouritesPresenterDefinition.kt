/*
 * Builds a TransferFavouritesPresenter with its single dependency resolved by type, and passed
 * parameters are ignored.
 */
package app.di.modules

import app.transfer.favourites.TransferFavouritesPresenter
import org.koin.core.definition.Definition

fun TransferFavouritesPresenterDefinition(): Definition<TransferFavouritesPresenter> = {
    TransferFavouritesPresenter(get())
}
