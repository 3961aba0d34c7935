/*
 * Fetches tenant HTML pages for BrowseActivity and reports the outcome through LiveData. init
 * loads the info page, and requestTenantPage loads the agreement or confidentiality page. Each
 * first posts the repository profile and Loading, then subscribes on the IO scheduler and delivers
 * results on the main thread. An "OK" response posts its HTML to htmlSource (the page requests
 * also require it to be non-empty). A non-OK response, empty content or a thrown error instead
 * posts an Error carrying the taxi_empty string.
 */
package kg.nambaway.client.ui.other.browse

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import timber.log.Timber

class BrowseViewModel(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val tenantRepository: TenantRepository
) : ViewModel() {


    init {
        profileRepository.profile
    }

    /**
     * Holds the subscription started most recently; onCleared disposes it.
     */
    private var disposable: Disposable? = null

    /**
     * Left public and mutable because BrowseActivity posts Success and the offline Error into it
     * directly; stateLiveData is the read-only view the activity observes.
     */
    val _screenStateLiveData = MutableLiveData<ScreenState>()
    val stateLiveData: LiveData<ScreenState> = _screenStateLiveData

    /**
     * Receives page HTML, and the activity renders it once it arrives.
     */
    private val _htmlSource = MutableLiveData<String>()
    val htmlSource: LiveData<String> = _htmlSource

    private val _profile = MutableLiveData<Profile>()
    val profile: LiveData<Profile> = _profile

    /**
     * Used for the ABOUT type. Posting Loading first hides the WebView behind the loading dialog
     * until the response arrives.
     */
    fun init() {
        _profile.postValue(profileRepository.profile)
        _screenStateLiveData.postValue(ScreenState.Loading)
        disposable = tenantRepository.getInfoPage(profileRepository.profile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only info equal to "OK" counts as success. The inner string is passed on even
                // when empty, and the activity turns "" into the empty-content error.
                if(it.info == "OK") {
                    _htmlSource.postValue((it.result!!.result))
                } else _screenStateLiveData.postValue(ScreenState.Error(context.getString(R.string.taxi_empty)))
            }, {
                Timber.e(it)
                _screenStateLiveData.postValue(ScreenState.Error(context.getString(R.string.taxi_empty)))
            })
    }

    /**
     * Loading is posted for every type, but an unmatched type starts no request, so Loading stays
     * the current state.
     */
    fun requestTenantPage(type: String) {
        _profile.postValue(profileRepository.profile)
        _screenStateLiveData.postValue(ScreenState.Loading)
        when (type) {
            "OFFER_AGREEMENT" -> {

                disposable = tenantRepository.getAgreementPage(profileRepository.profile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.info == "OK") {
                            // The == true check folds null into the empty case, so both null and
                            // "" post the empty-content error.
                            if(it.result.result?.isNotEmpty() == true) {
                                _htmlSource.postValue((it.result.result))
                            } else {
                                _screenStateLiveData.postValue(
                                    ScreenState.Error(
                                        context.getString(
                                            R.string.taxi_empty
                                        )
                                    )
                                )
                            }
                        } else {
                            _screenStateLiveData.postValue(ScreenState.Error(context.getString(R.string.taxi_empty)))
                        }
                    }, {
                        // Failures are logged and shown with the same empty-content message as a
                        // non-OK response.
                        Timber.e(it)
                        _screenStateLiveData.postValue(ScreenState.Error(context.getString(R.string.taxi_empty)))
                    })
            }

            "OFFER_CONFIDENTIAL" -> {

                disposable = tenantRepository.getConfidentialPage(profileRepository.profile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.info == "OK") {
                            // Unlike the agreement branch, result itself is null-checked here as
                            // well, so a missing result object also yields the empty-content
                            // error.
                            if(it.result?.result?.isNotEmpty() == true) {
                                _htmlSource.postValue((it.result!!.result))
                            } else {
                                _screenStateLiveData.postValue(
                                    ScreenState.Error(
                                        context.getString(
                                            R.string.taxi_empty
                                        )
                                    )
                                )
                            }
                        } else {
                            _screenStateLiveData.postValue(ScreenState.Error(context.getString(R.string.taxi_empty)))
                        }
                    }, {
                        Timber.e(it)
                        _screenStateLiveData.postValue(ScreenState.Error(context.getString(R.string.taxi_empty)))
                    })
            }
        }
    }

    /**
     * Disposing stops delivery to LiveData after the activity's view model is cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
    }
}
