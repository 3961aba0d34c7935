/*
 * Creates a ReferralPresenter from the Android context plus three dependencies that Koin resolves
 * from the enclosing scope.
 */
package kg.nambaway.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.ui.other.referral.ReferralPresenter

internal val ReferralPresenterDefinition: Scope.(ParametersHolder) -> ReferralPresenter = {
  ReferralPresenter(this.androidContext(), get(), get(), get())
}
