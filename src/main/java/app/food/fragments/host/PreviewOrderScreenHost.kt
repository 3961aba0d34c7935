/*
 * Exposes one fragment as both the order preview view and the food router.
 */
package app.food.fragments.host

import androidx.fragment.app.Fragment
import app.food.router.FoodRouter
import app.food.order.preview.PreviewOrderView

class PreviewOrderScreenHost(
    override val fragment: Fragment
): PreviewOrderView, FoodRouter {
}
