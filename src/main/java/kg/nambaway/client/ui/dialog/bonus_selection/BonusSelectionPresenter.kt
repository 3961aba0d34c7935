/*
 * Feeds the bonus dialog from repositories. On the first view attach it reads the current profile
 * and the temporary order, then sends the profile and any bonus already set. updateOrder writes
 * the chosen count back onto that order and saves it. With no temporary order it does nothing.
 */
package kg.nambaway.client.ui.dialog.bonus_selection

import android.content.Context
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import moxy.MvpPresenter

class BonusSelectionPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private val shopRepository: ShopRepository
): MvpPresenter<BonusSelectionView>() {

    lateinit var profile: Profile
    var order: Order? = null

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        order = orderRepository.tempOrder

        viewState.showProfile(profile)

        order?.let {
            if (it.bonus.isNotEmpty()) {
                // The stored bonus is a string and goes through toInt, so a non-numeric value
                // throws NumberFormatException.
                viewState.showSelectedValue(it.bonus.toInt())
            }
        }
    }

    fun updateOrder(bonusCount: Int) {
        order?.let {
            // The count is kept as its decimal string, e.g. 25 becomes "25".
            it.bonus = "$bonusCount"
            orderRepository.updateOrder(it)
        }
    }
}
