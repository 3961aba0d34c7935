/*
 * Builds a TransferTypePresenter, resolving both constructor arguments by their inferred types.
 */
package app.di.modules

import app.wallet.insets.recycler.TransferTypePresenter
import org.koin.core.definition.Definition

fun TransferTypePresenterDefinition(): Definition<TransferTypePresenter> = {
    TransferTypePresenter(get(), get())
}
