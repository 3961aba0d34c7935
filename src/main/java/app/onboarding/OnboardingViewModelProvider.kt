/*
 * Works as a lazy initializer that resolves OnboardingPresenter through DependencyResolver,
 * passing the fragment and the owner factory with null qualifier and parameters.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

internal class OnboardingViewModelProvider(
	private val fragment: Fragment,
	qualifier: org.koin.core.qualifier.Qualifier?,
	state: (() -> Any?)?,
	private val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
	parameters: (() -> Any?)?
) : () -> OnboardingPresenter {

	override fun invoke(): OnboardingPresenter =
		DependencyResolver.getViewModel(fragment, null, null, owner, OnboardingPresenter::class, null)
}
