/*
 * Caches tenant-wide data: news, referrals, car models with their per-tariff selection, cities,
 * tariffs with groups, options and bonus data, and screen configuration blocks. Most tables get an
 * IGNORE insert and an update by primary key. Two open transaction methods turn these into upserts
 * for news and tariff groups by treating a -1 insert result as already present. Car model
 * selection lives in route_calculators, keyed by tariff and type, and getModelList merges it with
 * tariff_type.
 */
package kg.nambaway.client.data.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.model.tariff.BonusData
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.model.tariff.TariffGroup
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.data.model.tenant.AppConfig
import kg.nambaway.client.data.model.tenant.Referral
import kg.nambaway.client.data.model.tenant.config.ScreenBlock
import kg.nambaway.client.data.model.tenant.config.ScreenCity
import kg.nambaway.client.data.model.tenant.config.ScreenConfig

@Dao
abstract class TenantDao {


    /**
     * Returns the new row id, or -1 when a row with the same key exists and the insert is ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertNews(news: News?): Long

    /**
     * Runs inside one transaction, so no reader sees the state between the ignored insert and the
     * update.
     */
    @Transaction
    open fun upsertNews(news: News) {
        if (insertNews(news) == -1L) {
            updateNews(news)
        }
    }

    /**
     * With IGNORE, an update that would violate a constraint is skipped without an error.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateNews(news: News?)

    @Delete
    abstract fun deleteNews(news: News?)

    @Query("select * from news order by id asc")
    abstract fun getNewsList(): List<News>

    @Query("delete from news where news_id=:newsId")
    abstract fun deleteNews(newsId: String?)

    @Query("select * from news where news_id=:newsId")
    abstract fun getNews(newsId: String?): News?

    @Query("delete from news ")
    abstract fun deleteNewsList()

    @Query("delete from provider_banner")
    abstract fun deleteProviderBannerList()


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertReferral(referral: Referral?): Long

  

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateReferral(referral: Referral?)

    @Query("select * from referral order by id asc")
    abstract fun getReferralList(): List<Referral>

    @Query("delete from referral where referral_id=:referralId")
    abstract fun deleteReferral(referralId: String?)

    @Query("select * from referral where referral_id=:referralId")
    abstract fun getReferral(referralId: String?): Referral?

    @Query("select * from referral where city_name like '%'||:cityId||'%'")
    abstract fun getReferralByCity(cityId: String?): Referral?

    @Query("delete from referral ")
    abstract fun deleteReferralList()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertCarModel(carModel: CarModel?)

    /**
     * Clears tariff_type, the table that is read back as CarModel rows.
     */
    @Query("delete from tariff_type")
    abstract fun deleteModelList()

    /**
     * The join condition only ties route_calculators to the given tariff, so each tariff_type row
     * is paired with every calculator row of that tariff. Grouping by type then takes the max of
     * id=type_id, giving 1 if any pair matches and 0 otherwise. For example, calculator rows with
     * type_id 2 and 5 against types 1, 2 and 3 yield typeSelected 0, 1, 0. A tariff with no
     * calculator rows yields an empty list.
     */
    @Query("select tariff_type.id,tariff_type.modelId," +
            "tariff_type.typeCode,tariff_type.typeName,tariff_type.typeEthalon," +
            "tariff_type.typeDescription,tariff_type.typePhoto," +
            "tariff_type.searchType,max(tariff_type.id=route_calculators.type_id) as typeSelected  from tariff_type inner join route_calculators on route_calculators.tariffId=:tariffId group by tariff_type.id order by id")
    abstract fun getModelList(tariffId: String?): List<CarModel>

    @Query("select * from tariff_type where id=:modelId")
    abstract fun getCarModel(modelId: String?): CarModel?

    @Query("select * from route_calculators where tariffId=:tariffId order by type_id")
    abstract fun getCheckedModelList(tariffId: String?): List<CarModel>

    /**
     * Marks one type as chosen for one tariff; Room writes the Boolean as 1 or 0.
     */
    @Query("update route_calculators  set selected=:checked where type_id=:modelId and tariffId=:tariffId ")
    abstract fun setCarModelSelectedState(
        tariffId: String?,
        modelId: String?,
        checked: Boolean
    )

    /**
     * Clears choices for one tariff only; resetAllCheckedCarModelList below clears them for all
     * tariffs.
     */
    @Query("update route_calculators  set selected=0 where  tariffId=:tariffId ")
    abstract fun resetCheckedCarModelList(tariffId: String?)

    @Query("update route_calculators  set selected=0")
    abstract fun resetAllCheckedCarModelList()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertCity(city: City?): Long

    @Query("select * from city order by name ASC")
    abstract fun getCityList(): List<City>

    /**
     * Compares the argument with cityName, not with id.
     */
    @Query("select * from city where cityName=:cityId")
    abstract fun getCity(cityId: String?): City?

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateCity(city: City?)

    @Query("delete from city")
    abstract fun deleteCityList()

    /**
     * Returns the lowest-id city, or null when the table is empty.
     */
    @Query("select * from city order by id asc limit 1")
    abstract fun getFirstCity(): City?

    @Query("select * from tariff where cityId=:cityId order by tariffPosition asc")
    abstract fun getCityTariffList(cityId: String?): List<Tariff>

    /**
     * Inserts the whole list in one call; tariffs that conflict with stored rows are skipped one
     * by one while the rest go in.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(tariffList: List<Tariff>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTariff(tariff: Tariff?): Long

    /**
     * If several rows share a tariffId, the one with the lowest position wins.
     */
    @Query("select * from tariff where tariffId=:tariffId order by position asc limit 1")
    abstract fun getTariff(tariffId: String?): Tariff?

    @Query("select * from tariff order by position asc")
    abstract fun getTariffList(): List<Tariff>


    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateTariff(tariff: Tariff?)


    @Delete
    abstract fun deleteTariff(tariff: Tariff?)

    @Query("delete from tariff ")
    abstract fun deleteTariffList()

    @Query("select * from tariff_group where id=:groupId")
    abstract fun getTariffGroup(groupId: String?): TariffGroup?

    @Query("select * from tariff_group")
    abstract fun getTariffGroupList(): List<TariffGroup>

    /**
     * Runs the same query as the String overload but binds a Long id.
     */
    @Query("select * from tariff_group where id=:groupId")
    abstract fun getTariffGroup(groupId: Long): TariffGroup?

    @Query("delete from tariff_group where id=:groupId")
    abstract fun deleteTariffGroup(groupId: Long)


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTariffGroup(tariffGroup: TariffGroup?): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateTariffGroup(tariffGroup: TariffGroup?)

    /**
     * Follows the same pattern as upsertNews, but the update here uses REPLACE, so a constraint
     * conflict during the update removes the conflicting row.
     */
    @Transaction
    open fun upsertTariffGroup(tariffGroup: TariffGroup) {
        if (insertTariffGroup(tariffGroup) == -1L) {
            updateTariffGroup(tariffGroup)
        }
    }

    @Delete
    abstract fun deleteTariffGroup(tariffGroup: TariffGroup?)

    @Query("delete from tariff_group where id=:groupId")
    abstract fun deleteTariffGroup(groupId: String?)

    @Query("delete from tariff_group")
    abstract fun deleteTariffGroupList()


    /**
     * Tariffs belong to a group through classificatorId and come back in position order.
     */
    @Query("select * from  tariff where classificatorId=:groupId  order by position asc")
    abstract fun getTariffListOfGroup(groupId: String?): List<Tariff>


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTariffGroupList(groupList: List<TariffGroup>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTariffOption(option: TariffOption?)

    /**
     * getSelectedTariffOptionList treats a count above zero as selected, so setting 0 deselects
     * the option.
     */
    @Query("update tariff_option set selectedCount=:count where id=:optionId")
    abstract fun setTariffOptionSelectedCount(optionId: Long, count: Int)

    @Delete
    abstract fun deleteOption(option: TariffOption?)

    @Query("SELECT * FROM tariff_option")
    abstract fun getTariffOptionList(): List<TariffOption>

    @Query("select * from tariff_option where tariffId=:tariffId")
    abstract fun getTariffOptionList(tariffId: String?): List<TariffOption>

    @Query("select * from tariff_option where selectedCount>0 and tariffId=:tariffId")
    abstract fun getSelectedTariffOptionList(tariffId: String?): List<TariffOption>

    @Query("select * from tariff_option where optionId=:optionId")
    abstract fun getTariffOption(optionId: String?): TariffOption?

    @Query("delete from tariff_option ")
    abstract fun deleteTariffOptionList()


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertBonusData(bonusData: BonusData?): Long

    /**
     * One bonus row is read per tariff; if several exist, only the first comes back.
     */
    @Query("select * from bonus_data where tariffId=:tariffId limit 1")
    abstract fun getBonusData(tariffId: String?): BonusData?

    @Delete
    abstract fun deleteBonusData(bonusData: BonusData?)

    @Query("delete from bonus_data ")
    abstract fun deleteBonusDataList()


    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateBonusData(bonusData: BonusData?)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertScreenConfig(config: ScreenConfig?): Long

    @Query("delete from service_screen_config")
    abstract fun clearScreenConfigList()

    @Query("select * from service_screen_config where id=:id limit 1")
    abstract fun getScreenConfig(id: Long): ScreenConfig?


    @Query("select * from service_config order by id desc limit 1")
    abstract fun getAppConfig(): AppConfig?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertBlock(block: ScreenBlock?): Long

    @Query("delete from service_block")
    abstract fun clearBlockList()

    /**
     * Only the first block of a config is returned, even if more are stored.
     */
    @Query("select * from service_block where configId=:configId limit 1")
    abstract fun getBlock(configId: String?): ScreenBlock?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertScreenCity(city: ScreenCity?): Long

    @Query("delete from service_screen_city")
    abstract fun clearScreenCityList()

    @Query("select * from service_screen_city where configId=:configId limit 1")
    abstract fun getScreenCity(configId: String?): ScreenCity?


}
