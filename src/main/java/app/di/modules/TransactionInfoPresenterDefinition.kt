/*
 * Destructures the id from the passed parameters and resolves the other two arguments by type.
 */
package app.di.modules

import app.history.info.TransactionInfoPresenter
import org.koin.core.definition.Definition

fun TransactionInfoPresenterDefinition(): Definition<TransactionInfoPresenter> = { (id: String) ->
    TransactionInfoPresenter(id, get(), get())
}
