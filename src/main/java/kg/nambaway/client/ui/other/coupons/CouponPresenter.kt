/*
 * Moxy presenter for the coupon screen. It receives a context and the profile, shop and order
 * repositories, but defines no behaviour beyond MvpPresenter.
 */
package kg.nambaway.client.ui.other.coupons

import android.content.Context
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import moxy.MvpPresenter

class CouponPresenter(val context: Context,
                      private val profileRepository: ProfileRepository,
                      private val shopRepository: ShopRepository,
                      private val orderRepository: OrderRepository) : MvpPresenter<CouponView>() {
}
