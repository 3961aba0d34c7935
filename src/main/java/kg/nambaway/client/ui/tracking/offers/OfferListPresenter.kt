/*
 * Loads the worker offers for one order and sends the user's answer to an offer. When the view
 * first attaches, the presenter reads the profile, and each later request passes that profile and
 * orderId to the order repository. So onFirstViewAttach must run before any other method, or
 * reading the lateinit profile throws. An accepted offer makes the view start checking the result,
 * and a successful result check starts tracking the order.
 */
package kg.nambaway.client.ui.tracking.offers

import android.content.Context

import timber.log.Timber

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.order.price_offering.OfferWorkerListResult
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.order.OfferWorkerListResultToWorkerOfferMapper
import kg.nambaway.client.util.ErrorUtils

import moxy.InjectViewState
import moxy.MvpPresenter

import io.reactivex.disposables.Disposable

@InjectViewState
class OfferListPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private val offerWorkerListResultToWorkerOfferMapper: OfferWorkerListResultToWorkerOfferMapper,
    val orderId: String
) : MvpPresenter<OfferListView>() {

    /**
     * Assigned only in onFirstViewAttach and never reassigned after that.
     */
    lateinit var profile: Profile


    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.initVars(profile)
    }

    /**
     * Results arrive asynchronously through the listener callbacks, which update viewState.
     */
    fun getDriverResponsesList() {
        orderRepository.getOfferOrderResponses(
            context = context,
            profile = profile,
            orderId = orderId,
            listener = object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {
                }

                override fun onPostExecute() {
                }

                // ErrorUtils maps the throwable to a string resource, and the view shows it as a
                // warning state.
                override fun onError(throwable: Throwable) {
                    viewState.showScreenState(ScreenState.Warning(
                        context.getString(ErrorUtils.getErrorDescription(throwable))
                    ))
                }

                override fun onSuccess(response: List<Any>) {
                    // The offers are shown only when every item of the response is an offer
                    if (response.all { it is OfferWorkerListResult }) {
                        // The cast is unchecked, but the all check just above ensures that each
                        // element is an OfferWorkerListResult.
                        @Suppress("UNCHECKED_CAST")
                        viewState.showOfferList(offerWorkerListResultToWorkerOfferMapper.responseToCachedList(response as List<OfferWorkerListResult>))
                    }

                    // Success is reported even when no list was shown. A response that mixes other
                    // types skips showOfferList. An empty response passes the all check, so an
                    // empty list is shown.
                    viewState.showScreenState(ScreenState.Success())
                }

            })
    }

    /**
     * Sends the chosen status for the single offer response identified by responseUUID.
     */
    fun onUpdateOfferResponse(status: String, responseUUID: String) {
        orderRepository.updateOrderOfferResponse(
            profile = profile,
            status = status,
            orderId = orderId,
            responseUUID = responseUUID,
            listener = object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {
                }

                override fun onPostExecute() {
                }

                // Failures are printed and shown to the view as a warning.
                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                    viewState.showScreenState(ScreenState.Warning(
                        context.getString(ErrorUtils.getErrorDescription(throwable))
                    ))
                }

                override fun onSuccess(response: String?) {
                    // Only the "accept" status reaches the view, which receives true and the
                    // response id. Any other status succeeds without a view call.
                    when {
                        status == "accept" -> {
                            viewState.onStartResultChecking(true, responseUUID)
                        }
                    }
                }

            })
    }

    /**
     * Asks the repository about the result of the request given by requestId.
     */
    fun onUpdateOfferResponseResult(requestId: String) {
        orderRepository.updateOrderOfferResponseResult(
            profile = profile,
            requestId = requestId,
            listener = object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {
                }

                override fun onPostExecute() {
                }

                // Failures here are only logged, so the view is not told and stays in its checking
                // state.
                override fun onError(throwable: Throwable) {
                    Timber.e("onUpdateOfferResponseResult: ${throwable.message}")
                }

                override fun onSuccess(response: Int) {
                    // The checking flag is cleared, with an empty id, before tracking starts for
                    // this order.
                    viewState.onStartResultChecking(false, "")
                    viewState.startTracking(orderId)
                }

            })
    }

}
