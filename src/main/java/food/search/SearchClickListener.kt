/*
 * Click listener that clears and hides the given SearchView, whichever view was clicked.
 */
package food.search

import android.view.View
import veldalin.wallet.nambaone.ui.food.view.SearchView

class SearchClickListener(
    private val searchView: SearchView
) : View.OnClickListener {

    override fun onClick(view: View) {
        searchView.clearAndHide()
    }

}
