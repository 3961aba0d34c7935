/*
 * Moxy view state for ProviderInfoView. Each call becomes a command that is recorded, sent to all
 * attached views, and kept to replay to views that attach later. AddToEndSingleStrategy keeps only
 * the newest command per method, so a reattached dialog gets at most the last provider and the
 * last profile.
 */
package kg.nambaway.client.ui.dialog.provider_info

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Provider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ProviderInfoView$$State` : MvpViewState<ProviderInfoView>(), ProviderInfoView {
    inner class ShowProfileCommand(@JvmField val profile: Profile) :
        ViewCommand<ProviderInfoView>("showProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProviderInfoView) {
            view.showProfile(profile)
        }

    }
    inner class ShowProviderCommand(@JvmField val provider: Provider) :
        ViewCommand<ProviderInfoView>("showProvider", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProviderInfoView) {
            view.showProvider(provider)
        }

    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        // The command is recorded before the view check, so a call made while no view is attached
        // still reaches the next view that attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProfile(profile) }
        // afterApply runs only when at least one view received the call.
        viewCommands.afterApply(command)
    }

    override fun showProvider(provider: Provider) {
        val command = ShowProviderCommand(provider)
        // Same record-then-forward order as showProfile.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProvider(provider) }
        viewCommands.afterApply(command)
    }


}
