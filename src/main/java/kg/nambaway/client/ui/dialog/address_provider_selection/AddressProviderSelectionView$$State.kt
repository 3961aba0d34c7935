/*
 * View state for the selection view; records no commands.
 */
package kg.nambaway.client.ui.dialog.address_provider_selection

import moxy.viewstate.MvpViewState

class `AddressProviderSelectionView$$State` : MvpViewState<AddressProviderSelectionView>(), AddressProviderSelectionView
