/*
 * Forwards each ProviderView call to every attached view and records it as a command so it can be
 * replayed later. Each override builds a command and hands it to viewCommands.beforeApply before
 * touching any view. When no view is attached, the method returns early and the command waits in
 * the queue until a view attaches. Otherwise every attached view receives the call, and afterApply
 * runs last. All four commands use AddToEndSingleStrategy, so the queue keeps only the latest
 * command of each kind.
 */
package kg.nambaway.client.ui.shop.providers

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Specialization
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ProviderView$$State` : MvpViewState<ProviderView>(), ProviderView {
    override fun initVars(profile: Profile, order: Order?, currentAddress: Address?) {
        val initVarsCommand = InitVarsCommand(profile, order, currentAddress)
        // beforeApply must run before the hasNotView check, or a call made while detached would be
        // lost instead of replayed on attach.
        viewCommands.beforeApply(initVarsCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.initVars(profile, order, currentAddress)
        }
        viewCommands.afterApply(initVarsCommand)
    }

    override fun showProviderList(providerList: List<Pair<Provider, ProviderAddress?>>) {
        val showProviderListCommand = ShowProviderListCommand(providerList)
        viewCommands.beforeApply(showProviderListCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showProviderList(providerList)
        }
        viewCommands.afterApply(showProviderListCommand)
    }

    override fun showScreenState(screenState: ScreenState) {
        val showScreenStateCommand = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(showScreenStateCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showScreenState(screenState)
        }
        viewCommands.afterApply(showScreenStateCommand)
    }


    override fun showSpecializationList(specializationList: List<Specialization>) {
        val showSpecializationListCommand = ShowSpecializationListCommand(specializationList)
        viewCommands.beforeApply(showSpecializationListCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showSpecializationList(specializationList)
        }
        viewCommands.afterApply(showSpecializationListCommand)
    }


    /**
     * The queued form of initVars holds its arguments so apply can replay them on a view that
     * attaches later; the three command classes below follow the same pattern.
     */
    inner class InitVarsCommand(
        val profile: Profile, val order: Order?,
        val address: Address?
    ) :
        ViewCommand<ProviderView>("initVars", AddToEndSingleStrategy::class.java) {
        /**
         * The address given to initVars is stored as address and passed back unchanged in the
         * currentAddress position.
         */
        override fun apply(mvpView: ProviderView?) {
            mvpView!!.initVars(profile, order, address)
        }
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<ProviderView>(
            "showScreenState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ProviderView?) {
            mvpView!!.showScreenState(screenState)
        }
    }

    /**
     * The list is stored as given, so a later replay shows the same provider and address pairs
     * that were passed in.
     */
    inner class ShowProviderListCommand(val providerList: List<Pair<Provider, ProviderAddress?>>) :
        ViewCommand<ProviderView>(
            "showProviderList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ProviderView?) {
            mvpView!!.showProviderList(providerList)
        }
    }

    inner class ShowSpecializationListCommand(val specializationList: List<Specialization>) :
        ViewCommand<ProviderView>(
            "showSpecializationList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ProviderView?) {
            mvpView!!.showSpecializationList(specializationList)
        }
    }


}
