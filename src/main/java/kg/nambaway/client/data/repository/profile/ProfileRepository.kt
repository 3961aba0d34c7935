/*
 * Declares profile data access: the profile itself, payment types and countries, plus card
 * requests that report through a RequestCallbackListener. The profile is exposed both as a plain
 * value and as a Single.
 */
package kg.nambaway.client.data.repository.profile

import kg.nambaway.client.data.model.Country
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.repository.BaseRepository

import org.json.JSONException

import io.reactivex.Completable
import io.reactivex.Single

interface ProfileRepository : BaseRepository {

    val profile: Profile
    val profileAsync: Single<Profile>
    fun getPaymentList(): List<PaymentType>
    val countryList: List<Country>

    fun upsertProfile(profile: Profile): Long
    fun insertProfile(profile: Profile)
    fun deleteProfile(profile: Profile)
    fun setProfileCityId(profileId: Long, cityId: String)
    fun setBonusValue(profileId: Long, value: String)
    fun updateProfileAsync(profile: Profile): Int
    fun updateProfile(profile: Profile)
    fun resetProfile()
    fun countryListIsSaved(): Boolean
    fun saveCountryList()
    /**
     * Unlike saveCountryList, this form returns a Completable and is declared to throw
     * JSONException.
     */
    @Throws(JSONException::class)
    fun saveCountryListAsync(): Completable
    /**
     * May return null, as may getPayment and getPaymentByType, so callers must check the result.
     */
    fun getCountryByCode(code: String): Country?
    fun addPaymentType(id: String, type: String?, company: String?, value: String?, currency: String?)
    fun getPayment(paymentId: String): PaymentType?
    fun getPaymentByType(paymentType: String): PaymentType?
    fun deletePaymentCardList()
    fun deletePaymentList()
    fun deletePayment(paymentId: String)
    /**
     * The card methods return nothing; their results arrive only through the listener.
     */
    fun getCardList(profile: Profile, listener: RequestCallbackListener)
    fun createCardRequest(profile: Profile, listener: RequestCallbackListener)
    fun checkCardBinding(profile: Profile, orderId: String, listener: RequestCallbackListener)
    fun deleteCard(profile: Profile, pan: String, listener: RequestCallbackListener)
}
