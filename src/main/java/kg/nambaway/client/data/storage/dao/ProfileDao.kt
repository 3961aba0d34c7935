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
     * Returns -1 when the profile already exists; the existing row is left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertProfile(profile: Profile): Long

    /**
     * With IGNORE, an update that hits a constraint conflict is skipped silently instead of
     * throwing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateProfile(profile: Profile)

    @Delete
    abstract fun deleteProfile(profile: Profile):Int

    @Update
    abstract fun updateProfileAsync(profile: Profile):Int

    /**
     * LIMIT 1 with no ORDER BY does not fix which profile comes back when there are several.
     */
    @Query("SELECT p.* FROM profile as p LIMIT 1")
    abstract fun getProfile(): Profile

    /**
     * The same as getProfile, but filtered to one profile id.
     */
    @Query("SELECT p.* FROM profile as p WHERE p.id=:id LIMIT 1")
    abstract fun getProfileById(id: Int): Profile

    @Query("update profile set bonus_value=:value where id=:profileId")
    abstract fun setBonusValue(profileId:Long,value:String)

    @Query("update profile set city_id=:cityId where id=:profileId")
    abstract fun setProfileCityId(profileId:Long,cityId: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertPayment(payment: PaymentType):Long

    /**
     * This deletes every payment type, not just cards. It is identical to deletePaymentList.
     */
    @Query("delete from payment")
    abstract fun deletePaymentCardList()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePayment(payment: PaymentType)

    @Query("delete from payment")
    abstract fun deletePaymentList()

    @Query("delete from payment where  payment_id=:paymentId")
    abstract fun deletePaymentCard(paymentId:String)

    @Query("select * from payment where payment_type=:paymentType limit 1")
    abstract fun getPaymentByType(paymentType:String):PaymentType?

    @Query("select * from payment where payment_id=:paymentId limit 1")
    abstract fun getPayment(paymentId:String):PaymentType?

    @Query("select * from payment order by id")
    abstract fun getPaymentList():List<PaymentType>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertCountry(country: Country):Long

    /**
     * This becomes true as soon as any country row exists, whatever its content.
     */
    @Query("select exists(select * from country limit 1)")
    abstract fun hasCountry():Boolean

    @Query("select * from country order by id asc")
    abstract fun getCountryList():List<Country>

    /**
     * The code is matched against the id column, not countryCode.
     */
    @Query("select * from country where id=:code")
    abstract fun getCountryByCode(code:String):Country?


}
