/*
 * Koin definition building BalancePresenter from two dependencies resolved by type from the scope.
 */
package app.di.modules

import app.wallet.refresh.state.BalancePresenter
import org.koin.core.definition.Definition

internal fun BalancePresenterDefinition(): Definition<BalancePresenter>  {
    return { BalancePresenter(get(), get()) }
}
