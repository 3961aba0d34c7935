/*
 * Supplies an address dialog with lists of addresses from three paths: a server search, a
 * callback-driven autocomplete, and a merged list of saved, nearby and history addresses. Each
 * path turns its items into Address objects, giving each a hash built from the address fields and
 * a useType tag. Each path then posts the whole list to mAddressList, which the dialog reads
 * through addresses. Running requests are held in disposable, searchDisposable and
 * autocompleteDisposables, and onCleared disposes all of them.
 */
package kg.nambaway.client.ui.dialog.autocomplete

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.ClientHistoryAddressesResponse
import kg.nambaway.client.data.network.response.ClientOwnAddressResponse
import kg.nambaway.client.data.network.response.geo.AutocompleteItem
import kg.nambaway.client.data.network.response.geo.ReverseResponse
import kg.nambaway.client.data.repository.geo.GeoRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.ReverseAddressToAddressMapper
import kg.nambaway.client.util.HashMD5
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The Context parameter is not stored or read by any shown member.
 */
class AutocompleteViewModel(
    context: Context,
    private val profileRepository: ProfileRepository,
    private val geoRepository: GeoRepository,
    private val tenantRepository: TenantRepository,
    private val reverseAddressToAddressMapper: ReverseAddressToAddressMapper
) : ViewModel() {

    /**
     * Each address request overwrites this field. onCleared disposes only the most recently stored
     * subscription.
     */
    private var disposable: Disposable? = null

    /**
     * Holds only the latest search. getSearchResult disposes the previous one before storing the
     * new one.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Holds the disposable handed over by the repository for the current autocomplete request. It
     * is cleared per request and disposed for good in onCleared.
     */
    private val autocompleteDisposables = CompositeDisposable()

    private val _screenStateLiveData = MutableLiveData<ScreenState>()


    /**
     * Public and mutable, so any caller can post to it. addresses below is the read-only view of
     * the same object.
     */
    val mAddressList = MutableLiveData<List<Address>>()
    val addresses: LiveData<List<Address>>
        get() = mAddressList

    val mText = MutableLiveData<String>()
    val text: LiveData<String>
        get() = mText


    /**
     * Loads the client's own saved addresses on the io scheduler and observes them on the main
     * thread. The success branch does not write to mAddressList, and failures are logged through
     * Timber.
     */
    fun getClientAddresses(profile: Profile) {
        _screenStateLiveData.postValue(ScreenState.Loading)
        disposable =
            tenantRepository.getClientOwnAddresses(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        "getClientOwnAddresses: ${it.result.size}"

                    },
                    {
                        Timber.e(it)

                    }
                )
    }


    fun getSearchResult(text: String, profile: Profile, coord: LatLng) {
        _screenStateLiveData.postValue(ScreenState.Loading)
        // Disposing the running search first means a slow earlier response cannot overwrite the
        // list of a newer query.
        searchDisposable?.dispose()
        searchDisposable =
            geoRepository.getSearchResult(
                profile,
                LatLng(coord.latitude, coord.longitude),
                text
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        "getSearchResult: ${it.results.size}"
                        val list: MutableList<Address> = arrayListOf()
                        it.results.forEach { item ->
                            val address = reverseAddressToAddressMapper.responseToCached(item.address!!)
                            // Two results with equal city, street, house, label, lat and lon
                            // concatenate to the same string, so they get the same hash.
                            address.hash = HashMD5.getHash(address.city + address.street
                                    + address.house + address.label + address.lat
                                    + address.lon)

                            address.type = item.type.toString()
                            address.useType = "AUTOCOMPLETE"
                            list.add(address)
                        }
                        // The posted list replaces the previous one entirely. An empty results
                        // array posts an empty list.
                        mAddressList.postValue(list)
                    },
                    {
                        Timber.e(it)
                    }
                )
    }

    fun getAutocompleteResult(text: String, profile: Profile, coord: LatLng) {
        // Unlike getSearchResult, this path uses a listener. The repository reports the
        // subscription through onPreExecute and the outcome through onSuccess or onError.
        geoRepository.getAutoCompleteResult(profile,
            LatLng(coord.latitude, coord.longitude),
            text, object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {
                    // A newer search cancels the one still running, so a late older result
                    // cannot replace the newer list.
                    autocompleteDisposables.clear()
                    autocompleteDisposables.add(disposable)
                    _screenStateLiveData.postValue(ScreenState.Loading)

                }
                override fun onSuccess(list: List<Any>) {
                    val addressList: MutableList<Address> = arrayListOf()
                    // Only handled when every item is an AutocompleteItem (an empty list counts as such)
                    @Suppress("UNCHECKED_CAST")
                    val autocompleteItems =
                        if (list.all { it is AutocompleteItem }) list as List<AutocompleteItem> else null
                    // If any element is not an AutocompleteItem, nothing is posted and the dialog
                    // keeps its previous list.
                    if (autocompleteItems != null) {
                        autocompleteItems.forEach { item ->
                            run {
                                val address = reverseAddressToAddressMapper.responseToCached(item.address!!)
                                address.hash = HashMD5.getHash(address.city + address.street
                                        + address.house + address.label + address.lat
                                        + address.lon)
                                address.type = item.type.toString()
                                address.useType = "AUTOCOMPLETE"
                                addressList.add(address)
                            }
                        }
                        mAddressList.postValue(addressList)
                    }
                }

                // Errors are only printed. The screen state stays at Loading and mAddressList is
                // left as it was.
                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                }

                override fun onPostExecute() {

                }
            })
    }

    /**
     * Both flags add fixed entries at the top of the list. This happens for unauthorized profiles
     * and when a request fails, so the dialog always receives at least these entries.
     */
    fun fetchClientAddresses(
        profile: Profile,
        coord: LatLng,
        withCurrentLocation: Boolean,
        withMapSelection: Boolean
    ) {

        // This list is shared by the zip combiner and both subscribe lambdas. The merge fills it,
        // and the lambdas then prepend the fixed entries.
        val list: MutableList<Address> = arrayListOf()

        if (profile.authorized) {
            // Zips own, history and nearby addresses into a single list
            disposable =
                Observable.zip(
                    tenantRepository.getClientOwnAddresses(profile).toObservable(),
                    tenantRepository.getClientHistoryAddress(profile).toObservable(),
                    geoRepository.getReverseRequest(profile, LatLng(coord.latitude, coord.longitude), "3").toObservable(),
                    Function3<ClientOwnAddressResponse, ClientHistoryAddressesResponse, ReverseResponse, List<Address>> { own, history, near ->
                        mergeClientAddresses(list, this, own, history, near)
                    }
                )
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(
                        {
                            // The map-selection entry is inserted at index 0 before CURRENT.
                            // CURRENT then takes index 0, so with both flags the list starts
                            // CURRENT, SELECT_ON_THE_MAP, followed by the merged addresses.
                            if (withMapSelection) {
                                list.add(0, Address(true, "SELECT_ON_THE_MAP"))
                            }
                            if (withCurrentLocation) {
                                list.add(0, Address(true, "CURRENT"))
                            }
                            mAddressList.postValue(list)
                        },
                        {
                            it.printStackTrace()
                            if (withMapSelection) {
                                list.add(0, Address(true, "SELECT_ON_THE_MAP"))
                            }
                            if (withCurrentLocation) {
                                list.add(0, Address(true, "CURRENT"))
                            }
                            mAddressList.postValue(list)
                        }
                    )
        } else {
            if (withMapSelection) {
                list.add(0, Address(true, "SELECT_ON_THE_MAP"))
            }
            if (withCurrentLocation) {
                list.add(0, Address(true, "CURRENT"))
            }
            mAddressList.postValue(list)
        }

    }

    companion object {
        /**
         * Appends to outputClientAddresses in a fixed order: saved addresses first, then nearby
         * reverse-geocoded results, then history. It returns that same list instance, which is why
         * the subscriber can post `list` directly.
         */
        private fun mergeClientAddresses(
            outputClientAddresses: MutableList<Address>,
            vm: AutocompleteViewModel,
            clientOwnAddressesResponse: ClientOwnAddressResponse,
            clientHistoryAddresses: ClientHistoryAddressesResponse,
            aroundMeAddressResponse: ReverseResponse
        ): List<Address> {

            val ownAddresses: MutableList<Address> = arrayListOf()

            // The loop adds items in reverse, and reverse() below restores the response order.
            // sortBy is stable, so items with the same position keep that order. For example, a
            // response [work W, other X, home H] is collected as H, X, W, restored to W, X, H, and
            // sorted to H, W, X.
            clientOwnAddressesResponse.result.asReversed().forEach {

                // The Address object from the response is modified in place rather than copied.
                val address: Address = it.address

                address.hash = HashMD5.getHash(address.city + address.street
                        + address.house + address.label + address.lat.toString()
                        + address.lon.toString())

                address.type = it.type
                // Types other than "home" and "work" share position 2, so they keep their relative
                // response order after the sort.
                val position = when (it.type) {
                    "home" -> 0
                    "work" -> 1
                    else -> 2
                }
                address.position = position
                address.useType = "SAVED"
                ownAddresses.add(address)
            }

            ownAddresses.apply {
                this.reverse()
                this.sortBy { it.position }
            }

            outputClientAddresses.addAll(ownAddresses)

            aroundMeAddressResponse.results.forEach {
                // The mapper is reached through vm because this companion function has no access
                // to the ViewModel's members.
                val address = vm.reverseAddressToAddressMapper.responseToCached(it.address)
                address.hash = HashMD5.getHash(address.city + address.street
                        + address.house + address.label + address.lat.toString()
                        + address.lon.toString())

                // Nearby results get no type assignment, unlike the saved and autocomplete paths.
                address.useType = "REVERSE"
                outputClientAddresses.add(address)
            }


            clientHistoryAddresses.result.forEach {

                when {
                    // History entries without an address are skipped.
                    it.address != null -> {
                        val address = it.address
                        address.hash = HashMD5.getHash(address.city + address.street
                                + address.house + address.label + address.lat.toString()
                                + address.lon.toString())
                        address.type = address.type
                        address.useType = "HISTORY"
                        // History entries are appended without checking whether the same hash
                        // already appears among the saved or nearby entries.
                        outputClientAddresses.add(address)
                    }
                }
            }

            return outputClientAddresses
        }
    }

    /**
     * Disposing the CompositeDisposable, rather than clearing it, also disposes anything added to
     * it later, for example by a late onPreExecute.
     */
    override fun onCleared() {
        disposable?.dispose()
        searchDisposable?.dispose()
        autocompleteDisposables.dispose()
    }


}
