/*
 * Sends an order review through OrderRepository, using the profile read from ProfileRepository
 * when the first view attaches. It reports the result to ReviewView as a screen state.
 */
package kg.nambaway.client.ui.dialog.review

import android.content.Context
import io.reactivex.disposables.Disposable
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.util.ErrorUtils
import moxy.MvpPresenter

class ReviewPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository
) : MvpPresenter<ReviewView>() {

    lateinit var profile: Profile

    /**
     * sendReview uses profile, so it must not be called before a view has first attached.
     */
    override fun onFirstViewAttach() {
        profile = profileRepository.profile
    }

    fun sendReview(orderId:String, rating:Int, comment:String) {
        orderRepository.sendResponseOfOrderRequest(profile,
            rating.toString(), orderId, comment, object :
                RequestCallbackListener {

                override fun onPreExecute(disposable: Disposable) {
                }

                override fun onPostExecute() {}

                override fun onSuccess(r: Int) {
                    // Only a result of 1 reaches the view, wrapped as Success; other results
                    // produce no view call.
                    when (r) {
                        1 -> viewState.showScreenState(ScreenState.Success(r))
                    }
                }

                override fun onError(t: Throwable) {
                    // Errors become a Warning carrying the message that ErrorUtils picks for the
                    // throwable.
                    viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(t))))
                }
            }
        )
    }

}
