/*
 * Keeps the search screen's merchant list in step with an in-memory gateway and runs paged
 * searches through the interactor. The init block collects the gateway's merchantsFlow for the
 * presenter's lifetime and pushes every emission to the attached SearchFragment's adapter.
 * attachView replays the flow's current value, so a newly attached view is filled before the next
 * emission. search cancels any running job, resets paging when the query text changes, then loads
 * ten merchants and reports progress or failure through showState. Every path casts the gateway to
 * MerchantInMemoryGateway and the view to SearchFragment, so other implementations throw
 * ClassCastException.
 */
package app.merchant.refresh

import app.merchant.repository.MerchantInMemoryGateway
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.LoadingState
import ui.paging.RetryState
import app.wallet.interactor.MerchantInteractor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MerchantSearchPresenter(
    private val merchantInteractor: MerchantInteractor,
) : BaseViewModel<MerchantSearchView>(), ViewPresenter<MerchantSearchView> {

    init {
        launch {
            val inMemoryGateway = merchantInteractor.merchantLocalGateway
                    as MerchantInMemoryGateway
            inMemoryGateway.merchantsFlow.collect {
                (view as SearchFragment?)?.adapterLazy?.value?.submitItems(it)
                (view as SearchFragment?)?.showState(LoadingState)
            }
        }
    }

    var query: String? = null

    override fun attachView(view: MerchantSearchView) {
        super.attachView(view)
        val inMemoryGateway = merchantInteractor.merchantLocalGateway
                as MerchantInMemoryGateway
        val fragment = view as SearchFragment
        fragment.adapterLazy.value.submitItems(inMemoryGateway.merchantsFlow.value)

        fragment.showState(LoadingState)
    }

    /**
     * Clears the view before cancelling, so a cancelled job's later showState calls find no view;
     * only the search job is cancelled here, not the init collector.
     */
    override fun detachView() {
        view = null
        job?.cancel()
    }


    private var job: Job? = null

    fun search(forceRefresh: Boolean, query: String?) {
        job?.cancel()
        job = launch {
            // Cancellation from a newer search or from detachView is caught first and ignored, so
            // only real failures are logged and reach ErrorState.
            try {
                // The stored query keeps the raw value, so switching between "" and null still
                // counts as a change and resets paging, although both pass null to loadMerchants.
                val phoneNumber = if (query.isNullOrEmpty()) null else query
                if (this@MerchantSearchPresenter.query != query) {
                    this@MerchantSearchPresenter.query = query
                    merchantInteractor.resetPaging()
                }
                (view as SearchFragment?)?.showState(if (forceRefresh) RetryState else EmptyState)
                merchantInteractor.loadMerchants(
                    phoneNumber,
                    10,
                    priceFrom = null, priceTo = null, isNeedReset = forceRefresh
                )
                (view as SearchFragment?)?.showState(LoadingState)
            } catch (e: CancellationException) {
            } catch (e: Throwable) {
                timber.log.Timber.e(e, "Failed to load operations")
                (view as SearchFragment?)?.showState(ErrorState(e))
            }
        }
    }
}
