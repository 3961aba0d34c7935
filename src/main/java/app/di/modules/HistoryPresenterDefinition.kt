package app.di.modules

import app.history.transaction.HistoryPresenter
import org.koin.core.definition.Definition

/**
 * Returns a Koin definition that builds HistoryPresenter from two scope lookups with inferred
 * types.
 */
fun HistoryPresenterDefinition(): Definition<HistoryPresenter> = {
    HistoryPresenter(get(), get())
}
