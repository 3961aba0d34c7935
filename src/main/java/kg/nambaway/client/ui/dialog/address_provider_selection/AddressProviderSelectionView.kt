/*
 * Moxy view contract for the selection dialog, with no methods.
 */
package kg.nambaway.client.ui.dialog.address_provider_selection

import moxy.MvpView

interface AddressProviderSelectionView : MvpView
