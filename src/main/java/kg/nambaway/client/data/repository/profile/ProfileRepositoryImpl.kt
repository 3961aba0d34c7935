/*
 * Keeps the user's profile, the country phone-code list and saved payment types in the local
 * ProfileDao, and runs card requests against ClientApi. Most profile and payment methods pass
 * straight through to the DAO, but addPaymentType first checks whether an entry already exists,
 * then either inserts a new one or refreshes its balance. The country list is parsed from
 * phonecodes.json with Gson and inserted one row at a time. Each card request builds a key-sorted
 * parameter map for getHeaders, runs on a new thread, reports to the listener on the main thread,
 * and is tracked in the inherited compositeDisposable.
 */
package kg.nambaway.client.data.repository.profile

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import java.util.TreeMap
import kg.nambaway.client.AppParams
import kg.nambaway.client.data.model.Country
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.BaseRepositoryImpl
import kg.nambaway.client.data.storage.dao.ProfileDao
import kg.nambaway.client.util.OpenFile
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProfileRepositoryImpl(
    private val context: Context,
    private val clientApi: ClientApi,
    private val profileDao: ProfileDao,
    private val gson: Gson
) :
    BaseRepositoryImpl(),
    ProfileRepository {

    @Throws(JSONException::class)
    override fun saveCountryListAsync(): Completable {
        // Parsing runs at call time, before the Completable is built, so a malformed file throws
        // JSONException from this call rather than reaching a subscriber.
        val obj = JSONArray(OpenFile(context, "phonecodes.json").json)
        val countries = ArrayList<Country>()

        for (i in 0 until obj.length()) {
            // Each array element is turned back into a standalone JSON object string so Gson maps
            // one Country at a time; an element that is not an object makes JSONObject throw.
            val temp = JSONObject(obj.getString(i)).toString()
            countries.add(gson.fromJson(temp, Country::class.java))
        }

        // Only the DAO inserts are deferred: they run on the subscriber's scheduler and run again
        // on every subscription, reusing the list parsed above.
        return Completable.defer {
            for (e in countries) {
                profileDao.insertCountry(e)
            }
            Completable.complete()
        }
    }

    override fun insertProfile(profile: Profile) {
        profileDao.insertProfile(profile)
    }

    override fun upsertProfile(profile: Profile) =
        profileDao.insertProfile(profile)

    override fun updateProfile(profile: Profile) =
        profileDao.updateProfile(profile)

    override fun setBonusValue(profileId: Long, value: String) =
        profileDao.setBonusValue(profileId, value)

    override fun setProfileCityId(profileId: Long, cityId: String) =
        profileDao.setProfileCityId(profileId, cityId)

    override fun updateProfileAsync(profile: Profile) =
        profileDao.updateProfileAsync(profile)

    /**
     * Each read of this property queries the DAO again; nothing is cached here.
     */
    override val profile: Profile
        get() = profileDao.getProfile()

    override fun deleteProfile(profile: Profile) {
        profileDao.deleteProfile(profile)
    }

    override val profileAsync: Single<Profile>
        get() {
        // fromCallable delays the query until subscription; no scheduler is set here, so the
        // caller decides which thread runs it.
        return Single.fromCallable {
            profileDao.getProfile()
        }
    }

    override fun resetProfile() {
        // The row is read once, its fields are overwritten in place and it is written back with
        // updateProfile, so the same row is kept rather than deleted. Most text fields are
        // cleared, but bonusValue becomes "0.0", clientType "base", paymentType "CASH" and colorID
        // the default theme.
        profile.apply {
            clientId = ""
            name = ""
            surname = ""
            patronymic = ""
            birth = ""
            photo = ""
            email = ""
            phone = ""
            phoneMask = ""
            country = ""
            countryCode = ""
            balanceValue = ""
            balanceCurrency = ""
            bonusValue = "0.0"
            cityId = ""
            clientType = "base"
            paymentType = "CASH"
            authorized = false
            colorID = AppParams.DEFAULT_THEME
            paymentBonus = 0
            bonusUdsState = 0
            calendar = 0
            updateProfile(this)
        }


    }

    /**
     * This is the blocking form of saveCountryListAsync: parsing and all inserts happen on the
     * calling thread.
     */
    override fun saveCountryList() {
        val obj = JSONArray(OpenFile(context, "phonecodes.json").json)
        val countries = ArrayList<Country>()

        for (i in 0 until obj.length()) {
            val temp = JSONObject(obj.getString(i)).toString()
            countries.add(gson.fromJson(temp, Country::class.java))
        }

        countries.forEach { country ->
            profileDao.insertCountry(country)
        }
    }

    override fun countryListIsSaved() = profileDao.hasCountry()

    override fun getCountryByCode(code: String): Country? =
        profileDao.getCountryByCode(code)

    override val countryList: List<Country>
        get() = profileDao.getCountryList()

    override fun addPaymentType(
        id: String,
        type: String?,
        company: String?,
        value: String?,
        currency: String?
    ) {
        // A type that matches no branch, including null, leaves the table unchanged.
        when (type) {

            // Cash, terminal and wallet entries use the type itself as their id
            "CASH", "CARD_TERMINAL" -> {
                // The id is only used for the existence check; the stored entry takes type as both
                // id and type, e.g. PaymentType("CASH", "CASH").
                if (profileDao.getPayment(id) == null)
                    profileDao.insertPayment(PaymentType(type, type))
            }

            "CARD" -> {
                // A card is stored under the id it arrives with; an existing card with that id is
                // left as it is.
                if (profileDao.getPayment(id) == null)
                    profileDao.insertPayment(PaymentType(id, "CARD"))
            }
            "PERSONAL_ACCOUNT" -> {
                // An existing personal account only gets its balance refreshed. A null value is
                // stored as the string "null", because toString on a null String? gives that.
                if (profileDao.getPayment(id) != null)
                    // The row is looked up a second time here, and !! relies on it still being
                    // present after the check above.
                    profileDao.getPayment(id)!!.apply {
                        this.balance = value.toString()
                        profileDao.updatePayment(this)
                    }
                else profileDao.insertPayment(
                    PaymentType(
                        id,
                        "PERSONAL_ACCOUNT",
                        value.toString()
                    )
                )
            }

            "CORP_BALANCE" -> {
                // A new corporate entry stores both balance and company name. On the update path
                // company must be non-null, or the !! below throws, whereas the insert path turns
                // null into "null".
                if (profileDao.getPayment(id) == null)
                    profileDao.insertPayment(
                        PaymentType(
                            id,
                            "CORP_BALANCE",
                            value.toString(),
                            company.toString()
                        )
                    )
                else

                    profileDao.getPayment(id)!!.apply {
                        this.balance = value.toString()
                        this.description = company!!
                        profileDao.updatePayment(this)
                    }
            }

            "WALLET" -> {
                if (profileDao.getPayment(id) == null)
                    // Wallet follows the cash rule: the existence check uses id, but the stored
                    // entry uses the type string as its id.
                    profileDao.insertPayment(PaymentType(type, type))
            }
        }
    }

    override fun getPaymentByType(paymentType: String): PaymentType? =
        profileDao.getPaymentByType(paymentType)

    override fun getPaymentList(): List<PaymentType> =
        profileDao.getPaymentList()


    override fun deletePaymentList() =
        profileDao.deletePaymentList()

    override fun deletePaymentCardList() =
        profileDao.deletePaymentCardList()


    override fun deletePayment(paymentId: String) =
        profileDao.deletePaymentCard(paymentId)


    override fun getPayment(paymentId: String): PaymentType? =
        profileDao.getPayment(paymentId)


    override fun createCardRequest(profile: Profile, listener: RequestCallbackListener) {
        // The same millisecond timestamp goes into the header parameters and the request
        // arguments, so both carry one value.
        val time = Date().time.toString()
        // TreeMap keeps the keys in sorted order (client_id, current_time, phone) no matter what
        // order they are put in, so getHeaders sees a fixed ordering.
        val param = TreeMap<String, String?>().apply {
            put("client_id", profile.clientId)
            put("current_time", time)
            put("phone", profile.phone)
        }
        // Adding the subscription to compositeDisposable lets the base repository dispose it
        // together with the others it holds.
        compositeDisposable.add(
            clientApi.createPaymentCard(
                getHeaders(context, profile, param),
                profile.clientId,
                time,
                profile.phone
            ).subscribeOn(
                Schedulers.newThread()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).doOnSubscribe {
                // The listener receives the Disposable and can use it to cancel the request.
                listener.onPreExecute(it)
            }.doFinally {
                // doFinally runs after success, error or disposal, so onPostExecute follows
                // whichever of the two callbacks fired.
                listener.onPostExecute()
            }.subscribe({
                // handleResponse, inherited from the base repository, turns the raw response into
                // listener callbacks.
                handleResponse(listener, it)
            }, {
                listener.onError(it)

            })
        )
    }

    /**
     * Uses the same parameters and callback sequence as createCardRequest, but calls
     * getClientCardList.
     */
    override fun getCardList(profile: Profile, listener: RequestCallbackListener) {
        val time = Date().time.toString()
        val param = TreeMap<String, String?>().apply {
            put("client_id", profile.clientId)
            put("current_time", time)
            put("phone", profile.phone)
        }
        compositeDisposable.add(
            clientApi.getClientCardList(
                getHeaders(context, profile, param),
                profile.clientId,
                time,
                profile.phone
            ).subscribeOn(
                Schedulers.newThread()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).doOnSubscribe {
                listener.onPreExecute(it)
            }.doFinally {
                listener.onPostExecute()
            }.subscribe({
                handleResponse(listener, it)
            }, {
                listener.onError(it)

            })
        )
    }

    override fun checkCardBinding(profile: Profile, orderId: String, listener: RequestCallbackListener) {
        val time = Date().time.toString()
        // With order_id added, the sorted key order is client_id, current_time, order_id, phone,
        // and orderId is also passed as its own request argument.
        val param = TreeMap<String, String?>().apply {
            put("client_id", profile.clientId)
            put("current_time", time)
            put("order_id", orderId)
            put("phone", profile.phone)
        }
        compositeDisposable.add(
            clientApi.checkCardBinding(
                getHeaders(context, profile, param),
                profile.clientId,
                time,
                orderId,
                profile.phone
            ).subscribeOn(
                Schedulers.newThread()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).doOnSubscribe {
                listener.onPreExecute(it)
            }.doFinally {
                listener.onPostExecute()
            }.subscribe({
                handleResponse(listener, it)
            }, {
                listener.onError(it)

            })
        )
    }

    override fun deleteCard(profile: Profile, pan: String, listener: RequestCallbackListener) {
        val time = Date().time.toString()
        // The card's pan sorts before phone, giving client_id, current_time, pan, phone, and the
        // same pan is sent as a request argument.
        val param = TreeMap<String, String?>().apply {
            put("client_id", profile.clientId)
            put("current_time", time)
            put("pan", pan)
            put("phone", profile.phone)

        }
        compositeDisposable.add(
            clientApi.deleteClientCard(
                getHeaders(context, profile, param),
                profile.clientId,
                time,
                pan,
                profile.phone
            ).subscribeOn(
                Schedulers.newThread()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).doOnSubscribe {
                listener.onPreExecute(it)
            }.doFinally {
                listener.onPostExecute()
            }.subscribe({
                handleResponse(listener, it)
            }, {
                listener.onError(it)

            })
        )
    }
}
