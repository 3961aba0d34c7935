/*
 * Loads one news item for the dialog. On first attach it reads the current profile and asks the
 * tenant repository for the item with the fixed newsId. A successful result is turned into a News
 * and sent through viewState. Errors and the pre and post events are ignored, so on failure the
 * view receives nothing.
 */
package kg.nambaway.client.ui.dialog.news_read

import android.content.Context

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.shop.ProviderNewsResult
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository

import moxy.MvpPresenter

import io.reactivex.disposables.Disposable

class NewsReaderPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val tenantRepository: TenantRepository,
    private val newsId: String
): MvpPresenter<NewsReaderView>() {
    /**
     * Set in onFirstViewAttach before requestNews reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile

    private fun requestNews(newsId: String) {
        val callback = object: RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) { }

            override fun onSuccess(result: ProviderNewsResult) {
                // Any null field of the result is replaced by an empty string before the News is
                // built.
                viewState.showNews(
                    News(
                        newsId,
                        result.activeFrom ?: "",
                        result.name ?: "",
                        result.description ?: "",
                        result.logo ?: "",
                        0
                    )
                )
            }

            override fun onError(throwable: Throwable) { }

            override fun onPostExecute() { }
        }
        tenantRepository.requestNews(profile, newsId, callback)
    }

    override fun onFirstViewAttach() {
        // The profile must be assigned first because requestNews passes it to the repository.
        profile = profileRepository.profile

        requestNews(newsId)
    }
}
