/*
 * Opens a tapped cafe: a CafeInfoFragment gets the cafe id and the list's title as arguments and
 * replaces the current screen through the host CafeListScreen. The search view is then cleared and
 * hidden.
 */
package app.cafe.layout

import android.view.View
import app.food.cafe.Cafe
import veldalin.wallet.nambaone.R
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.food.fragments.host.CafeListScreen
import app.cafe.actions.CafeInfoFragment
import veldalin.wallet.nambaone.ui.food.view.SearchView

class OpenCafeLambda(private val presenter: CafeFragment) : (Cafe) -> Unit {
    override fun invoke(cafe: Cafe) {
        // Throws ClassCastException unless listScreen is a CafeListScreen.
        val screen = presenter.listScreen as CafeListScreen
        val cafeFragment = CafeInfoFragment()
        cafeFragment.withArguments(
            "EXTRA_CAFE_ID" to cafe.id,
            "EXTRA_CAFE_TITLE" to presenter.titleText
        )
        screen.fragment.replaceScreen(cafeFragment)
        (presenter.view?.findViewById<View>(R.id.searchView) as SearchView).clearAndHide()
    }
}
