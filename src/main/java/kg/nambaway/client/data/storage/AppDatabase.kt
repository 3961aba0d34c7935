/*
 * Declares the Room database: the entity list fixes which tables exist, the three converter
 * classes translate field types for storage, and the five abstract getters return DAOs whose
 * bodies Room generates. Callers get a database from getInstance and then reach tables only
 * through those DAOs.
 */
package kg.nambaway.client.data.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Country
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Additive
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductPhoto
import kg.nambaway.client.data.model.shop.ProductType
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.model.shop.Specialization
import kg.nambaway.client.data.model.tariff.BonusData
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.model.tariff.TariffGroup
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.data.model.tenant.Referral
import kg.nambaway.client.data.model.tenant.config.ScreenBlock
import kg.nambaway.client.data.model.tenant.config.ScreenCity
import kg.nambaway.client.data.model.tenant.config.ScreenConfig
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.storage.dao.OrderDao
import kg.nambaway.client.data.storage.dao.ProfileDao
import kg.nambaway.client.data.storage.dao.ShopDao
import kg.nambaway.client.data.storage.dao.TenantDao
import kg.nambaway.client.data.storage.dao.TripDao

/**
 * Room creates one table per listed entity. Version 1 is checked against the version stored in the
 * file on open; a mismatch with no migration falls back to the destructive rebuild set in
 * buildDatabase.
 */
@Database(
    entities = [
        Country::class,
        Order::class,
        PaymentType::class,
        Profile::class,
        Address::class,
        Passenger::class,
        CarModel::class,
        City::class,
        News::class,
        Referral::class,
        Tariff::class,
        TariffGroup::class,
        TariffOption::class,
        BonusData::class,
        Additive::class,
        CartItem::class,
        Product::class,
        ProductPhoto::class,
        ProductType::class,
        Provider::class,
        ProviderAddress::class,
        Section::class,
        Specialization::class,
        ScreenConfig::class,
        ScreenBlock::class,
        ScreenCity::class,
        Trip::class,
        TripPoint::class
    ],
    version = 1
)
/**
 * Converters from all three classes apply to every entity and DAO in this database.
 */
@TypeConverters(Converter::class, EntityConverter::class, TransactionConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getProfileDao(): ProfileDao
    abstract fun getTenantDao(): TenantDao
    abstract fun getOrderDao(): OrderDao
    abstract fun getTripDao(): TripDao
    abstract fun getShopDao(): ShopDao

    companion object {
        private const val DATABASE_NAME = "client.db"

        /**
         * Holding the companion's monitor makes concurrent callers build one after another; each
         * call returns whatever buildDatabase produces, and no instance is kept here.
         */
        fun getInstance(context: Context): AppDatabase {
            synchronized(this) {
                return buildDatabase(context)
            }
        }

        /**
         * The application context keeps the database from referencing a short-lived Activity.
         * Destructive fallback drops and recreates every table, losing cached rows, on a version
         * change without a migration; allowing main-thread queries stops Room from throwing when a
         * DAO is called on the UI thread.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }
    }
}
