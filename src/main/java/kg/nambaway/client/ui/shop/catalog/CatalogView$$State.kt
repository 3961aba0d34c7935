/*
 * Each CatalogView call is wrapped with its arguments in a command, passed to viewCommands,
 * forwarded to every attached view, and then settled by viewCommands. All five commands use
 * AddToEndSingleStrategy, so the queue keeps at most one command per method tag, the newest, and a
 * newly attached view is brought up to date by replaying those. The kept commands replay in the
 * order of their latest calls.
 */
package kg.nambaway.client.ui.shop.catalog

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.base.IHasId
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Queues each call of CatalogView as a command (the strategy of its annotation), so a view attached
 * later gets what the strategy keeps.
 */
class `CatalogView$$State` : MvpViewState<CatalogView>(), CatalogView {
    /**
     * The command holds the same argument references as the live call, so a replay on attach
     * repeats this call with them.
     */
    override fun initVars(profile: Profile, order: Order, currentAddress: Address, tariff: Tariff) {
        val command = InitVarsCommand(profile, order, currentAddress, tariff)
        // Queued before the view check. With AddToEndSingleStrategy any earlier initVars command
        // is dropped and this one goes to the end: calls A then B leave only B to replay.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, and the queued command is what the next
        // attached view gets.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initVars(profile, order, currentAddress, tariff)
        }
        // afterApply runs only once every attached view has received the call.
        viewCommands.afterApply(command)
    }

    override fun showProvider(providerPair: Pair<Provider, ProviderAddress>) {
        val command = ShowProviderCommand(providerPair)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProvider(providerPair)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null providerAddress is stored and replayed as it is, together with the address pair from
     * the same call.
     */
    override fun showProviderAddress(providerAddress: ProviderAddress?, addressPair: Pair<String, String>) {
        val command = ShowProviderAddressCommand(providerAddress, addressPair)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProviderAddress(providerAddress, addressPair)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Sections and products travel in one command, so a replay never pairs one call's sections
     * with another call's products.
     */
    override fun showSectionList(sectionList: List<Section>, products: List<IHasId>) {
        val command = ShowSectionListCommand(sectionList, products)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSectionList(sectionList, products)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest screen state survives: Loading followed by a later state leaves just the
     * later one for a new view.
     */
    override fun showScreenState(screenState: ScreenState) {
        val command = ShowScreenStateCommand(screenState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showScreenState(screenState)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches the tag "initVars" to replace an older command, so each
     * command's tag must differ from the others' or they would replace one another.
     */
    inner class InitVarsCommand(val profile: Profile, val order: Order, val currentAddress: Address, val tariff: Tariff) :
        ViewCommand<CatalogView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CatalogView) {
            view.initVars(profile, order, currentAddress, tariff)
        }
    }

    inner class ShowProviderCommand(val providerPair: Pair<Provider, ProviderAddress>) :
        ViewCommand<CatalogView>("showProvider", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CatalogView) {
            view.showProvider(providerPair)
        }
    }

    inner class ShowProviderAddressCommand(val providerAddress: ProviderAddress?, val addressPair: Pair<String, String>) :
        ViewCommand<CatalogView>("showProviderAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CatalogView) {
            view.showProviderAddress(providerAddress, addressPair)
        }
    }

    inner class ShowSectionListCommand(val sectionList: List<Section>, val products: List<IHasId>) :
        ViewCommand<CatalogView>("showSectionList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CatalogView) {
            view.showSectionList(sectionList, products)
        }
    }

    inner class ShowScreenStateCommand(val screenState: ScreenState) :
        ViewCommand<CatalogView>("showScreenState", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what the strategy runs on a newly attached view, repeating the stored call.
         */
        override fun apply(view: CatalogView) {
            view.showScreenState(screenState)
        }
    }
}
