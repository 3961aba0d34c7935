/*
 * Loads paged news for the current profile and pushes it to a NewsView through Moxy's viewState.
 * On first attach the presenter reads the profile, hands it to the view, clears the repository's
 * stored news and requests a page. The request callback sets isLoading, derives maxPage from the
 * response meta, replaces or extends newsList, then shows the list and a success state. An error
 * shows a warning state instead. profile is lateinit and must be set before requestNewsList runs,
 * because the request reads it.
 */
package kg.nambaway.client.ui.other.news

import android.content.Context
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.base.BaseMeta
import kg.nambaway.client.data.network.response.base.Pager
import kg.nambaway.client.data.network.response.shop.ProviderItemResult
import kg.nambaway.client.data.network.response.shop.ProviderNewsItem
import kg.nambaway.client.data.network.response.shop.ProviderNewsResult
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.tenant.NewsItemToNewsMapper
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class NewsPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val tenantRepository: TenantRepository,
    private val newsItemToNewsMapper: NewsItemToNewsMapper
) : MvpPresenter<NewsView>() {

    /**
     * Set to true when the request is subscribed, and back to false when it succeeds or fails.
     */
    var isLoading = false

    /**
     * Page count taken from the latest response's totalCount, while page is the number sent with
     * each request.
     */
    var maxPage = 1
    var page = 1

    lateinit var profile: Profile
    /**
     * Starts as five identical News entries, which a successful first request replaces entirely.
     */
    var newsList = listOf(
        News(true, "fake_news"),
        News(true, "fake_news"),
        News(true, "fake_news"),
        News(true, "fake_news"),
        News(true, "fake_news")
    )

    override fun onFirstViewAttach() {
        profile = profileRepository.profile

        viewState.initVars(profile)

        // deleteNewsList runs before the request, so the clear comes before any new page is
        // fetched.
        tenantRepository.deleteNewsList()

        requestNewsList(true)
    }

    fun requestNewsList(isFirstRequest: Boolean) {


        // page is sent as a string, and isFirstRequest decides whether the response replaces
        // newsList or is appended to it.
        tenantRepository.requestNewsList(profile, page.toString(), null, object : RequestCallbackListener {

            override fun onPreExecute(disposable: Disposable) {
                isLoading = true
            }

            override fun onPostExecute() {

            }

            override fun onError(throwable: Throwable) {
                // Shows a warning with an empty message and leaves newsList unchanged.
                viewState.showScreenState(ScreenState.Warning(""))
                isLoading = false
            }

            override fun onSuccess(controlCount: Int) {
                super.onSuccess(controlCount)
            }

            override fun onSuccess(controlString: String?) {
                super.onSuccess(controlString)
            }

            override fun onSuccess(controlString: String?, controlString2: String?) {
                super.onSuccess(controlString, controlString2)
            }

            override fun onSuccess(control: Long) {
                super.onSuccess(control)
            }

            override fun onSuccess() {
                super.onSuccess()
            }

            // maxPage is the ceiling of totalCount / 10: totalCount 25 gives 2 + 1 = 3 pages and
            // 20 gives 2. A missing meta or totalCount counts as 10, which gives 1 page.
            override fun onSuccess(control: List<Any>, meta: BaseMeta) {

                // pages of 10 items, the last one may be partial
                this@NewsPresenter.maxPage = (meta?.totalCount?.toInt() ?: 10) / 10 + if (  (meta?.totalCount?.toInt() ?: 10) % 10 > 0 ) 1 else 0

                // Every item must be a ProviderNewsItem or the !! throws. An empty list passes,
                // since all() is true on an empty list.
                control.let { controlItems ->
                    (if (controlItems.all { it is ProviderNewsItem }) controlItems else null)!!
                            .let { items ->
                                (items as List<ProviderNewsItem>).let{
                                    // Later pages are appended after the current list, while a
                                    // first request replaces the list, including the initial
                                    // entries.
                                    if (!isFirstRequest) newsList = newsList.plus(newsItemToNewsMapper.responseToCachedList(it))
                                    else newsList = newsItemToNewsMapper.responseToCachedList(it)
                                }

                            }
                }

                // The whole accumulated list is sent each time, followed by the success state.
                viewState.showNewsList(newsList)

                viewState.showScreenState(ScreenState.Success())

                isLoading = false

            }

            override fun onSuccess(control: List<Any>, pager: Pager) {
                super.onSuccess(control, pager)
            }

            override fun onSuccess(control: ProviderNewsResult) {
                super.onSuccess(control)
            }

            override fun onSuccess(control: ProviderItemResult) {
                super.onSuccess(control)
            }

            override fun onSuccess(controlBool: Boolean) {
                super.onSuccess(controlBool)
            }

        })
    }
}
