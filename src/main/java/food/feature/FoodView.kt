/*
 * Marker view contract for the food screen, adding nothing to BaseView.
 */
package food.feature

import app.ui.focus.BaseView

interface FoodView : BaseView {
}
