package app.onboarding

import androidx.fragment.app.Fragment
import app.wallet.core.di.viewmodel.ext.getViewModel

/**
 * Supplies the presenter lazily, scoped to the store returned by owner.
 */
internal class OnboardingViewModelProvider(
	private val fragment: Fragment,
	qualifier: h0.b.c.l.a?,
	state: (() -> Any?)?,
	private val owner: () -> h0.b.b.a.a,
	parameters: (() -> Any?)?
) : () -> OnboardingPresenter {

	override fun invoke(): OnboardingPresenter =
		fragment.getViewModel(null, null, owner, OnboardingPresenter::class, null)
}
