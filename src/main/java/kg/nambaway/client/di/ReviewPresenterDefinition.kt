/*
 * Koin definition that builds a ReviewPresenter from the Android context and two dependencies
 * looked up by type.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.dialog.review.ReviewPresenter

internal val ReviewPresenterDefinition: Scope.(ParametersHolder) -> ReviewPresenter = {
  ReviewPresenter(this.androidContext(), get(), get())
}
