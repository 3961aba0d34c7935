/*
 * Koin definition that builds a NewsPresenter from four type-resolved dependencies; its
 * ParametersHolder argument is not read.
 */
package kg.nambaway.client.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.other.news.NewsPresenter

internal val NewsPresenterDefinition: Scope.(ParametersHolder) -> NewsPresenter = {
  NewsPresenter(get(), get(), get(), get())
}
