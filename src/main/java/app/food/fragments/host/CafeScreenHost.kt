package app.food.fragments.host

import androidx.fragment.app.Fragment
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.cafe.actions.CafeSuggestionType
import app.food.order.preview.PreviewOrderFragment

/**
 * Adapts the given fragment to CafeSuggestionType: the order preview replaces the screen in the
 * fragment's container.
 */
class CafeScreenHost(
    private val fragment: Fragment
): CafeSuggestionType {
    override fun openCafe(cafeId: String) {
        fragment.replaceScreen(PreviewOrderFragment().withArguments("EXTRA_CAFE_ID" to cafeId))
    }
}
