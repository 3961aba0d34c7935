/*
 * Refreshes the current wallet behind a loading indicator, and for an unidentified wallet loads
 * the identity application and passes whether it is in process to setAdvancedEnabled.
 */
package app.wallet.presenter

import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication
import veldalin.nambaone.wallet.domain.wallet.model.Wallet

internal suspend fun createWalletJob(presenter: WalletPresenter)
{
	try
	{
		(presenter.view as InsetsFragment?)?.showLoading(true)
		val wallet: Wallet? = presenter.walletInteractor.awaitCurrentWallet(refresh = true)
		// A null wallet makes this null rather than false, so it skips the identity request.
		if (wallet?.isIdentified == false)
		{
			val identify: IdentityApplication = presenter.identityInteractor.loadApplication(true)
			(presenter.view as InsetsFragment?)?.setAdvancedEnabled(identify.inProcess())
		}
	}
	catch (e: Exception)
	{
		(presenter.view as BaseFragment?)?.reportError(e)
	}
	finally
	{
		(presenter.view as InsetsFragment?)?.showLoading(false)
	}
}
