/*
 * Clears the search field of a feed cards holder when invoked with an EditText.
 */
package app.feed.ui

import android.widget.EditText
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

class ClearSearchAction(private val holder: MainFeedView.CardsViewHolder) : Function1<EditText, Unit> {
    /**
     * The EditText argument is ignored; the holder's own search field is cleared, whichever view
     * is passed.
     */
    override operator fun invoke(it: EditText) {
        holder.searchEditText.setText(null)
    }
}
