package app.food.fragments.host

import androidx.fragment.app.Fragment
import app.cafe.menu.OrderFoodHistoryFeature
import app.cafe.router.CafeRouter

/**
 * The order history's router: the order status replaces the screen in the fragment's container.
 */
class OrderHistoryScreenHost(
    override val fragment: Fragment
): OrderFoodHistoryFeature, CafeRouter {

}
