/*
 * Stores the client profile together with its payment types and the service country list. Profile
 * reads join the country table twice to fill the currency_code, code, phone_prefix and auth_code
 * columns from country rows.
 */
package kg.nambaway.client.data.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kg.nambaway.client.data.model.Country
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile

@Dao
abstract class ProfileDao {

    /**
     * IGNORE returns -1 when a profile with the same key exists and leaves that row untouched;
     * updateProfile is the way to change it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertProfile(profile: Profile): Long

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateProfile(profile: Profile)

    @Delete
    abstract fun deleteProfile(profile: Profile):Int

    @Update
    abstract fun updateProfileAsync(profile: Profile):Int

    /**
     * The first join picks the country whose id equals the profile's country; the second picks one
     * whose phonePrefix equals the whole phone value, so auth_code is null unless phone holds
     * exactly a prefix. Left joins keep the profile when either match fails, and LIMIT 1 returns
     * the first profile row.
     */
    @Query("SELECT p.*, ct.countryCurrencyCode as currency_code, ct.countryCode as code, ct.phonePrefix as phone_prefix, cts.countryCode as auth_code FROM client_profile as p left join service_country_list as ct on ct.id=p.country left join service_country_list as cts on cts.phonePrefix=p.phone LIMIT 1")
    abstract fun getProfile(): Profile

    @Query("SELECT p.*, ct.countryCurrencyCode as currency_code, ct.countryCode as code, ct.phonePrefix as phone_prefix, cts.countryCode as auth_code FROM client_profile as p left join service_country_list as ct on ct.id=p.country left join service_country_list as cts on cts.phonePrefix=p.phone WHERE p.id=:id LIMIT 1")
    abstract fun getProfileById(id: Int): Profile

    @Query("update client_profile set bonus_value=:value where id=:profileId")
    abstract fun setBonusValue(profileId:Long,value:String)

    @Query("update client_profile set city_id=:cityId where id=:profileId")
    abstract fun setProfileCityId(profileId:Long,cityId: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertPayment(payment: PaymentType):Long

    /**
     * Removes every payment_type row with no filter, as deletePaymentList does.
     */
    @Query("delete from payment_type")
    abstract fun deletePaymentCardList()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePayment(payment: PaymentType)

    @Query("delete from payment_type")
    abstract fun deletePaymentList()

    @Query("delete from payment_type where  payment_id=:paymentId")
    abstract fun deletePaymentCard(paymentId:String)

    @Query("select * from payment_type where payment_type_code=:paymentType limit 1")
    abstract fun getPaymentByType(paymentType:String):PaymentType?

    @Query("select * from payment_type where payment_id=:paymentId limit 1")
    abstract fun getPayment(paymentId:String):PaymentType?

    @Query("select * from payment_type order by id")
    abstract fun getPaymentList():List<PaymentType>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertCountry(country: Country):Long

    /**
     * EXISTS yields 1 or 0, read as true or false, and stops at the first row found.
     */
    @Query("select exists(select * from service_country_list limit 1)")
    abstract fun hasCountry():Boolean

    @Query("select * from service_country_list order by id asc")
    abstract fun getCountryList():List<Country>

    @Query("select * from service_country_list where id=:code")
    abstract fun getCountryByCode(code:String):Country?


}
