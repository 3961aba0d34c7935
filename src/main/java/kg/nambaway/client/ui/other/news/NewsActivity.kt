/*
 * Shows a paged list of news items with pull-to-refresh, and opens a reader dialog when an item is
 * tapped. The presenter holds the list, profile, page counters and loading flag. initVars builds
 * the adapter from them, adds a divider decoration, and adds a scroll listener that bumps the page
 * and requests more as the user nears the end. A refresh instead resets the page to 1. Each screen
 * state stops the refresh spinner and shows or hides the full-screen loading overlay.
 */
package kg.nambaway.client.ui.other.news

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.dialog.news_read.NewsReaderDialog
import kg.nambaway.client.ui.main.provider.list.ProviderNewsAdapter
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.UiUtils

import kotlinx.android.synthetic.main.activity_news.*

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

class NewsActivity : MvpLocalizedCompatActivity(), NewsView {

    val presenter by moxyPresenter { get<NewsPresenter>() }

    private var newsAdapter: ProviderNewsAdapter? = null
    /**
     * Kept so that a new reader is created only when the previous one is not showing, which means
     * rapid taps open just one dialog.
     */
    private var dialogNews : NewsReaderDialog? = null

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.taxi_news_and_promotions)
    }

    override fun initVars(profile: Profile) {

        newsAdapter = ProviderNewsAdapter(
                presenter.newsList,
                presenter.profile,
                object : ProviderNewsAdapter.ProviderNewsListener{
                    override fun onItemClick(news: News) {
                        if (dialogNews.isNotShowing()) {
                            dialogNews = NewsReaderDialog()
                            dialogNews?.arguments = Bundle().apply {
                                // The reader dialog gets the item's id through its arguments under
                                // the key "news_id".
                                putString("news_id", news.newsId)
                            }
                            dialogNews?.show(supportFragmentManager)
                        }

                    }

                }
        )

        rv_news.adapter = newsAdapter

        rv_news.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(canvas: Canvas, parent: RecyclerView) {

                // If the divider drawable cannot be loaded, no dividers are drawn for this frame.
                val dividerDrawable = parent.context.getDrawable(R.drawable.divider) ?: return

                val dividerLeft = parent.paddingLeft
                val dividerRight = parent.width - parent.paddingRight

                val childCount = parent.childCount

                // The last child gets no divider below it
                for (i in 0..childCount - 2) {
                    val child = parent.getChildAt(i)

                    // The divider sits space_small_l below each child's bottom, inside the bottom
                    // offset set in getItemOffsets. For example, a bottom of 300 with a 12 px
                    // space gives a top of 312. With fewer than two children the loop range is
                    // empty.
                    val dividerTop = (child.bottom +
                            resources.getDimensionPixelSize(R.dimen.space_small_l))
                    val dividerBottom = dividerTop + dividerDrawable.intrinsicHeight

                    dividerDrawable.setBounds(
                            dividerLeft,
                            dividerTop,
                            dividerRight,
                            dividerBottom
                    )
                    dividerDrawable.draw(canvas)
                }
            }

            override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                // Both edges get the space, so two neighbouring items are separated by twice the
                // dimension.
                outRect.top = resources.getDimensionPixelSize(R.dimen.space_small_l)
                outRect.bottom = resources.getDimensionPixelSize(R.dimen.space_small_l)
            }
        })

        val scrollListener = object : RecyclerView.OnScrollListener() {

            // Starts at -1 so the first onScrolled call, which RecyclerView also fires after
            // layout with dy 0, cannot start a page load.
            private var lastVisibleItemPosition = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // The toolbar shadow is dropped only while a user scroll has reached the top. Any
                // other vertical movement restores it.
                if (dy != 0) {
                    if (!rv_news.canScrollVertically(-1) &&
                            recyclerView.scrollState > RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        toolbar.setElevation(0f)

                    } else {
                        toolbar.setElevation(resources.getDimension(R.dimen.space_small_ms))

                    }
                }

                // This local shadows the field; the field is updated only at the end, so the check
                // below still sees the previous value. The cast requires a LinearLayoutManager.
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // Load the next page when close to the end of the list
                if (lastVisibleItemPosition >= recyclerView.adapter!!.itemCount - 5) {
                    // For example, with 20 items a last visible position of 15 or more qualifies,
                    // but loading also needs a non-empty list, a page below maxPage, a prior
                    // scroll callback and no request in flight.
                    if (recyclerView.adapter!!.itemCount > 0 &&
                            presenter.page < presenter.maxPage &&
                            this.lastVisibleItemPosition != -1 &&
                            !presenter.isLoading
                    ) {
                        // The page is bumped before the request, so requestNewsList works with the
                        // new page number.
                        presenter.page++

                        presenter.requestNewsList(false)
                    }
                }

                this.lastVisibleItemPosition = lastVisibleItemPosition
            }
        }

        rv_news.addOnScrollListener(scrollListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_news)

        initToolbar()

        swipe.setOnRefreshListener {
            // A refresh restarts from page 1 and passes true, while scroll-driven loads pass
            // false.
            presenter.page = 1

            presenter.requestNewsList(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun showNewsList(newsList: List<News>) {
        // The profile is passed along with the items, as it was when the adapter was built.
        newsAdapter?.setItems(newsList, presenter.profile)
    }

    override fun showScreenState(screenState: ScreenState) {
        // Every state ends the pull-to-refresh animation, including a state that comes from a
        // scroll-triggered load.
        swipe.isRefreshing = false

        when(screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(this, null)
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "LOADING", null, null)
            }

            is ScreenState.Warning, is ScreenState.Error -> {
                // Warning and error states only hide the overlay; no message is shown from here.
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
            }
            else -> {
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
            }
        }
    }
}
