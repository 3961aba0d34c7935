/*
 * Moxy view contract for the catalog screen. Each of its five commands is marked AddToEndSingle,
 * so the view state keeps only the latest call of each command and replays it when a view
 * attaches. The presenter sends the profile, order, address and tariff first, then the provider,
 * the sections with their products and the screen state.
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

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CatalogView : MvpView {
	@AddToEndSingle
	fun initVars(profile: Profile, order: Order, currentAddress: Address, tariff: Tariff)

	@AddToEndSingle
	fun showProvider(providerPair: Pair<Provider, ProviderAddress>)

	@AddToEndSingle
	fun showProviderAddress(providerAddress: ProviderAddress?, addressPair: Pair<String, String>)

	@AddToEndSingle
	fun showSectionList(sectionList: List<Section>, products: List<IHasId>)

	@AddToEndSingle
	fun showScreenState(screenState: ScreenState)
}
