/*
 * Pushes each newly assigned list of feed pages into the main feed view, acting as a property
 * delegate whose afterChange hook runs after every write.
 */
package app.deeplink.screens

import android.view.View
import veldalin.nambaone.wallet.domain.shared.model.PageLayout
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView
import ui.paging.LoadingState

internal class FeedItemsObserver(
    value: List<PageLayout>,
    private val presenter: MainPresenter,
) : ObservableProperty<List<PageLayout>>(value) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<PageLayout>,
        newValue: List<PageLayout>,
    ) {
        presenter.view?.let { fragment ->
            (fragment.view?.findViewById<View>(R.id.feedView) as MainFeedView).setItems(newValue)
        }
        // Runs on every assignment, even when the new list equals the old one.
        presenter.view?.renderState(LoadingState)
    }
}
