/*
 * Loads the trips for the profile from TripRepository and splits them into current and finished
 * lists for OwnTripListView. onFirstViewAttach reads the profile and must run before
 * ownTripListRequest, because the profile is lateinit. The request callback pushes Loading when
 * the request starts. It then sends either a Warning with an empty-list text, both lists followed
 * by Success, or an Error with a message from ErrorUtils. The caller's Context is kept only to
 * read string resources.
 */
package kg.nambaway.client.ui.trips.own_trips

import android.content.Context

import io.reactivex.disposables.Disposable

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.trip.TripInfoItem
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.trip.TripRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.trip.TripItemToTripMapper
import kg.nambaway.client.util.ErrorUtils

import moxy.MvpPresenter

class OwnTripListPresenter(
    private val tripMapper: TripItemToTripMapper,
    private val tripRepository: TripRepository,
    private val profileRepository: ProfileRepository
) : MvpPresenter<OwnTripListView>() {

    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        // Read once, when the first view attaches, and reused by every later request.
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }

    fun ownTripListRequest(context: Context) {
        tripRepository.ownTripListRequest(
            profile,
            object : RequestCallbackListener {

                override fun onPreExecute(disposable: Disposable) {
                    viewState.showScreenState(ScreenState.Loading)
                }

                override fun onSuccess(list: List<Any>) {
                    // Only accept the list when every element is a TripInfoItem
                    @Suppress("UNCHECKED_CAST")
                    val response = (if (list.all { it is TripInfoItem }) list as List<TripInfoItem> else null)!!
                    val tripList = tripMapper.responseToCachedList(response)
                    val tripCurrentList = ArrayList<Trip>()
                    val tripFinishedList = ArrayList<Trip>()

                    // Statuses 1 and 36 go to current and 37 and 120 go to finished, and an item
                    // with any other statusId appears in neither list. Example: statuses 1, 37 and
                    // 5 give one current trip and one finished trip, and the third is dropped.
                    for (item in tripList) {
                        if (item.statusId == "1" || item.statusId == "36") tripCurrentList.add(item)
                        else if (item.statusId == "37" || item.statusId == "120") tripFinishedList.add(item)
                    }
                    // When no item matched either group, even a non-empty response shows the
                    // warning, and neither adapter is updated.
                    if (tripCurrentList.isEmpty() && tripFinishedList.isEmpty()) {
                        viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_empty_list)))
                    } else {
                        // The lists are set before Success, so the content already holds the rows
                        // when showScreenState makes it visible.
                        viewState.showTripList(tripCurrentList, tripFinishedList)
                        viewState.showScreenState(ScreenState.Success())
                    }

                }

                // Nothing happens after completion; the spinner and dialog are reset by the state
                // sent from onSuccess or onError.
                override fun onPostExecute() {
                }

                override fun onError(throwable: Throwable) {
                    // ErrorUtils maps the throwable to a string resource id, which is resolved
                    // with the captured context.
                    viewState.showScreenState(ScreenState.Error(context.getString(ErrorUtils.getErrorDescription(throwable))))
                }

            })
    }

}
