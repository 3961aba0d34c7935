/*
 * Forwards address lookups and working-hours requests from the selection dialog to ShopRepository.
 * It sends no commands to its view.
 */
package kg.nambaway.client.ui.dialog.address_provider_selection

import android.content.Context
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.repository.shop.ShopRepository
import moxy.MvpPresenter

class AddressProviderSelectionPresenter(val context: Context, private val shopRepository: ShopRepository) : MvpPresenter<AddressProviderSelectionView>() {
    /**
     * Returns the repository's result, null included. The dialog asserts it is non-null.
     */
    fun getProviderAddress(addressId: String): ProviderAddress? {
        return shopRepository.getProviderAddress(addressId)
    }

    fun getWorkingHours(address: ProviderAddress): Pair<String, String> {
        return shopRepository.getWorkingHours(address)
    }
}
