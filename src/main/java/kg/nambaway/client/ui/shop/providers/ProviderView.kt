/*
 * Declares what the providers screen can be told to show. Each method is marked AddToEndSingle, so
 * only the latest call of each is kept and replayed when a view attaches.
 */
package kg.nambaway.client.ui.shop.providers

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Specialization
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ProviderView : MvpView {
    @AddToEndSingle
    fun initVars(profile: Profile, order: Order?, currentAddress: Address?)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    /**
     * Each provider comes paired with an address that may be null; the list adapter then leaves
     * the working time blank.
     */
    @AddToEndSingle
    fun showProviderList(providerList: List<Pair<Provider, ProviderAddress?>>)

    @AddToEndSingle
    fun showSpecializationList(specializationList: List<Specialization>)
}
