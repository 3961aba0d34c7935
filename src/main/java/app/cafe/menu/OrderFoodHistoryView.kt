package app.cafe.menu

import app.ui.focus.BaseView

/**
 * View type the presenter holds; handlers cast it back to OrderFoodHistoryFragment.
 */
interface OrderFoodHistoryView : BaseView
