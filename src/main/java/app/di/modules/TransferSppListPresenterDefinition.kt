/*
 * Builds a TransferSppListPresenter with one dependency resolved by its inferred type.
 */
package app.di.modules

import app.transfer.spplist.TransferSppListPresenter
import org.koin.core.definition.Definition

fun TransferSppListPresenterDefinition(): Definition<TransferSppListPresenter> = {
    TransferSppListPresenter(get())
}
