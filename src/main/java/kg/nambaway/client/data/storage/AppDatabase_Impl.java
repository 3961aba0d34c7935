/*
 * Builds and checks the SQLite schema behind AppDatabase through Room, and hands out the five DAO
 * objects. createOpenHelper wraps a RoomOpenHelper.Delegate whose hooks do four things: create or
 * drop 29 entity tables, turn on foreign keys at every open, set up change tracking, and compare
 * each table against its expected columns, foreign keys and indices. DAO getters lazily build one
 * implementation each, all bound to this database instance, and the invalidation tracker watches
 * the same 29 tables. clearAllTables empties them all in one transaction with foreign-key checks
 * deferred, then checkpoints and vacuums the file. A table added to the schema has to appear in
 * every one of these lists for them to stay in step.
 */
package kg.nambaway.client.data.storage;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kg.nambaway.client.data.storage.dao.OrderDao;
import kg.nambaway.client.data.storage.dao.OrderDao_Impl;
import kg.nambaway.client.data.storage.dao.ProfileDao;
import kg.nambaway.client.data.storage.dao.ProfileDao_Impl;
import kg.nambaway.client.data.storage.dao.ShopDao;
import kg.nambaway.client.data.storage.dao.ShopDao_Impl;
import kg.nambaway.client.data.storage.dao.TenantDao;
import kg.nambaway.client.data.storage.dao.TenantDao_Impl;
import kg.nambaway.client.data.storage.dao.TripDao;
import kg.nambaway.client.data.storage.dao.TripDao_Impl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;

/**
 * Concrete database whose overrides the RoomDatabase base calls; mCallbacks and mDatabase are
 * base-class fields that the delegate hooks below read and write.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these five DAO fields starts null and is set at most once by its getter; volatile
     * lets a getter's unlocked null check see an instance that another thread stored inside the
     * lock.
     */
    private volatile OrderDao _orderDao;
    private volatile ProfileDao _profileDao;
    private volatile ShopDao _shopDao;
    private volatile TenantDao _tenantDao;
    private volatile TripDao _tripDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 13 is the schema version handed to the delegate; when the version stored in the file
        // differs, RoomOpenHelper chooses between migrations and a drop-and-recreate based on the
        // configuration, and calls the hooks below accordingly.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The AUTOINCREMENT id means SQLite never hands out an id that a deleted row once
                // had; in this table only section_id, product_id and type_id accept null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_additive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `additive_id` TEXT NOT NULL, `name` TEXT NOT NULL, `cost` TEXT NOT NULL, `section_id` TEXT, `product_id` TEXT, `type_id` TEXT, `sort` INTEGER NOT NULL)");
                // 23 columns, of which only lat and lon accept null; here the coordinates are
                // TEXT, unlike in city where they are REAL, so readers get strings. order_id is
                // INTEGER while orders.order_id is TEXT, and no foreign key ties the two.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `use_type` TEXT NOT NULL, `type` TEXT NOT NULL, `hash` TEXT NOT NULL, `apt` TEXT NOT NULL, `gps_address` INTEGER NOT NULL, `empty_address` INTEGER NOT NULL, `intercom` INTEGER NOT NULL, `floor` TEXT NOT NULL, `responsible_phone` TEXT NOT NULL, `refinement` TEXT NOT NULL, `label` TEXT NOT NULL, `city` TEXT NOT NULL, `street` TEXT NOT NULL, `house` TEXT NOT NULL, `housing` TEXT NOT NULL, `porch` TEXT NOT NULL, `lat` TEXT, `lon` TEXT, `comment` TEXT NOT NULL, `is_checked` INTEGER NOT NULL)");
                // max_payment_type and max_payment are the only nullable columns, and max_payment
                // is stored as TEXT, not as a number.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bonus_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_id` TEXT NOT NULL, `payment_method` TEXT NOT NULL, `max_payment_type` TEXT, `max_payment` TEXT)");
                // brand, model and both of their ids may be null; checked and sort are the only
                // required columns besides id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `car_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT, `model` TEXT, `brand_id` TEXT, `model_id` TEXT, `checked` INTEGER NOT NULL, `tariff_id` TEXT, `sort` INTEGER NOT NULL)");
                // productName and typeName keep camel-case column names, unlike the snake_case
                // used elsewhere, and validation expects exactly that spelling. additive_ids is
                // one NOT NULL TEXT column, so whatever set of additives a cart row carries is
                // stored as a single string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shop_cart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT NOT NULL, `section_id` TEXT NOT NULL, `type_id` TEXT NOT NULL, `productName` TEXT, `typeName` TEXT, `additive_ids` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `price` TEXT NOT NULL, `shop_provider` TEXT, `tariff_id` TEXT, `sort` INTEGER NOT NULL)");
                // lat and lon are REAL NOT NULL here; every other column except id is required
                // TEXT, polygon included.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT NOT NULL, `city_name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `currency` TEXT NOT NULL, `phone` TEXT NOT NULL, `polygon` TEXT NOT NULL)");
                // country_code is declared before id, but id still carries PRIMARY KEY
                // AUTOINCREMENT, and validation keys columns by name, so this order has no effect
                // there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`country_code` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_id` INTEGER NOT NULL, `phone_mask` TEXT, `name_english` TEXT, `desc_english` TEXT, `name_russian` TEXT, `desc_russian` TEXT)");
                // 31 columns; create_time is INTEGER and delivery_cost is REAL NOT NULL. Every
                // other cost field (cost, detail_cost, fix_cost, summary_cost, bonus) is TEXT, as
                // is order_time.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT NOT NULL, `order_number` TEXT NOT NULL, `tariff_id` TEXT NOT NULL, `status` TEXT NOT NULL, `status_label` TEXT NOT NULL, `driver` TEXT NOT NULL, `photo` TEXT NOT NULL, `car` TEXT NOT NULL, `cost` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `order_time` TEXT NOT NULL, `review` TEXT NOT NULL, `stars` INTEGER NOT NULL, `comment` TEXT NOT NULL, `detail_cost` TEXT, `fix_cost` TEXT, `status_id` TEXT, `payment_type` TEXT, `pan` TEXT, `route` TEXT, `uuid` TEXT, `company_id` TEXT, `status_description` TEXT, `provider_address_id` TEXT, `order_type` TEXT, `delivery_cost` REAL NOT NULL, `delivery_type` TEXT, `tariff_name` TEXT, `summary_cost` TEXT, `bonus` TEXT NOT NULL)");
                // order_id is TEXT like orders.order_id, but no foreign key links them, so
                // removing an orders row leaves its passengers rows in place unless the caller
                // deletes them too.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `passengers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT NOT NULL, `phone` TEXT NOT NULL, `last_name` TEXT NOT NULL, `second_name` TEXT NOT NULL, `order_id` TEXT NOT NULL)");
                // Every column is required, so a payment row cannot be inserted with a null
                // balance or description.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `payment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_id` TEXT NOT NULL, `payment_type` TEXT NOT NULL, `balance` TEXT NOT NULL, `description` TEXT NOT NULL, `sort` INTEGER NOT NULL)");
                // 37 columns, all NOT NULL; any string field, api_key and the two store URLs
                // included, must be written as at least an empty string, or the insert fails with
                // a constraint error.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_id` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `patronymic` TEXT NOT NULL, `birth` TEXT NOT NULL, `photo` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `phone_mask` TEXT NOT NULL, `country` TEXT NOT NULL, `country_code` TEXT NOT NULL, `city_id` TEXT NOT NULL, `balance_value` TEXT NOT NULL, `credit_limit` TEXT NOT NULL, `balance_currency` TEXT NOT NULL, `bonus_value` TEXT NOT NULL, `payment_type` TEXT NOT NULL, `pan` TEXT NOT NULL, `company` TEXT NOT NULL, `authorized` INTEGER NOT NULL, `color_id` INTEGER NOT NULL, `theme_id` INTEGER NOT NULL, `tenant_id` TEXT NOT NULL, `map` INTEGER NOT NULL, `payment_bonus` INTEGER NOT NULL, `bonus_id` INTEGER NOT NULL, `bonus_uds_state` INTEGER NOT NULL, `first_sign` INTEGER NOT NULL, `inaccuracy` INTEGER NOT NULL, `client_type` TEXT NOT NULL, `calendar` INTEGER NOT NULL, `api_key` TEXT NOT NULL, `app_id` TEXT NOT NULL, `android_url` TEXT NOT NULL, `ios_url` TEXT NOT NULL, `language` TEXT NOT NULL)");
                // count and is_fake are required INTEGER columns, while badge_id, badge, the four
                // type_ columns, options, price, section_id and provider_id may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `badge_id` TEXT, `badge` TEXT, `type_name` TEXT, `type_cost` TEXT, `type_cost_discount` TEXT, `type_description` TEXT, `photo` TEXT NOT NULL, `options` TEXT, `price` TEXT, `count` INTEGER NOT NULL, `section_id` TEXT, `provider_id` TEXT, `is_fake` INTEGER NOT NULL)");
                // url and sort are required; product_id and section_id may both be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT, `section_id` TEXT, `url` TEXT NOT NULL, `sort` INTEGER NOT NULL)");
                // cost is required TEXT, while cost_discount and product_id may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_id` TEXT NOT NULL, `name` TEXT NOT NULL, `cost` TEXT NOT NULL, `cost_discount` TEXT, `description` TEXT NOT NULL, `product_id` TEXT, `sort` INTEGER NOT NULL)");
                // All 13 columns are required; allow_preorder is INTEGER while cutlery_cost and
                // min_order_sum are TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shop_provider` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` TEXT NOT NULL, `logo` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `average_cooking_time` TEXT NOT NULL, `average_delivery_time` TEXT NOT NULL, `delivery_type` TEXT NOT NULL, `cutlery_cost` TEXT NOT NULL, `add_cutlery` TEXT NOT NULL, `allow_preorder` INTEGER NOT NULL, `min_order_sum` TEXT NOT NULL, `sort` INTEGER NOT NULL)");
                // Unlike every other entity table it has no id column: the TEXT address_id is the
                // primary key without AUTOINCREMENT. A second row with the same address_id
                // therefore fails with a constraint error unless the inserting statement names a
                // conflict strategy.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shop_provider_address` (`provider_id` TEXT NOT NULL, `address_id` TEXT NOT NULL, `is_working_now` INTEGER NOT NULL, `period` TEXT NOT NULL, `sort` INTEGER NOT NULL, `label` TEXT NOT NULL, `city` TEXT NOT NULL, `street` TEXT NOT NULL, `house` TEXT NOT NULL, `housing` TEXT NOT NULL, `porch` TEXT NOT NULL, `lat` TEXT, `lon` TEXT, `comment` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, PRIMARY KEY(`address_id`))");
                // All columns are required; is_active is INTEGER, every other value column TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `referral_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT NOT NULL, `referral_id` TEXT NOT NULL, `content` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `code` TEXT NOT NULL, `is_active` INTEGER NOT NULL)");
                // provider_id is the only nullable column; product_count, is_fake, is_checked and
                // sort are required INTEGERs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shop_section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` TEXT NOT NULL, `provider_id` TEXT, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `product_count` INTEGER NOT NULL, `is_fake` INTEGER NOT NULL, `is_checked` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
                // No column other than id is nullable; is_checked, is_fake and sort are INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shop_specialization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `specialization_id` TEXT NOT NULL, `logo` TEXT NOT NULL, `name` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `is_fake` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
                // 30 columns; min_pre_order_time and unit_price are REAL, and predv_price and
                // summary_cost_no_discount are the only nullable ones.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `icon_mini` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `further_rates` TEXT NOT NULL, `planting_price` TEXT NOT NULL, `city_id` TEXT NOT NULL, `is_bonus` INTEGER NOT NULL, `client_types` TEXT NOT NULL, `client_companies` TEXT NOT NULL, `client_can_offer_price` INTEGER NOT NULL, `car_class_id` INTEGER NOT NULL, `tariff_group_id` TEXT NOT NULL, `position_id` TEXT NOT NULL, `min_pre_order_time` REAL NOT NULL, `provider_id` TEXT NOT NULL, `predv_price` TEXT, `summary_cost_no_discount` TEXT, `is_fix` INTEGER NOT NULL, `for_shop` INTEGER NOT NULL, `delivery_calculation_type` TEXT NOT NULL, `require_prepayment` INTEGER NOT NULL, `unit_price` REAL NOT NULL, `unit_title` TEXT NOT NULL, `unit_name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL)");
                // tariff_id is INTEGER NOT NULL here while tariff.tariff_id is TEXT, and no
                // foreign key links the two tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tariff_options` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `option_id_primary` TEXT, `option_id_secondary` TEXT, `price` TEXT, `max_quantity` INTEGER NOT NULL, `logo` TEXT, `selected_count` INTEGER NOT NULL, `tariff_type` TEXT, `option_name` TEXT, `tariff_id` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tariff_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` TEXT NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `description` TEXT NOT NULL, `parent_id` TEXT NOT NULL, `child_group` TEXT NOT NULL)");
                // trip_id is a plain NOT NULL column here; the unique index created next is what
                // lets trip_point and trip_segment point at it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `trip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trip_id` TEXT NOT NULL, `trip_number` TEXT NOT NULL, `departure_time` INTEGER NOT NULL, `total_count_of_seats` INTEGER NOT NULL, `status_id` TEXT NOT NULL, `car_id` TEXT, `car_name` TEXT NOT NULL, `car_gos_number` TEXT NOT NULL, `car_color` TEXT NOT NULL, `car_photo` TEXT NOT NULL, `comment` TEXT NOT NULL, `currency` TEXT NOT NULL, `occupied_seats` INTEGER NOT NULL)");
                // SQLite accepts a foreign key only if the parent columns are a primary key or
                // carry a unique index; without this index, writes touching trip_point or
                // trip_segment would fail with a foreign key mismatch once foreign_keys is on. It
                // also makes a second trip row with an existing trip_id fail.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_trip_trip_id` ON `trip` (`trip_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` TEXT NOT NULL, `trip` TEXT NOT NULL, `position_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `city` TEXT NOT NULL, `city_id` TEXT NOT NULL, `street` TEXT NOT NULL, `house` TEXT NOT NULL, `housing` TEXT NOT NULL, `porch` TEXT NOT NULL, `apt` TEXT NOT NULL, `lat` TEXT NOT NULL, `lon` TEXT NOT NULL, `comment` TEXT NOT NULL, `arrival` INTEGER NOT NULL, `departure` INTEGER NOT NULL, FOREIGN KEY(`trip`) REFERENCES `trip`(`trip_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Same cascade on trip as trip_point. point_start and point_end are nullable TEXT
                // with no foreign key to trip_point, and busy_seats is a single TEXT column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_segment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trip` TEXT NOT NULL, `segment_id` TEXT NOT NULL, `point_start` TEXT, `point_end` TEXT, `segment_cost` REAL NOT NULL, `busy_seats` TEXT NOT NULL, `label_start` TEXT NOT NULL, `label_end` TEXT NOT NULL, FOREIGN KEY(`trip`) REFERENCES `trip`(`trip_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Only two columns: the id and a required type_screen.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_screen` TEXT NOT NULL)");
                // config_id is INTEGER like app_config.id, but no foreign key links them, so
                // deleting an app_config row does not remove its blocks.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_block` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_id` INTEGER NOT NULL, `type` TEXT, `view` TEXT, `sort` INTEGER NOT NULL)");
                // Like app_config_block, rows refer to app_config only through an unenforced
                // config_id; tariff_id and provider_id may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_id` INTEGER NOT NULL, `city_id` TEXT NOT NULL, `tariff_id` TEXT, `tariff_name` TEXT NOT NULL, `provider_id` TEXT, `sort` INTEGER NOT NULL)");
                // date is stored as TEXT; is_fake and sort are required INTEGERs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shop_news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news_id` TEXT NOT NULL, `date` TEXT NOT NULL, `title` TEXT NOT NULL, `logo` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `is_fake` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
                // This is the bookkeeping table, kept outside the 29 entity tables: dropAllTables
                // does not drop it, clearAllTables does not empty it, and the invalidation tracker
                // does not watch it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at id 42 however often this runs; the
                // stored hash must equal the first string passed to RoomOpenHelper, or the next
                // open fails the identity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ea85408f719688ce692a46d0a49e6ce')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `product_additive`");
                _db.execSQL("DROP TABLE IF EXISTS `address`");
                _db.execSQL("DROP TABLE IF EXISTS `bonus_data`");
                _db.execSQL("DROP TABLE IF EXISTS `car_model`");
                _db.execSQL("DROP TABLE IF EXISTS `shop_cart`");
                _db.execSQL("DROP TABLE IF EXISTS `city`");
                _db.execSQL("DROP TABLE IF EXISTS `country`");
                _db.execSQL("DROP TABLE IF EXISTS `orders`");
                _db.execSQL("DROP TABLE IF EXISTS `passengers`");
                _db.execSQL("DROP TABLE IF EXISTS `payment`");
                _db.execSQL("DROP TABLE IF EXISTS `profile`");
                _db.execSQL("DROP TABLE IF EXISTS `product`");
                _db.execSQL("DROP TABLE IF EXISTS `product_images`");
                _db.execSQL("DROP TABLE IF EXISTS `product_type`");
                _db.execSQL("DROP TABLE IF EXISTS `shop_provider`");
                _db.execSQL("DROP TABLE IF EXISTS `shop_provider_address`");
                _db.execSQL("DROP TABLE IF EXISTS `referral_code`");
                _db.execSQL("DROP TABLE IF EXISTS `shop_section`");
                _db.execSQL("DROP TABLE IF EXISTS `shop_specialization`");
                _db.execSQL("DROP TABLE IF EXISTS `tariff`");
                _db.execSQL("DROP TABLE IF EXISTS `tariff_options`");
                _db.execSQL("DROP TABLE IF EXISTS `tariff_group`");
                // Dropping trip also removes index_trip_trip_id, because SQLite drops a table's
                // indices with it; createAllTables recreates both.
                _db.execSQL("DROP TABLE IF EXISTS `trip`");
                _db.execSQL("DROP TABLE IF EXISTS `trip_point`");
                _db.execSQL("DROP TABLE IF EXISTS `trip_segment`");
                _db.execSQL("DROP TABLE IF EXISTS `app_config`");
                _db.execSQL("DROP TABLE IF EXISTS `app_config_block`");
                _db.execSQL("DROP TABLE IF EXISTS `app_config_city`");
                _db.execSQL("DROP TABLE IF EXISTS `shop_news`");
                // mCallbacks may be null when no callback was registered, and the null and size
                // checks skip the loop then. Callbacks run only after every table is gone, so they
                // see an empty schema.
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // each registered callback is told in turn
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // each registered callback is told in turn
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is the base-class field through which RoomDatabase reaches the open
                // connection later.
                AppDatabase_Impl.this.mDatabase = _db;
                // SQLite starts each new connection with foreign key enforcement off, so this must
                // run on every open; without it the CASCADE rules of trip_point and trip_segment
                // would never fire.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // The tracker watches the tables named in createInvalidationTracker; it is set up
                // before the callbacks, so any writes they make already happen with tracking in
                // place.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // each registered callback is told in turn
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                ArrayList<String> _triggerNames = new ArrayList<>();
                // Trigger names are read into a list and the cursor is closed before any DROP
                // runs, so sqlite_master is not changed while it is being read.
                Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        // Column 0 is name, the only column the query selects.
                        _triggerNames.add(_cursor.getString(0));
                    }
                } finally {
                    // The finally block closes the cursor even if moveToNext or getString throws
                    // partway through the list.
                    _cursor.close();
                }
                int _size = _triggerNames.size();
                for (int _i = 0; _i < _size; _i++) {
                    String _triggerName = _triggerNames.get(_i);
                    // startsWith is case-sensitive, so a trigger whose name has the same prefix in
                    // a different case is kept.
                    if (_triggerName.startsWith("room_fts_content_sync_")) {
                        // IF EXISTS keeps the statement from failing if the trigger has already
                        // gone; the name is appended as read from sqlite_master, without quoting.
                        _db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity equals the column count, 8 here, with one entry per column keyed by
                // name; a repeated key would silently replace the earlier entry and shrink the
                // expected layout.
                HashMap<String, TableInfo.Column> _columnsProductAdditive = new HashMap<>(8);
                // Column arguments are the name, the SQL type, whether it is NOT NULL, and the
                // position in the primary key: 1 marks id as the only key column, 0 marks every
                // other column.
                _columnsProductAdditive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProductAdditive.put("additive_id", new TableInfo.Column("additive_id", "TEXT", true, 0, null, 1));
                _columnsProductAdditive.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsProductAdditive.put("cost", new TableInfo.Column("cost", "TEXT", true, 0, null, 1));
                // false mirrors the missing NOT NULL on section_id in createAllTables; changing
                // that flag on one side only makes every open fail validation.
                _columnsProductAdditive.put("section_id", new TableInfo.Column("section_id", "TEXT", false, 0, null, 1));
                _columnsProductAdditive.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, 1));
                _columnsProductAdditive.put("type_id", new TableInfo.Column("type_id", "TEXT", false, 0, null, 1));
                _columnsProductAdditive.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                // Despite its name, _foreignKeysProductAdditive holds the whole expected table.
                // The two empty sets mean no foreign keys and no indices are expected, so an extra
                // index added to this table by hand would fail the check.
                TableInfo _foreignKeysProductAdditive = new TableInfo("product_additive", _columnsProductAdditive, new HashSet(0), new HashSet(0));
                // TableInfo.read inspects the table as it exists in the file; a missing table
                // reads back with no columns, so it never equals the expectation.
                TableInfo _existingProductAdditive = TableInfo.read(_db, "product_additive");
                // On a mismatch the method returns at once: later tables go unchecked, and only
                // the first bad table appears in the message.
                if (!_foreignKeysProductAdditive.equals(_existingProductAdditive)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_additive(kg.nambaway.client.data.model.shop.Additive).\n Expected:\n" + _foreignKeysProductAdditive + "\n Found:\n" + _existingProductAdditive);
                }
                // 23 entries, one for each column of the address CREATE statement; lat and lon are
                // the only columns whose NOT NULL flag is false.
                HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<>(23);
                _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAddress.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsAddress.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, 1));
                _columnsAddress.put("use_type", new TableInfo.Column("use_type", "TEXT", true, 0, null, 1));
                _columnsAddress.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsAddress.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
                _columnsAddress.put("apt", new TableInfo.Column("apt", "TEXT", true, 0, null, 1));
                _columnsAddress.put("gps_address", new TableInfo.Column("gps_address", "INTEGER", true, 0, null, 1));
                _columnsAddress.put("empty_address", new TableInfo.Column("empty_address", "INTEGER", true, 0, null, 1));
                _columnsAddress.put("intercom", new TableInfo.Column("intercom", "INTEGER", true, 0, null, 1));
                _columnsAddress.put("floor", new TableInfo.Column("floor", "TEXT", true, 0, null, 1));
                _columnsAddress.put("responsible_phone", new TableInfo.Column("responsible_phone", "TEXT", true, 0, null, 1));
                _columnsAddress.put("refinement", new TableInfo.Column("refinement", "TEXT", true, 0, null, 1));
                _columnsAddress.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                _columnsAddress.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
                _columnsAddress.put("house", new TableInfo.Column("house", "TEXT", true, 0, null, 1));
                _columnsAddress.put("housing", new TableInfo.Column("housing", "TEXT", true, 0, null, 1));
                _columnsAddress.put("porch", new TableInfo.Column("porch", "TEXT", true, 0, null, 1));
                _columnsAddress.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, 1));
                _columnsAddress.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, 1));
                _columnsAddress.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
                _columnsAddress.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysAddress = new TableInfo("address", _columnsAddress, new HashSet(0), new HashSet(0));
                TableInfo _existingAddress = TableInfo.read(_db, "address");
                if (!_foreignKeysAddress.equals(_existingAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "address(kg.nambaway.client.data.model.Address).\n Expected:\n" + _foreignKeysAddress + "\n Found:\n" + _existingAddress);
                }
                // Five columns; the two max_payment entries carry false because the CREATE
                // statement leaves them nullable.
                HashMap<String, TableInfo.Column> _columnsBonusData = new HashMap<>(5);
                _columnsBonusData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBonusData.put("tariff_id", new TableInfo.Column("tariff_id", "TEXT", true, 0, null, 1));
                _columnsBonusData.put("payment_method", new TableInfo.Column("payment_method", "TEXT", true, 0, null, 1));
                _columnsBonusData.put("max_payment_type", new TableInfo.Column("max_payment_type", "TEXT", false, 0, null, 1));
                _columnsBonusData.put("max_payment", new TableInfo.Column("max_payment", "TEXT", false, 0, null, 1));
                TableInfo _foreignKeysBonusData = new TableInfo("bonus_data", _columnsBonusData, new HashSet(0), new HashSet(0));
                TableInfo _existingBonusData = TableInfo.read(_db, "bonus_data");
                if (!_foreignKeysBonusData.equals(_existingBonusData)) {
                    return new RoomOpenHelper.ValidationResult(false, "bonus_data(kg.nambaway.client.data.model.tariff.BonusData).\n Expected:\n" + _foreignKeysBonusData + "\n Found:\n" + _existingBonusData);
                }
                // Four of the car_model columns are nullable; checked and sort are the required
                // INTEGERs.
                HashMap<String, TableInfo.Column> _columnsCarModel = new HashMap<>(8);
                _columnsCarModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCarModel.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
                _columnsCarModel.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
                _columnsCarModel.put("brand_id", new TableInfo.Column("brand_id", "TEXT", false, 0, null, 1));
                _columnsCarModel.put("model_id", new TableInfo.Column("model_id", "TEXT", false, 0, null, 1));
                _columnsCarModel.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                _columnsCarModel.put("tariff_id", new TableInfo.Column("tariff_id", "TEXT", false, 0, null, 1));
                _columnsCarModel.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysCarModel = new TableInfo("car_model", _columnsCarModel, new HashSet(0), new HashSet(0));
                TableInfo _existingCarModel = TableInfo.read(_db, "car_model");
                if (!_foreignKeysCarModel.equals(_existingCarModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "car_model(kg.nambaway.client.data.model.CarModel).\n Expected:\n" + _foreignKeysCarModel + "\n Found:\n" + _existingCarModel);
                }
                // productName and typeName are looked up by exactly this camel-case spelling; a
                // column renamed to snake_case in the file would read back under another key and
                // fail the comparison.
                HashMap<String, TableInfo.Column> _columnsShopCart = new HashMap<>(12);
                _columnsShopCart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsShopCart.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                _columnsShopCart.put("section_id", new TableInfo.Column("section_id", "TEXT", true, 0, null, 1));
                _columnsShopCart.put("type_id", new TableInfo.Column("type_id", "TEXT", true, 0, null, 1));
                _columnsShopCart.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
                _columnsShopCart.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, 1));
                _columnsShopCart.put("additive_ids", new TableInfo.Column("additive_ids", "TEXT", true, 0, null, 1));
                _columnsShopCart.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                _columnsShopCart.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                _columnsShopCart.put("shop_provider", new TableInfo.Column("shop_provider", "TEXT", false, 0, null, 1));
                _columnsShopCart.put("tariff_id", new TableInfo.Column("tariff_id", "TEXT", false, 0, null, 1));
                _columnsShopCart.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysShopCart = new TableInfo("shop_cart", _columnsShopCart, new HashSet(0), new HashSet(0));
                TableInfo _existingShopCart = TableInfo.read(_db, "shop_cart");
                if (!_foreignKeysShopCart.equals(_existingShopCart)) {
                    return new RoomOpenHelper.ValidationResult(false, "shop_cart(kg.nambaway.client.data.model.shop.CartItem).\n Expected:\n" + _foreignKeysShopCart + "\n Found:\n" + _existingShopCart);
                }
                // lat and lon are expected as REAL, so a city table whose coordinates were created
                // as TEXT, as in address, would not match.
                HashMap<String, TableInfo.Column> _columnsCity = new HashMap<>(8);
                _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCity.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, 1));
                _columnsCity.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, 1));
                _columnsCity.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsCity.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, 1));
                _columnsCity.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsCity.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                _columnsCity.put("polygon", new TableInfo.Column("polygon", "TEXT", true, 0, null, 1));
                TableInfo _foreignKeysCity = new TableInfo("city", _columnsCity, new HashSet(0), new HashSet(0));
                TableInfo _existingCity = TableInfo.read(_db, "city");
                if (!_foreignKeysCity.equals(_existingCity)) {
                    return new RoomOpenHelper.ValidationResult(false, "city(kg.nambaway.client.data.model.City).\n Expected:\n" + _foreignKeysCity + "\n Found:\n" + _existingCity);
                }
                // country_code is put first, but in a map keyed by name the order of put calls
                // makes no difference; id still gets key position 1.
                HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<>(8);
                _columnsCountry.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
                _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCountry.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, 1));
                _columnsCountry.put("phone_mask", new TableInfo.Column("phone_mask", "TEXT", false, 0, null, 1));
                _columnsCountry.put("name_english", new TableInfo.Column("name_english", "TEXT", false, 0, null, 1));
                _columnsCountry.put("desc_english", new TableInfo.Column("desc_english", "TEXT", false, 0, null, 1));
                _columnsCountry.put("name_russian", new TableInfo.Column("name_russian", "TEXT", false, 0, null, 1));
                _columnsCountry.put("desc_russian", new TableInfo.Column("desc_russian", "TEXT", false, 0, null, 1));
                TableInfo _foreignKeysCountry = new TableInfo("country", _columnsCountry, new HashSet(0), new HashSet(0));
                TableInfo _existingCountry = TableInfo.read(_db, "country");
                if (!_foreignKeysCountry.equals(_existingCountry)) {
                    return new RoomOpenHelper.ValidationResult(false, "country(kg.nambaway.client.data.model.Country).\n Expected:\n" + _foreignKeysCountry + "\n Found:\n" + _existingCountry);
                }
                // 31 entries; delivery_cost is the one REAL column, and the group of nullable TEXT
                // columns runs from detail_cost to summary_cost.
                HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<>(31);
                _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsOrders.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, 1));
                _columnsOrders.put("order_number", new TableInfo.Column("order_number", "TEXT", true, 0, null, 1));
                _columnsOrders.put("tariff_id", new TableInfo.Column("tariff_id", "TEXT", true, 0, null, 1));
                _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsOrders.put("status_label", new TableInfo.Column("status_label", "TEXT", true, 0, null, 1));
                _columnsOrders.put("driver", new TableInfo.Column("driver", "TEXT", true, 0, null, 1));
                _columnsOrders.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
                _columnsOrders.put("car", new TableInfo.Column("car", "TEXT", true, 0, null, 1));
                _columnsOrders.put("cost", new TableInfo.Column("cost", "TEXT", true, 0, null, 1));
                _columnsOrders.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                _columnsOrders.put("order_time", new TableInfo.Column("order_time", "TEXT", true, 0, null, 1));
                _columnsOrders.put("review", new TableInfo.Column("review", "TEXT", true, 0, null, 1));
                _columnsOrders.put("stars", new TableInfo.Column("stars", "INTEGER", true, 0, null, 1));
                _columnsOrders.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
                _columnsOrders.put("detail_cost", new TableInfo.Column("detail_cost", "TEXT", false, 0, null, 1));
                _columnsOrders.put("fix_cost", new TableInfo.Column("fix_cost", "TEXT", false, 0, null, 1));
                _columnsOrders.put("status_id", new TableInfo.Column("status_id", "TEXT", false, 0, null, 1));
                _columnsOrders.put("payment_type", new TableInfo.Column("payment_type", "TEXT", false, 0, null, 1));
                _columnsOrders.put("pan", new TableInfo.Column("pan", "TEXT", false, 0, null, 1));
                _columnsOrders.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, 1));
                _columnsOrders.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                _columnsOrders.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0, null, 1));
                _columnsOrders.put("status_description", new TableInfo.Column("status_description", "TEXT", false, 0, null, 1));
                _columnsOrders.put("provider_address_id", new TableInfo.Column("provider_address_id", "TEXT", false, 0, null, 1));
                _columnsOrders.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, 1));
                _columnsOrders.put("delivery_cost", new TableInfo.Column("delivery_cost", "REAL", true, 0, null, 1));
                _columnsOrders.put("delivery_type", new TableInfo.Column("delivery_type", "TEXT", false, 0, null, 1));
                _columnsOrders.put("tariff_name", new TableInfo.Column("tariff_name", "TEXT", false, 0, null, 1));
                _columnsOrders.put("summary_cost", new TableInfo.Column("summary_cost", "TEXT", false, 0, null, 1));
                _columnsOrders.put("bonus", new TableInfo.Column("bonus", "TEXT", true, 0, null, 1));
                TableInfo _foreignKeysOrders = new TableInfo("orders", _columnsOrders, new HashSet(0), new HashSet(0));
                TableInfo _existingOrders = TableInfo.read(_db, "orders");
                if (!_foreignKeysOrders.equals(_existingOrders)) {
                    return new RoomOpenHelper.ValidationResult(false, "orders(kg.nambaway.client.data.model.Order).\n Expected:\n" + _foreignKeysOrders + "\n Found:\n" + _existingOrders);
                }
                // Six required columns, so every passenger name field must be present in the file
                // as NOT NULL.
                HashMap<String, TableInfo.Column> _columnsPassengers = new HashMap<>(6);
                _columnsPassengers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPassengers.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
                _columnsPassengers.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                _columnsPassengers.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
                _columnsPassengers.put("second_name", new TableInfo.Column("second_name", "TEXT", true, 0, null, 1));
                _columnsPassengers.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, 1));
                TableInfo _foreignKeysPassengers = new TableInfo("passengers", _columnsPassengers, new HashSet(0), new HashSet(0));
                TableInfo _existingPassengers = TableInfo.read(_db, "passengers");
                if (!_foreignKeysPassengers.equals(_existingPassengers)) {
                    return new RoomOpenHelper.ValidationResult(false, "passengers(kg.nambaway.client.data.model.Passenger).\n Expected:\n" + _foreignKeysPassengers + "\n Found:\n" + _existingPassengers);
                }
                // Six columns, all required, matching the payment CREATE statement.
                HashMap<String, TableInfo.Column> _columnsPayment = new HashMap<>(6);
                _columnsPayment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPayment.put("payment_id", new TableInfo.Column("payment_id", "TEXT", true, 0, null, 1));
                _columnsPayment.put("payment_type", new TableInfo.Column("payment_type", "TEXT", true, 0, null, 1));
                _columnsPayment.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                _columnsPayment.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsPayment.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysPayment = new TableInfo("payment", _columnsPayment, new HashSet(0), new HashSet(0));
                TableInfo _existingPayment = TableInfo.read(_db, "payment");
                if (!_foreignKeysPayment.equals(_existingPayment)) {
                    return new RoomOpenHelper.ValidationResult(false, "payment(kg.nambaway.client.data.model.PaymentType).\n Expected:\n" + _foreignKeysPayment + "\n Found:\n" + _existingPayment);
                }
                // 37 entries, every one with the NOT NULL flag set to true, mirroring a profile
                // table without a single nullable column.
                HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<>(37);
                _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProfile.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 0, null, 1));
                _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsProfile.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, 1));
                _columnsProfile.put("patronymic", new TableInfo.Column("patronymic", "TEXT", true, 0, null, 1));
                _columnsProfile.put("birth", new TableInfo.Column("birth", "TEXT", true, 0, null, 1));
                _columnsProfile.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
                _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                _columnsProfile.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                _columnsProfile.put("phone_mask", new TableInfo.Column("phone_mask", "TEXT", true, 0, null, 1));
                _columnsProfile.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                _columnsProfile.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
                _columnsProfile.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, 1));
                _columnsProfile.put("balance_value", new TableInfo.Column("balance_value", "TEXT", true, 0, null, 1));
                _columnsProfile.put("credit_limit", new TableInfo.Column("credit_limit", "TEXT", true, 0, null, 1));
                _columnsProfile.put("balance_currency", new TableInfo.Column("balance_currency", "TEXT", true, 0, null, 1));
                _columnsProfile.put("bonus_value", new TableInfo.Column("bonus_value", "TEXT", true, 0, null, 1));
                _columnsProfile.put("payment_type", new TableInfo.Column("payment_type", "TEXT", true, 0, null, 1));
                _columnsProfile.put("pan", new TableInfo.Column("pan", "TEXT", true, 0, null, 1));
                _columnsProfile.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
                _columnsProfile.put("authorized", new TableInfo.Column("authorized", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("color_id", new TableInfo.Column("color_id", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("tenant_id", new TableInfo.Column("tenant_id", "TEXT", true, 0, null, 1));
                _columnsProfile.put("map", new TableInfo.Column("map", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("payment_bonus", new TableInfo.Column("payment_bonus", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("bonus_id", new TableInfo.Column("bonus_id", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("bonus_uds_state", new TableInfo.Column("bonus_uds_state", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("first_sign", new TableInfo.Column("first_sign", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("inaccuracy", new TableInfo.Column("inaccuracy", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("client_type", new TableInfo.Column("client_type", "TEXT", true, 0, null, 1));
                _columnsProfile.put("calendar", new TableInfo.Column("calendar", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("api_key", new TableInfo.Column("api_key", "TEXT", true, 0, null, 1));
                _columnsProfile.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 0, null, 1));
                _columnsProfile.put("android_url", new TableInfo.Column("android_url", "TEXT", true, 0, null, 1));
                _columnsProfile.put("ios_url", new TableInfo.Column("ios_url", "TEXT", true, 0, null, 1));
                _columnsProfile.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
                TableInfo _foreignKeysProfile = new TableInfo("profile", _columnsProfile, new HashSet(0), new HashSet(0));
                TableInfo _existingProfile = TableInfo.read(_db, "profile");
                if (!_foreignKeysProfile.equals(_existingProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "profile(kg.nambaway.client.data.model.Profile).\n Expected:\n" + _foreignKeysProfile + "\n Found:\n" + _existingProfile);
                }
                // 17 entries; count and is_fake are the required INTEGERs among mostly nullable
                // TEXT columns.
                HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<>(17);
                _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProduct.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsProduct.put("badge_id", new TableInfo.Column("badge_id", "TEXT", false, 0, null, 1));
                _columnsProduct.put("badge", new TableInfo.Column("badge", "TEXT", false, 0, null, 1));
                _columnsProduct.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, 1));
                _columnsProduct.put("type_cost", new TableInfo.Column("type_cost", "TEXT", false, 0, null, 1));
                _columnsProduct.put("type_cost_discount", new TableInfo.Column("type_cost_discount", "TEXT", false, 0, null, 1));
                _columnsProduct.put("type_description", new TableInfo.Column("type_description", "TEXT", false, 0, null, 1));
                _columnsProduct.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
                _columnsProduct.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, 1));
                _columnsProduct.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsProduct.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("section_id", new TableInfo.Column("section_id", "TEXT", false, 0, null, 1));
                _columnsProduct.put("provider_id", new TableInfo.Column("provider_id", "TEXT", false, 0, null, 1));
                _columnsProduct.put("is_fake", new TableInfo.Column("is_fake", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysProduct = new TableInfo("product", _columnsProduct, new HashSet(0), new HashSet(0));
                TableInfo _existingProduct = TableInfo.read(_db, "product");
                if (!_foreignKeysProduct.equals(_existingProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "product(kg.nambaway.client.data.model.shop.Product).\n Expected:\n" + _foreignKeysProduct + "\n Found:\n" + _existingProduct);
                }
                // Five columns; url is the only required TEXT.
                HashMap<String, TableInfo.Column> _columnsProductImages = new HashMap<>(5);
                _columnsProductImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProductImages.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, 1));
                _columnsProductImages.put("section_id", new TableInfo.Column("section_id", "TEXT", false, 0, null, 1));
                _columnsProductImages.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsProductImages.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysProductImages = new TableInfo("product_images", _columnsProductImages, new HashSet(0), new HashSet(0));
                TableInfo _existingProductImages = TableInfo.read(_db, "product_images");
                if (!_foreignKeysProductImages.equals(_existingProductImages)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_images(kg.nambaway.client.data.model.shop.ProductPhoto).\n Expected:\n" + _foreignKeysProductImages + "\n Found:\n" + _existingProductImages);
                }
                // Eight columns; cost_discount and product_id are the nullable ones.
                HashMap<String, TableInfo.Column> _columnsProductType = new HashMap<>(8);
                _columnsProductType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProductType.put("type_id", new TableInfo.Column("type_id", "TEXT", true, 0, null, 1));
                _columnsProductType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsProductType.put("cost", new TableInfo.Column("cost", "TEXT", true, 0, null, 1));
                _columnsProductType.put("cost_discount", new TableInfo.Column("cost_discount", "TEXT", false, 0, null, 1));
                _columnsProductType.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsProductType.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, 1));
                _columnsProductType.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysProductType = new TableInfo("product_type", _columnsProductType, new HashSet(0), new HashSet(0));
                TableInfo _existingProductType = TableInfo.read(_db, "product_type");
                if (!_foreignKeysProductType.equals(_existingProductType)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_type(kg.nambaway.client.data.model.shop.ProductType).\n Expected:\n" + _foreignKeysProductType + "\n Found:\n" + _existingProductType);
                }
                // 13 entries, all required, with allow_preorder and sort as the INTEGERs.
                HashMap<String, TableInfo.Column> _columnsShopProvider = new HashMap<>(13);
                _columnsShopProvider.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsShopProvider.put("provider_id", new TableInfo.Column("provider_id", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("average_cooking_time", new TableInfo.Column("average_cooking_time", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("average_delivery_time", new TableInfo.Column("average_delivery_time", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("delivery_type", new TableInfo.Column("delivery_type", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("cutlery_cost", new TableInfo.Column("cutlery_cost", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("add_cutlery", new TableInfo.Column("add_cutlery", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("allow_preorder", new TableInfo.Column("allow_preorder", "INTEGER", true, 0, null, 1));
                _columnsShopProvider.put("min_order_sum", new TableInfo.Column("min_order_sum", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysShopProvider = new TableInfo("shop_provider", _columnsShopProvider, new HashSet(0), new HashSet(0));
                TableInfo _existingShopProvider = TableInfo.read(_db, "shop_provider");
                if (!_foreignKeysShopProvider.equals(_existingShopProvider)) {
                    return new RoomOpenHelper.ValidationResult(false, "shop_provider(kg.nambaway.client.data.model.shop.Provider).\n Expected:\n" + _foreignKeysShopProvider + "\n Found:\n" + _existingShopProvider);
                }
                // There is no id entry here; the layout read from the file must likewise have
                // address_id as its only key column.
                HashMap<String, TableInfo.Column> _columnsShopProviderAddress = new HashMap<>(15);
                _columnsShopProviderAddress.put("provider_id", new TableInfo.Column("provider_id", "TEXT", true, 0, null, 1));
                // address_id gets key position 1, matching PRIMARY KEY(`address_id`); a table
                // rebuilt with an id key instead would fail here.
                _columnsShopProviderAddress.put("address_id", new TableInfo.Column("address_id", "TEXT", true, 1, null, 1));
                _columnsShopProviderAddress.put("is_working_now", new TableInfo.Column("is_working_now", "INTEGER", true, 0, null, 1));
                _columnsShopProviderAddress.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                _columnsShopProviderAddress.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("house", new TableInfo.Column("house", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("housing", new TableInfo.Column("housing", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("porch", new TableInfo.Column("porch", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, 1));
                _columnsShopProviderAddress.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, 1));
                _columnsShopProviderAddress.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysShopProviderAddress = new TableInfo("shop_provider_address", _columnsShopProviderAddress, new HashSet(0), new HashSet(0));
                TableInfo _existingShopProviderAddress = TableInfo.read(_db, "shop_provider_address");
                if (!_foreignKeysShopProviderAddress.equals(_existingShopProviderAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "shop_provider_address(kg.nambaway.client.data.model.shop.ProviderAddress).\n Expected:\n" + _foreignKeysShopProviderAddress + "\n Found:\n" + _existingShopProviderAddress);
                }
                // Eight columns, all required, matching referral_code.
                HashMap<String, TableInfo.Column> _columnsReferralCode = new HashMap<>(8);
                _columnsReferralCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsReferralCode.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("referral_id", new TableInfo.Column("referral_id", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysReferralCode = new TableInfo("referral_code", _columnsReferralCode, new HashSet(0), new HashSet(0));
                TableInfo _existingReferralCode = TableInfo.read(_db, "referral_code");
                if (!_foreignKeysReferralCode.equals(_existingReferralCode)) {
                    return new RoomOpenHelper.ValidationResult(false, "referral_code(kg.nambaway.client.data.model.tenant.Referral).\n Expected:\n" + _foreignKeysReferralCode + "\n Found:\n" + _existingReferralCode);
                }
                // Nine columns, with provider_id the only one allowed to be null.
                HashMap<String, TableInfo.Column> _columnsShopSection = new HashMap<>(9);
                _columnsShopSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsShopSection.put("section_id", new TableInfo.Column("section_id", "TEXT", true, 0, null, 1));
                _columnsShopSection.put("provider_id", new TableInfo.Column("provider_id", "TEXT", false, 0, null, 1));
                _columnsShopSection.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsShopSection.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
                _columnsShopSection.put("product_count", new TableInfo.Column("product_count", "INTEGER", true, 0, null, 1));
                _columnsShopSection.put("is_fake", new TableInfo.Column("is_fake", "INTEGER", true, 0, null, 1));
                _columnsShopSection.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, 1));
                _columnsShopSection.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysShopSection = new TableInfo("shop_section", _columnsShopSection, new HashSet(0), new HashSet(0));
                TableInfo _existingShopSection = TableInfo.read(_db, "shop_section");
                if (!_foreignKeysShopSection.equals(_existingShopSection)) {
                    return new RoomOpenHelper.ValidationResult(false, "shop_section(kg.nambaway.client.data.model.shop.Section).\n Expected:\n" + _foreignKeysShopSection + "\n Found:\n" + _existingShopSection);
                }
                // Seven columns, all required.
                HashMap<String, TableInfo.Column> _columnsShopSpecialization = new HashMap<>(7);
                _columnsShopSpecialization.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsShopSpecialization.put("specialization_id", new TableInfo.Column("specialization_id", "TEXT", true, 0, null, 1));
                _columnsShopSpecialization.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
                _columnsShopSpecialization.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsShopSpecialization.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, 1));
                _columnsShopSpecialization.put("is_fake", new TableInfo.Column("is_fake", "INTEGER", true, 0, null, 1));
                _columnsShopSpecialization.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysShopSpecialization = new TableInfo("shop_specialization", _columnsShopSpecialization, new HashSet(0), new HashSet(0));
                TableInfo _existingShopSpecialization = TableInfo.read(_db, "shop_specialization");
                if (!_foreignKeysShopSpecialization.equals(_existingShopSpecialization)) {
                    return new RoomOpenHelper.ValidationResult(false, "shop_specialization(kg.nambaway.client.data.model.shop.Specialization).\n Expected:\n" + _foreignKeysShopSpecialization + "\n Found:\n" + _existingShopSpecialization);
                }
                // 30 entries; the REAL columns are min_pre_order_time and unit_price.
                HashMap<String, TableInfo.Column> _columnsTariff = new HashMap<>(30);
                _columnsTariff.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTariff.put("tariff_id", new TableInfo.Column("tariff_id", "TEXT", true, 0, null, 1));
                _columnsTariff.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTariff.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsTariff.put("icon_mini", new TableInfo.Column("icon_mini", "TEXT", true, 0, null, 1));
                _columnsTariff.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsTariff.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsTariff.put("further_rates", new TableInfo.Column("further_rates", "TEXT", true, 0, null, 1));
                _columnsTariff.put("planting_price", new TableInfo.Column("planting_price", "TEXT", true, 0, null, 1));
                _columnsTariff.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, 1));
                _columnsTariff.put("is_bonus", new TableInfo.Column("is_bonus", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("client_types", new TableInfo.Column("client_types", "TEXT", true, 0, null, 1));
                _columnsTariff.put("client_companies", new TableInfo.Column("client_companies", "TEXT", true, 0, null, 1));
                _columnsTariff.put("client_can_offer_price", new TableInfo.Column("client_can_offer_price", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("car_class_id", new TableInfo.Column("car_class_id", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("tariff_group_id", new TableInfo.Column("tariff_group_id", "TEXT", true, 0, null, 1));
                _columnsTariff.put("position_id", new TableInfo.Column("position_id", "TEXT", true, 0, null, 1));
                _columnsTariff.put("min_pre_order_time", new TableInfo.Column("min_pre_order_time", "REAL", true, 0, null, 1));
                _columnsTariff.put("provider_id", new TableInfo.Column("provider_id", "TEXT", true, 0, null, 1));
                _columnsTariff.put("predv_price", new TableInfo.Column("predv_price", "TEXT", false, 0, null, 1));
                _columnsTariff.put("summary_cost_no_discount", new TableInfo.Column("summary_cost_no_discount", "TEXT", false, 0, null, 1));
                _columnsTariff.put("is_fix", new TableInfo.Column("is_fix", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("for_shop", new TableInfo.Column("for_shop", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("delivery_calculation_type", new TableInfo.Column("delivery_calculation_type", "TEXT", true, 0, null, 1));
                _columnsTariff.put("require_prepayment", new TableInfo.Column("require_prepayment", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("unit_price", new TableInfo.Column("unit_price", "REAL", true, 0, null, 1));
                _columnsTariff.put("unit_title", new TableInfo.Column("unit_title", "TEXT", true, 0, null, 1));
                _columnsTariff.put("unit_name", new TableInfo.Column("unit_name", "TEXT", true, 0, null, 1));
                _columnsTariff.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysTariff = new TableInfo("tariff", _columnsTariff, new HashSet(0), new HashSet(0));
                TableInfo _existingTariff = TableInfo.read(_db, "tariff");
                if (!_foreignKeysTariff.equals(_existingTariff)) {
                    return new RoomOpenHelper.ValidationResult(false, "tariff(kg.nambaway.client.data.model.tariff.Tariff).\n Expected:\n" + _foreignKeysTariff + "\n Found:\n" + _existingTariff);
                }
                HashMap<String, TableInfo.Column> _columnsTariffOptions = new HashMap<>(11);
                _columnsTariffOptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTariffOptions.put("option_id_primary", new TableInfo.Column("option_id_primary", "TEXT", false, 0, null, 1));
                _columnsTariffOptions.put("option_id_secondary", new TableInfo.Column("option_id_secondary", "TEXT", false, 0, null, 1));
                _columnsTariffOptions.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsTariffOptions.put("max_quantity", new TableInfo.Column("max_quantity", "INTEGER", true, 0, null, 1));
                _columnsTariffOptions.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                _columnsTariffOptions.put("selected_count", new TableInfo.Column("selected_count", "INTEGER", true, 0, null, 1));
                _columnsTariffOptions.put("tariff_type", new TableInfo.Column("tariff_type", "TEXT", false, 0, null, 1));
                _columnsTariffOptions.put("option_name", new TableInfo.Column("option_name", "TEXT", false, 0, null, 1));
                // tariff_id is expected as INTEGER here, not TEXT as in tariff, so the file has to
                // keep that type.
                _columnsTariffOptions.put("tariff_id", new TableInfo.Column("tariff_id", "INTEGER", true, 0, null, 1));
                _columnsTariffOptions.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysTariffOptions = new TableInfo("tariff_options", _columnsTariffOptions, new HashSet(0), new HashSet(0));
                TableInfo _existingTariffOptions = TableInfo.read(_db, "tariff_options");
                if (!_foreignKeysTariffOptions.equals(_existingTariffOptions)) {
                    return new RoomOpenHelper.ValidationResult(false, "tariff_options(kg.nambaway.client.data.model.tariff.TariffOption).\n Expected:\n" + _foreignKeysTariffOptions + "\n Found:\n" + _existingTariffOptions);
                }
                // Seven columns, all required TEXT except id.
                HashMap<String, TableInfo.Column> _columnsTariffGroup = new HashMap<>(7);
                _columnsTariffGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTariffGroup.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 0, null, 1));
                _columnsTariffGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTariffGroup.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
                _columnsTariffGroup.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsTariffGroup.put("parent_id", new TableInfo.Column("parent_id", "TEXT", true, 0, null, 1));
                _columnsTariffGroup.put("child_group", new TableInfo.Column("child_group", "TEXT", true, 0, null, 1));
                TableInfo _foreignKeysTariffGroup = new TableInfo("tariff_group", _columnsTariffGroup, new HashSet(0), new HashSet(0));
                TableInfo _existingTariffGroup = TableInfo.read(_db, "tariff_group");
                if (!_foreignKeysTariffGroup.equals(_existingTariffGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "tariff_group(kg.nambaway.client.data.model.tariff.TariffGroup).\n Expected:\n" + _foreignKeysTariffGroup + "\n Found:\n" + _existingTariffGroup);
                }
                // 14 entries matching the trip CREATE statement; car_id is the only nullable one.
                HashMap<String, TableInfo.Column> _columnsTrip = new HashMap<>(14);
                _columnsTrip.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTrip.put("trip_id", new TableInfo.Column("trip_id", "TEXT", true, 0, null, 1));
                _columnsTrip.put("trip_number", new TableInfo.Column("trip_number", "TEXT", true, 0, null, 1));
                _columnsTrip.put("departure_time", new TableInfo.Column("departure_time", "INTEGER", true, 0, null, 1));
                _columnsTrip.put("total_count_of_seats", new TableInfo.Column("total_count_of_seats", "INTEGER", true, 0, null, 1));
                _columnsTrip.put("status_id", new TableInfo.Column("status_id", "TEXT", true, 0, null, 1));
                _columnsTrip.put("car_id", new TableInfo.Column("car_id", "TEXT", false, 0, null, 1));
                _columnsTrip.put("car_name", new TableInfo.Column("car_name", "TEXT", true, 0, null, 1));
                _columnsTrip.put("car_gos_number", new TableInfo.Column("car_gos_number", "TEXT", true, 0, null, 1));
                _columnsTrip.put("car_color", new TableInfo.Column("car_color", "TEXT", true, 0, null, 1));
                _columnsTrip.put("car_photo", new TableInfo.Column("car_photo", "TEXT", true, 0, null, 1));
                _columnsTrip.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
                _columnsTrip.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsTrip.put("occupied_seats", new TableInfo.Column("occupied_seats", "INTEGER", true, 0, null, 1));
                // trip is the only table that expects an index. The name, the unique flag true and
                // the single column trip_id must all match index_trip_trip_id, so a non-unique
                // index with the same name would fail validation.
                HashSet<TableInfo.Index> _indicesTrip = new HashSet<>(1);
                _indicesTrip.add(new TableInfo.Index("index_trip_trip_id", true, Arrays.asList("trip_id")));
                // The index set goes in as the fourth argument, while the foreign key set stays
                // empty because trip is the parent side.
                TableInfo _foreignKeysTrip = new TableInfo("trip", _columnsTrip, new HashSet(0), _indicesTrip);
                TableInfo _existingTrip = TableInfo.read(_db, "trip");
                if (!_foreignKeysTrip.equals(_existingTrip)) {
                    return new RoomOpenHelper.ValidationResult(false, "trip(kg.nambaway.client.data.model.trip.Trip).\n Expected:\n" + _foreignKeysTrip + "\n Found:\n" + _existingTrip);
                }
                // 17 entries; every trip_point column is required, lat and lon included, unlike
                // the nullable coordinates in address.
                HashMap<String, TableInfo.Column> _columnsTripPoint = new HashMap<>(17);
                _columnsTripPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTripPoint.put("point_id", new TableInfo.Column("point_id", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("trip", new TableInfo.Column("trip", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("position_id", new TableInfo.Column("position_id", "INTEGER", true, 0, null, 1));
                _columnsTripPoint.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("house", new TableInfo.Column("house", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("housing", new TableInfo.Column("housing", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("porch", new TableInfo.Column("porch", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("apt", new TableInfo.Column("apt", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("lon", new TableInfo.Column("lon", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("arrival", new TableInfo.Column("arrival", "INTEGER", true, 0, null, 1));
                _columnsTripPoint.put("departure", new TableInfo.Column("departure", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTripPoint = new HashSet<>(1);
                // ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the child columns and the parent columns: here trip_point.trip
                // references trip.trip_id with CASCADE on delete and NO ACTION on update, as in
                // the CREATE statement.
                _foreignKeysTripPoint.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION", Arrays.asList("trip"), Arrays.asList("trip_id")));
                // _foreignKeysTripPoint already holds the key set, so the full expected table
                // takes the suffixed name.
                TableInfo _foreignKeysTripPoint2 = new TableInfo("trip_point", _columnsTripPoint, _foreignKeysTripPoint, new HashSet(0));
                TableInfo _existingTripPoint = TableInfo.read(_db, "trip_point");
                if (!_foreignKeysTripPoint2.equals(_existingTripPoint)) {
                    return new RoomOpenHelper.ValidationResult(false, "trip_point(kg.nambaway.client.data.model.trip.TripPoint).\n Expected:\n" + _foreignKeysTripPoint2 + "\n Found:\n" + _existingTripPoint);
                }
                // Nine entries; point_start and point_end are the nullable ones.
                HashMap<String, TableInfo.Column> _columnsTripSegment = new HashMap<>(9);
                _columnsTripSegment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTripSegment.put("trip", new TableInfo.Column("trip", "TEXT", true, 0, null, 1));
                _columnsTripSegment.put("segment_id", new TableInfo.Column("segment_id", "TEXT", true, 0, null, 1));
                _columnsTripSegment.put("point_start", new TableInfo.Column("point_start", "TEXT", false, 0, null, 1));
                _columnsTripSegment.put("point_end", new TableInfo.Column("point_end", "TEXT", false, 0, null, 1));
                _columnsTripSegment.put("segment_cost", new TableInfo.Column("segment_cost", "REAL", true, 0, null, 1));
                _columnsTripSegment.put("busy_seats", new TableInfo.Column("busy_seats", "TEXT", true, 0, null, 1));
                _columnsTripSegment.put("label_start", new TableInfo.Column("label_start", "TEXT", true, 0, null, 1));
                _columnsTripSegment.put("label_end", new TableInfo.Column("label_end", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTripSegment = new HashSet<>(1);
                // The same cascade rule as trip_point, now required on trip_segment.trip.
                _foreignKeysTripSegment.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION", Arrays.asList("trip"), Arrays.asList("trip_id")));
                TableInfo _foreignKeysTripSegment2 = new TableInfo("trip_segment", _columnsTripSegment, _foreignKeysTripSegment, new HashSet(0));
                TableInfo _existingTripSegment = TableInfo.read(_db, "trip_segment");
                if (!_foreignKeysTripSegment2.equals(_existingTripSegment)) {
                    return new RoomOpenHelper.ValidationResult(false, "trip_segment(kg.nambaway.client.data.model.trip.Segment).\n Expected:\n" + _foreignKeysTripSegment2 + "\n Found:\n" + _existingTripSegment);
                }
                // Two entries, id and type_screen.
                HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<>(2);
                _columnsAppConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppConfig.put("type_screen", new TableInfo.Column("type_screen", "TEXT", true, 0, null, 1));
                TableInfo _foreignKeysAppConfig = new TableInfo("app_config", _columnsAppConfig, new HashSet(0), new HashSet(0));
                TableInfo _existingAppConfig = TableInfo.read(_db, "app_config");
                if (!_foreignKeysAppConfig.equals(_existingAppConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_config(kg.nambaway.client.data.model.tenant.config.ScreenConfig).\n Expected:\n" + _foreignKeysAppConfig + "\n Found:\n" + _existingAppConfig);
                }
                // Five entries; type and view may be null.
                HashMap<String, TableInfo.Column> _columnsAppConfigBlock = new HashMap<>(5);
                _columnsAppConfigBlock.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppConfigBlock.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 0, null, 1));
                _columnsAppConfigBlock.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsAppConfigBlock.put("view", new TableInfo.Column("view", "TEXT", false, 0, null, 1));
                _columnsAppConfigBlock.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysAppConfigBlock = new TableInfo("app_config_block", _columnsAppConfigBlock, new HashSet(0), new HashSet(0));
                TableInfo _existingAppConfigBlock = TableInfo.read(_db, "app_config_block");
                if (!_foreignKeysAppConfigBlock.equals(_existingAppConfigBlock)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_config_block(kg.nambaway.client.data.model.tenant.config.ScreenBlock).\n Expected:\n" + _foreignKeysAppConfigBlock + "\n Found:\n" + _existingAppConfigBlock);
                }
                // Seven entries; tariff_id and provider_id may be null.
                HashMap<String, TableInfo.Column> _columnsAppConfigCity = new HashMap<>(7);
                _columnsAppConfigCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppConfigCity.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 0, null, 1));
                _columnsAppConfigCity.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, 1));
                _columnsAppConfigCity.put("tariff_id", new TableInfo.Column("tariff_id", "TEXT", false, 0, null, 1));
                _columnsAppConfigCity.put("tariff_name", new TableInfo.Column("tariff_name", "TEXT", true, 0, null, 1));
                _columnsAppConfigCity.put("provider_id", new TableInfo.Column("provider_id", "TEXT", false, 0, null, 1));
                _columnsAppConfigCity.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysAppConfigCity = new TableInfo("app_config_city", _columnsAppConfigCity, new HashSet(0), new HashSet(0));
                TableInfo _existingAppConfigCity = TableInfo.read(_db, "app_config_city");
                if (!_foreignKeysAppConfigCity.equals(_existingAppConfigCity)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_config_city(kg.nambaway.client.data.model.tenant.config.ScreenCity).\n Expected:\n" + _foreignKeysAppConfigCity + "\n Found:\n" + _existingAppConfigCity);
                }
                // Nine entries for the last table checked.
                HashMap<String, TableInfo.Column> _columnsShopNews = new HashMap<>(9);
                _columnsShopNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsShopNews.put("news_id", new TableInfo.Column("news_id", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("is_fake", new TableInfo.Column("is_fake", "INTEGER", true, 0, null, 1));
                _columnsShopNews.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                TableInfo _foreignKeysShopNews = new TableInfo("shop_news", _columnsShopNews, new HashSet(0), new HashSet(0));
                TableInfo _existingShopNews = TableInfo.read(_db, "shop_news");
                // Here the test is reversed: a match returns the method's only successful result,
                // which is reached only after all 28 earlier tables have matched.
                if (_foreignKeysShopNews.equals(_existingShopNews)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A failure here names shop_news alone, since every earlier table has already
                // passed.
                return new RoomOpenHelper.ValidationResult(false, "shop_news(kg.nambaway.client.data.model.shop.News).\n Expected:\n" + _foreignKeysShopNews + "\n Found:\n" + _existingShopNews);
            }
        }, "0ea85408f719688ce692a46d0a49e6ce", "8cb686ba16fcbba51d7e0a2c79012ea0");
        // The context and the name both come from the configuration passed in and reach the
        // helper factory unchanged.
        Context context = configuration.context;
        String str = configuration.name;
        // A null context never reaches the helper factory; the method throws instead.
        if (context != null) {
            // the configured factory builds the helper
            SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
            // The callback is _openCallback, so the helper this factory builds sends create,
            // upgrade and open events through the delegate above. A null name from the
            // configuration is passed on unchanged, which for SQLite open helpers means an
            // in-memory database.
            return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(_openCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // kg.nambaway.client.data.storage.AppDatabase
    public OrderDao getOrderDao() {
        // The field is read once into this local inside the lock, so the return after the block
        // does not read the volatile field again.
        OrderDao orderDao;
        if (this._orderDao != null) {
            return this._orderDao;
        }
        // All five getters lock on this same object, so a first-time build of one DAO briefly
        // blocks the first-time build of another.
        synchronized (this) {
            if (this._orderDao == null) {
                this._orderDao = new OrderDao_Impl(this);
            }
            orderDao = this._orderDao;
        }
        return orderDao;
    }

    @Override // kg.nambaway.client.data.storage.AppDatabase
    public ProfileDao getProfileDao() {
        ProfileDao profileDao;
        if (this._profileDao != null) {
            return this._profileDao;
        }
        synchronized (this) {
            if (this._profileDao == null) {
                this._profileDao = new ProfileDao_Impl(this);
            }
            profileDao = this._profileDao;
        }
        return profileDao;
    }

    @Override // kg.nambaway.client.data.storage.AppDatabase
    public ShopDao getShopDao() {
        ShopDao shopDao;
        if (this._shopDao != null) {
            return this._shopDao;
        }
        synchronized (this) {
            if (this._shopDao == null) {
                this._shopDao = new ShopDao_Impl(this);
            }
            shopDao = this._shopDao;
        }
        return shopDao;
    }

    @Override // kg.nambaway.client.data.storage.AppDatabase
    public TenantDao getTenantDao() {
        TenantDao tenantDao;
        if (this._tenantDao != null) {
            return this._tenantDao;
        }
        synchronized (this) {
            if (this._tenantDao == null) {
                this._tenantDao = new TenantDao_Impl(this);
            }
            tenantDao = this._tenantDao;
        }
        return tenantDao;
    }

    @Override // kg.nambaway.client.data.storage.AppDatabase
    public TripDao getTripDao() {
        TripDao tripDao;
        if (this._tripDao != null) {
            return this._tripDao;
        }
        synchronized (this) {
            if (this._tripDao == null) {
                this._tripDao = new TripDao_Impl(this);
            }
            tripDao = this._tripDao;
        }
        return tripDao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The 29 names here match the tables in createAllTables; a table missing from this list
        // would never notify observers of its changes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "product_additive", "address", "bonus_data", "car_model", "shop_cart", "city", "country", "orders", "passengers", "payment", "profile", "product", "product_images", "product_type", "shop_provider", "shop_provider_address", "referral_code", "shop_section", "shop_specialization", "tariff", "tariff_options", "tariff_group", "trip", "trip_point", "trip_segment", "app_config", "app_config_block", "app_config_city", "shop_news");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // Set to true here, which selects deferring foreign key checks inside the transaction.
        boolean _supportsDeferForeignKeys = true;
        try {
            if (!_supportsDeferForeignKeys) {
                db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // The transaction is begun through the base class, so Room's own transaction
            // bookkeeping covers it.
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // defer_foreign_keys postpones foreign key checks until commit and switches itself
                // off when the transaction ends, so the order of the DELETEs below cannot fail
                // halfway on a child row that still points at a deleted trip.
                db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // DELETE leaves each table's AUTOINCREMENT counter in sqlite_sequence untouched, so
            // ids keep rising after a clear instead of starting again at 1.
            db.execSQL("DELETE FROM `product_additive`");
            db.execSQL("DELETE FROM `address`");
            db.execSQL("DELETE FROM `bonus_data`");
            db.execSQL("DELETE FROM `car_model`");
            db.execSQL("DELETE FROM `shop_cart`");
            db.execSQL("DELETE FROM `city`");
            db.execSQL("DELETE FROM `country`");
            db.execSQL("DELETE FROM `orders`");
            db.execSQL("DELETE FROM `passengers`");
            db.execSQL("DELETE FROM `payment`");
            db.execSQL("DELETE FROM `profile`");
            db.execSQL("DELETE FROM `product`");
            db.execSQL("DELETE FROM `product_images`");
            db.execSQL("DELETE FROM `product_type`");
            db.execSQL("DELETE FROM `shop_provider`");
            db.execSQL("DELETE FROM `shop_provider_address`");
            db.execSQL("DELETE FROM `referral_code`");
            db.execSQL("DELETE FROM `shop_section`");
            db.execSQL("DELETE FROM `shop_specialization`");
            db.execSQL("DELETE FROM `tariff`");
            db.execSQL("DELETE FROM `tariff_options`");
            db.execSQL("DELETE FROM `tariff_group`");
            // With foreign keys on, deleting trip cascades to trip_point and trip_segment, so the
            // two DELETEs that follow remove only rows the cascade did not reach.
            db.execSQL("DELETE FROM `trip`");
            db.execSQL("DELETE FROM `trip_point`");
            db.execSQL("DELETE FROM `trip_segment`");
            db.execSQL("DELETE FROM `app_config`");
            db.execSQL("DELETE FROM `app_config_block`");
            db.execSQL("DELETE FROM `app_config_city`");
            db.execSQL("DELETE FROM `shop_news`");
            // If any DELETE throws, this line is skipped and endTransaction rolls everything back,
            // so no table is left half-cleared.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so the transaction is closed whether the deletes
            // succeeded or not.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A FULL checkpoint copies the write-ahead log back into the main file. The returned
            // cursor is closed at once because only the side effect is needed. Since it sits in
            // finally, it runs even after a rollback.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while the connection is
            // still in one, for example when clearAllTables runs inside an outer transaction;
            // otherwise VACUUM rebuilds the file to release the space the deletes freed.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ShopDao.class, ShopDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TenantDao.class, TenantDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TripDao.class, TripDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Room 2.3.0, the version served here, has no auto-migrations, so this class declares neither
    // getRequiredAutoMigrationSpecs nor getAutoMigrations.
}
