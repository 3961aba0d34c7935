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

import u.w.n;
import u.w.r;
import u.w.u_2;
import u.y.a.b;
import u.y.a.c;
import u.y.a.g.f;
import u.y.a.g.g;

/**
 * Implementation of AppDatabase over 29 tables. It holds the schema text, the check of an opened
 * file against that schema, and one lazily built DAO per DAO type. Any table added or changed has
 * to be edited in five places here: createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a thread that sees a non-null DAO through the unlocked fast path in the getters
     * also sees it fully constructed. Each field is written once under the lock and never reset to
     * null in this class.
     */
    private volatile OrderDao _orderDao;
    private volatile ProfileDao _profileDao;
    private volatile ShopDao _shopDao;
    private volatile TenantDao _tenantDao;
    private volatile TripDao _tripDao;

    @Override
    public c createOpenHelper(u.w.c configuration) {
        // The first string passed after this callback, at its closing brace, is the same literal
        // that createAllTables writes into room_master_table. The two are kept identical, so a
        // schema change means replacing both together.
        u_2 _openCallback = new u_2(configuration, new u_2.a(13) {
            // Creates every table on an empty file. Every statement uses IF NOT EXISTS, so running
            // it against a file that already has some of the tables leaves those tables and their
            // rows as they are, without error.
            @Override
            public void createAllTables(b _db) {
                // Column order, types and NOT NULL flags here must match the column maps in
                // onValidateSchema one for one. A column changed in only one place makes
                // validation fail for that table.
                _db.g("CREATE TABLE IF NOT EXISTS `product_additive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `additive_id` TEXT NOT NULL, `name` TEXT NOT NULL, `cost` TEXT NOT NULL, `section_id` TEXT, `product_id` TEXT, `type_id` TEXT, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `use_type` TEXT NOT NULL, `type` TEXT NOT NULL, `hash` TEXT NOT NULL, `apt` TEXT NOT NULL, `gps_address` INTEGER NOT NULL, `empty_address` INTEGER NOT NULL, `intercom` INTEGER NOT NULL, `floor` TEXT NOT NULL, `responsible_phone` TEXT NOT NULL, `refinement` TEXT NOT NULL, `label` TEXT NOT NULL, `city` TEXT NOT NULL, `street` TEXT NOT NULL, `house` TEXT NOT NULL, `housing` TEXT NOT NULL, `porch` TEXT NOT NULL, `lat` TEXT, `lon` TEXT, `comment` TEXT NOT NULL, `is_checked` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `bonus_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_id` TEXT NOT NULL, `payment_method` TEXT NOT NULL, `max_payment_type` TEXT, `max_payment` TEXT)");
                _db.g("CREATE TABLE IF NOT EXISTS `car_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT, `model` TEXT, `brand_id` TEXT, `model_id` TEXT, `checked` INTEGER NOT NULL, `tariff_id` TEXT, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `shop_cart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT NOT NULL, `section_id` TEXT NOT NULL, `type_id` TEXT NOT NULL, `productName` TEXT, `typeName` TEXT, `additive_ids` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `price` TEXT NOT NULL, `shop_provider` TEXT, `tariff_id` TEXT, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT NOT NULL, `city_name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `currency` TEXT NOT NULL, `phone` TEXT NOT NULL, `polygon` TEXT NOT NULL)");
                // country lists country_code before id. Column order in the CREATE statement fixes
                // the physical layout of existing files; the validation map is keyed by name, so
                // order does not matter there.
                _db.g("CREATE TABLE IF NOT EXISTS `country` (`country_code` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_id` INTEGER NOT NULL, `phone_mask` TEXT, `name_english` TEXT, `desc_english` TEXT, `name_russian` TEXT, `desc_russian` TEXT)");
                _db.g("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT NOT NULL, `order_number` TEXT NOT NULL, `tariff_id` TEXT NOT NULL, `status` TEXT NOT NULL, `status_label` TEXT NOT NULL, `driver` TEXT NOT NULL, `photo` TEXT NOT NULL, `car` TEXT NOT NULL, `cost` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `order_time` TEXT NOT NULL, `review` TEXT NOT NULL, `stars` INTEGER NOT NULL, `comment` TEXT NOT NULL, `detail_cost` TEXT, `fix_cost` TEXT, `status_id` TEXT, `payment_type` TEXT, `pan` TEXT, `route` TEXT, `uuid` TEXT, `company_id` TEXT, `status_description` TEXT, `provider_address_id` TEXT, `order_type` TEXT, `delivery_cost` REAL NOT NULL, `delivery_type` TEXT, `tariff_name` TEXT, `summary_cost` TEXT, `bonus` TEXT NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `passengers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT NOT NULL, `phone` TEXT NOT NULL, `last_name` TEXT NOT NULL, `second_name` TEXT NOT NULL, `order_id` TEXT NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `payment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_id` TEXT NOT NULL, `payment_type` TEXT NOT NULL, `balance` TEXT NOT NULL, `description` TEXT NOT NULL, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_id` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `patronymic` TEXT NOT NULL, `birth` TEXT NOT NULL, `photo` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `phone_mask` TEXT NOT NULL, `country` TEXT NOT NULL, `country_code` TEXT NOT NULL, `city_id` TEXT NOT NULL, `balance_value` TEXT NOT NULL, `credit_limit` TEXT NOT NULL, `balance_currency` TEXT NOT NULL, `bonus_value` TEXT NOT NULL, `payment_type` TEXT NOT NULL, `pan` TEXT NOT NULL, `company` TEXT NOT NULL, `authorized` INTEGER NOT NULL, `color_id` INTEGER NOT NULL, `theme_id` INTEGER NOT NULL, `tenant_id` TEXT NOT NULL, `map` INTEGER NOT NULL, `payment_bonus` INTEGER NOT NULL, `bonus_id` INTEGER NOT NULL, `bonus_uds_state` INTEGER NOT NULL, `first_sign` INTEGER NOT NULL, `inaccuracy` INTEGER NOT NULL, `client_type` TEXT NOT NULL, `calendar` INTEGER NOT NULL, `api_key` TEXT NOT NULL, `app_id` TEXT NOT NULL, `android_url` TEXT NOT NULL, `ios_url` TEXT NOT NULL, `language` TEXT NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `badge_id` TEXT, `badge` TEXT, `type_name` TEXT, `type_cost` TEXT, `type_cost_discount` TEXT, `type_description` TEXT, `photo` TEXT NOT NULL, `options` TEXT, `price` TEXT, `count` INTEGER NOT NULL, `section_id` TEXT, `provider_id` TEXT, `is_fake` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `product_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT, `section_id` TEXT, `url` TEXT NOT NULL, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `product_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_id` TEXT NOT NULL, `name` TEXT NOT NULL, `cost` TEXT NOT NULL, `cost_discount` TEXT, `description` TEXT NOT NULL, `product_id` TEXT, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `shop_provider` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` TEXT NOT NULL, `logo` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `average_cooking_time` TEXT NOT NULL, `average_delivery_time` TEXT NOT NULL, `delivery_type` TEXT NOT NULL, `cutlery_cost` TEXT NOT NULL, `add_cutlery` TEXT NOT NULL, `allow_preorder` INTEGER NOT NULL, `min_order_sum` TEXT NOT NULL, `sort` INTEGER NOT NULL)");
                // The only table keyed by a TEXT column instead of an AUTOINCREMENT id. Inserting
                // a second row with an address_id already present is a primary key conflict, not a
                // new row.
                _db.g("CREATE TABLE IF NOT EXISTS `shop_provider_address` (`provider_id` TEXT NOT NULL, `address_id` TEXT NOT NULL, `is_working_now` INTEGER NOT NULL, `period` TEXT NOT NULL, `sort` INTEGER NOT NULL, `label` TEXT NOT NULL, `city` TEXT NOT NULL, `street` TEXT NOT NULL, `house` TEXT NOT NULL, `housing` TEXT NOT NULL, `porch` TEXT NOT NULL, `lat` TEXT, `lon` TEXT, `comment` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, PRIMARY KEY(`address_id`))");
                _db.g("CREATE TABLE IF NOT EXISTS `referral_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT NOT NULL, `referral_id` TEXT NOT NULL, `content` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `code` TEXT NOT NULL, `is_active` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `shop_section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` TEXT NOT NULL, `provider_id` TEXT, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `product_count` INTEGER NOT NULL, `is_fake` INTEGER NOT NULL, `is_checked` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `shop_specialization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `specialization_id` TEXT NOT NULL, `logo` TEXT NOT NULL, `name` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `is_fake` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `tariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `icon_mini` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `further_rates` TEXT NOT NULL, `planting_price` TEXT NOT NULL, `city_id` TEXT NOT NULL, `is_bonus` INTEGER NOT NULL, `client_types` TEXT NOT NULL, `client_companies` TEXT NOT NULL, `client_can_offer_price` INTEGER NOT NULL, `car_class_id` INTEGER NOT NULL, `tariff_group_id` TEXT NOT NULL, `position_id` TEXT NOT NULL, `min_pre_order_time` REAL NOT NULL, `provider_id` TEXT NOT NULL, `predv_price` TEXT, `summary_cost_no_discount` TEXT, `is_fix` INTEGER NOT NULL, `for_shop` INTEGER NOT NULL, `delivery_calculation_type` TEXT NOT NULL, `require_prepayment` INTEGER NOT NULL, `unit_price` REAL NOT NULL, `unit_title` TEXT NOT NULL, `unit_name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL)");
                // tariff_id here is declared INTEGER, while tariff.tariff_id is TEXT. No foreign
                // key ties the two tables, so nothing in the schema enforces a match between them.
                _db.g("CREATE TABLE IF NOT EXISTS `tariff_options` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `option_id_primary` TEXT, `option_id_secondary` TEXT, `price` TEXT, `max_quantity` INTEGER NOT NULL, `logo` TEXT, `selected_count` INTEGER NOT NULL, `tariff_type` TEXT, `option_name` TEXT, `tariff_id` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `tariff_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` TEXT NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `description` TEXT NOT NULL, `parent_id` TEXT NOT NULL, `child_group` TEXT NOT NULL)");
                // trip keeps its AUTOINCREMENT id as primary key. trip_id is the column the child
                // tables point at.
                _db.g("CREATE TABLE IF NOT EXISTS `trip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trip_id` TEXT NOT NULL, `trip_number` TEXT NOT NULL, `departure_time` INTEGER NOT NULL, `total_count_of_seats` INTEGER NOT NULL, `status_id` TEXT NOT NULL, `car_id` TEXT, `car_name` TEXT NOT NULL, `car_gos_number` TEXT NOT NULL, `car_color` TEXT NOT NULL, `car_photo` TEXT NOT NULL, `comment` TEXT NOT NULL, `currency` TEXT NOT NULL, `occupied_seats` INTEGER NOT NULL)");
                // SQLite accepts a foreign key only if the parent column is a primary key or has a
                // UNIQUE index. Without this index, writes to trip_point and trip_segment fail
                // with a foreign key mismatch error. Duplicate trip_id values in trip are rejected
                // by it.
                _db.g("CREATE UNIQUE INDEX IF NOT EXISTS `index_trip_trip_id` ON `trip` (`trip_id`)");
                _db.g("CREATE TABLE IF NOT EXISTS `trip_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` TEXT NOT NULL, `trip` TEXT NOT NULL, `position_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `city` TEXT NOT NULL, `city_id` TEXT NOT NULL, `street` TEXT NOT NULL, `house` TEXT NOT NULL, `housing` TEXT NOT NULL, `porch` TEXT NOT NULL, `apt` TEXT NOT NULL, `lat` TEXT NOT NULL, `lon` TEXT NOT NULL, `comment` TEXT NOT NULL, `arrival` INTEGER NOT NULL, `departure` INTEGER NOT NULL, FOREIGN KEY(`trip`) REFERENCES `trip`(`trip_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Same parent link and the same delete and update rules as trip_point, so deleting
                // a trip clears both its points and its segments.
                _db.g("CREATE TABLE IF NOT EXISTS `trip_segment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trip` TEXT NOT NULL, `segment_id` TEXT NOT NULL, `point_start` TEXT, `point_end` TEXT, `segment_cost` REAL NOT NULL, `busy_seats` TEXT NOT NULL, `label_start` TEXT NOT NULL, `label_end` TEXT NOT NULL, FOREIGN KEY(`trip`) REFERENCES `trip`(`trip_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.g("CREATE TABLE IF NOT EXISTS `app_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_screen` TEXT NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `app_config_block` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_id` INTEGER NOT NULL, `type` TEXT, `view` TEXT, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `app_config_city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_id` INTEGER NOT NULL, `city_id` TEXT NOT NULL, `tariff_id` TEXT, `tariff_name` TEXT NOT NULL, `provider_id` TEXT, `sort` INTEGER NOT NULL)");
                _db.g("CREATE TABLE IF NOT EXISTS `shop_news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news_id` TEXT NOT NULL, `date` TEXT NOT NULL, `title` TEXT NOT NULL, `logo` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `is_fake` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
                // Unquoted and outside the schema lists: this table is not dropped, cleared,
                // validated or passed to the invalidation tracker.
                _db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE against a fixed id means the table never holds more than one
                // row. Running it again overwrites that row instead of failing on the primary key.
                _db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ea85408f719688ce692a46d0a49e6ce')");
            }

            // Mirrors createAllTables in the same order. IF EXISTS lets it run on a file where
            // only some tables exist. trip is dropped before trip_point and trip_segment; with
            // foreign keys on, dropping trip first deletes its rows, and that cascades into the
            // two child tables before they are dropped themselves.
            @Override
            public void dropAllTables(b _db) {
                _db.g("DROP TABLE IF EXISTS `product_additive`");
                _db.g("DROP TABLE IF EXISTS `address`");
                _db.g("DROP TABLE IF EXISTS `bonus_data`");
                _db.g("DROP TABLE IF EXISTS `car_model`");
                _db.g("DROP TABLE IF EXISTS `shop_cart`");
                _db.g("DROP TABLE IF EXISTS `city`");
                _db.g("DROP TABLE IF EXISTS `country`");
                _db.g("DROP TABLE IF EXISTS `orders`");
                _db.g("DROP TABLE IF EXISTS `passengers`");
                _db.g("DROP TABLE IF EXISTS `payment`");
                _db.g("DROP TABLE IF EXISTS `profile`");
                _db.g("DROP TABLE IF EXISTS `product`");
                _db.g("DROP TABLE IF EXISTS `product_images`");
                _db.g("DROP TABLE IF EXISTS `product_type`");
                _db.g("DROP TABLE IF EXISTS `shop_provider`");
                _db.g("DROP TABLE IF EXISTS `shop_provider_address`");
                _db.g("DROP TABLE IF EXISTS `referral_code`");
                _db.g("DROP TABLE IF EXISTS `shop_section`");
                _db.g("DROP TABLE IF EXISTS `shop_specialization`");
                _db.g("DROP TABLE IF EXISTS `tariff`");
                _db.g("DROP TABLE IF EXISTS `tariff_options`");
                _db.g("DROP TABLE IF EXISTS `tariff_group`");
                _db.g("DROP TABLE IF EXISTS `trip`");
                _db.g("DROP TABLE IF EXISTS `trip_point`");
                _db.g("DROP TABLE IF EXISTS `trip_segment`");
                _db.g("DROP TABLE IF EXISTS `app_config`");
                _db.g("DROP TABLE IF EXISTS `app_config_block`");
                _db.g("DROP TABLE IF EXISTS `app_config_city`");
                _db.g("DROP TABLE IF EXISTS `shop_news`");
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // any registered callback ends in a NullPointerException
                    r.a callback = (r.a) AppDatabase_Impl.this.mCallbacks.get(0);
                    throw null;
                }
            }

            // Performs no schema work of its own. With a null or empty callback list it does
            // nothing.
            @Override
            public void onCreate(b _db) {
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // any registered callback ends in a NullPointerException
                    r.a callback = (r.a) AppDatabase_Impl.this.mCallbacks.get(0);
                    throw null;
                }
            }

            // Runs on every open, not only the first. Settings made here are per connection and
            // must be applied again each time.
            @Override
            public void onOpen(b _db) {
                AppDatabase_Impl.this.mDatabase = _db;
                // SQLite starts every connection with foreign key enforcement off. Without this
                // line the CASCADE rules on trip_point and trip_segment are ignored, and deleting
                // a trip leaves orphan rows behind.
                _db.g("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // any registered callback ends in a NullPointerException
                    r.a callback = (r.a) AppDatabase_Impl.this.mCallbacks.get(0);
                    throw null;
                }
            }

            // Drops every trigger whose name starts with room_fts_content_sync_ and leaves all
            // other triggers in place. If sqlite_master holds no triggers, the list stays empty
            // and nothing is dropped.
            @Override
            public void onPreMigrate(b _db) {
                // All names are read into memory first and dropped afterwards. This keeps the
                // schema changes out of the still-open read of sqlite_master.
                ArrayList<String> _triggerNames = new ArrayList<>();
                Cursor _cursor = _db.F("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _triggerNames.add(_cursor.getString(0));
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if reading a row throws,
                    // before any DROP runs.
                    _cursor.close();
                }
                int _size = _triggerNames.size();
                for (int _i = 0; _i < _size; _i++) {
                    String _triggerName = _triggerNames.get(_i);
                    // Prefix match only; a trigger named without this exact prefix is kept.
                    if (_triggerName.startsWith("room_fts_content_sync_")) {
                        _db.g("DROP TRIGGER IF EXISTS " + _triggerName);
                    }
                }
            }

            // Nothing runs after migration. The triggers removed in onPreMigrate are not recreated
            // here.
            @Override
            public void onPostMigrate(b _db) {
            }

            // Compares each table in the opened file with the expected description, in a fixed
            // order, and returns on the first table that differs. A success result comes only from
            // the last check, once all 29 tables have matched. The local names _foreignKeysX hold
            // whole table descriptions, not only foreign keys.
            @Override
            public u_2.b onValidateSchema(b _db) {
                // The capacity equals the number of columns put below. For example, 8 here matches
                // the 8 entries for product_additive. The maps for the other tables follow the
                // same rule.
                HashMap<String, u.w.b0.c.a> _columnsProductAdditive = new HashMap<>(8);
                // In every entry, the third argument is true exactly where the CREATE statement
                // says NOT NULL. The fourth argument is 1 only on the column declared PRIMARY KEY
                // and 0 on all others. Keep both in step with the DDL above.
                _columnsProductAdditive.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsProductAdditive.put("additive_id", new u.w.b0.c.a("additive_id", "TEXT", true, 0, null, 1));
                _columnsProductAdditive.put("name", new u.w.b0.c.a("name", "TEXT", true, 0, null, 1));
                _columnsProductAdditive.put("cost", new u.w.b0.c.a("cost", "TEXT", true, 0, null, 1));
                _columnsProductAdditive.put("section_id", new u.w.b0.c.a("section_id", "TEXT", false, 0, null, 1));
                _columnsProductAdditive.put("product_id", new u.w.b0.c.a("product_id", "TEXT", false, 0, null, 1));
                _columnsProductAdditive.put("type_id", new u.w.b0.c.a("type_id", "TEXT", false, 0, null, 1));
                _columnsProductAdditive.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                // The two empty sets stand for no foreign keys and no indices on this table. trip,
                // trip_point and trip_segment are the only tables that pass non-empty sets.
                u.w.b0.c _foreignKeysProductAdditive = new u.w.b0.c("product_additive", _columnsProductAdditive, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingProductAdditive = u.w.b0.c.a(_db, "product_additive");
                // The expected description is built from the maps above; the other one is read
                // from the open database for the same table name. Any difference in columns,
                // types, nullability, key position, foreign keys or indices fails the whole check.
                if (!_foreignKeysProductAdditive.equals(_existingProductAdditive)) {
                    // The message names the table, the model class mapped to it, and both
                    // descriptions, so a mismatch can be read off directly from the failure text.
                    return new u_2.b(false, "product_additive(kg.nambaway.client.data.model.shop.Additive).\n Expected:\n" + _foreignKeysProductAdditive + "\n Found:\n" + _existingProductAdditive);
                }
                // 23 columns for address, the widest table after profile (37), orders (31) and
                // tariff (30).
                HashMap<String, u.w.b0.c.a> _columnsAddress = new HashMap<>(23);
                _columnsAddress.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsAddress.put("position", new u.w.b0.c.a("position", "INTEGER", true, 0, null, 1));
                _columnsAddress.put("order_id", new u.w.b0.c.a("order_id", "INTEGER", true, 0, null, 1));
                _columnsAddress.put("use_type", new u.w.b0.c.a("use_type", "TEXT", true, 0, null, 1));
                _columnsAddress.put("type", new u.w.b0.c.a("type", "TEXT", true, 0, null, 1));
                _columnsAddress.put("hash", new u.w.b0.c.a("hash", "TEXT", true, 0, null, 1));
                _columnsAddress.put("apt", new u.w.b0.c.a("apt", "TEXT", true, 0, null, 1));
                _columnsAddress.put("gps_address", new u.w.b0.c.a("gps_address", "INTEGER", true, 0, null, 1));
                _columnsAddress.put("empty_address", new u.w.b0.c.a("empty_address", "INTEGER", true, 0, null, 1));
                _columnsAddress.put("intercom", new u.w.b0.c.a("intercom", "INTEGER", true, 0, null, 1));
                _columnsAddress.put("floor", new u.w.b0.c.a("floor", "TEXT", true, 0, null, 1));
                _columnsAddress.put("responsible_phone", new u.w.b0.c.a("responsible_phone", "TEXT", true, 0, null, 1));
                _columnsAddress.put("refinement", new u.w.b0.c.a("refinement", "TEXT", true, 0, null, 1));
                _columnsAddress.put("label", new u.w.b0.c.a("label", "TEXT", true, 0, null, 1));
                _columnsAddress.put("city", new u.w.b0.c.a("city", "TEXT", true, 0, null, 1));
                _columnsAddress.put("street", new u.w.b0.c.a("street", "TEXT", true, 0, null, 1));
                _columnsAddress.put("house", new u.w.b0.c.a("house", "TEXT", true, 0, null, 1));
                _columnsAddress.put("housing", new u.w.b0.c.a("housing", "TEXT", true, 0, null, 1));
                _columnsAddress.put("porch", new u.w.b0.c.a("porch", "TEXT", true, 0, null, 1));
                // lat and lon are nullable TEXT here and in shop_provider_address. In trip_point
                // the same names are NOT NULL, so the flags are per table and cannot be copied
                // across.
                _columnsAddress.put("lat", new u.w.b0.c.a("lat", "TEXT", false, 0, null, 1));
                _columnsAddress.put("lon", new u.w.b0.c.a("lon", "TEXT", false, 0, null, 1));
                _columnsAddress.put("comment", new u.w.b0.c.a("comment", "TEXT", true, 0, null, 1));
                _columnsAddress.put("is_checked", new u.w.b0.c.a("is_checked", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysAddress = new u.w.b0.c("address", _columnsAddress, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingAddress = u.w.b0.c.a(_db, "address");
                if (!_foreignKeysAddress.equals(_existingAddress)) {
                    return new u_2.b(false, "address(kg.nambaway.client.data.model.Address).\n Expected:\n" + _foreignKeysAddress + "\n Found:\n" + _existingAddress);
                }
                HashMap<String, u.w.b0.c.a> _columnsBonusData = new HashMap<>(5);
                _columnsBonusData.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsBonusData.put("tariff_id", new u.w.b0.c.a("tariff_id", "TEXT", true, 0, null, 1));
                _columnsBonusData.put("payment_method", new u.w.b0.c.a("payment_method", "TEXT", true, 0, null, 1));
                _columnsBonusData.put("max_payment_type", new u.w.b0.c.a("max_payment_type", "TEXT", false, 0, null, 1));
                _columnsBonusData.put("max_payment", new u.w.b0.c.a("max_payment", "TEXT", false, 0, null, 1));
                u.w.b0.c _foreignKeysBonusData = new u.w.b0.c("bonus_data", _columnsBonusData, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingBonusData = u.w.b0.c.a(_db, "bonus_data");
                if (!_foreignKeysBonusData.equals(_existingBonusData)) {
                    return new u_2.b(false, "bonus_data(kg.nambaway.client.data.model.tariff.BonusData).\n Expected:\n" + _foreignKeysBonusData + "\n Found:\n" + _existingBonusData);
                }
                HashMap<String, u.w.b0.c.a> _columnsCarModel = new HashMap<>(8);
                _columnsCarModel.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsCarModel.put("brand", new u.w.b0.c.a("brand", "TEXT", false, 0, null, 1));
                _columnsCarModel.put("model", new u.w.b0.c.a("model", "TEXT", false, 0, null, 1));
                _columnsCarModel.put("brand_id", new u.w.b0.c.a("brand_id", "TEXT", false, 0, null, 1));
                _columnsCarModel.put("model_id", new u.w.b0.c.a("model_id", "TEXT", false, 0, null, 1));
                _columnsCarModel.put("checked", new u.w.b0.c.a("checked", "INTEGER", true, 0, null, 1));
                _columnsCarModel.put("tariff_id", new u.w.b0.c.a("tariff_id", "TEXT", false, 0, null, 1));
                _columnsCarModel.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysCarModel = new u.w.b0.c("car_model", _columnsCarModel, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingCarModel = u.w.b0.c.a(_db, "car_model");
                if (!_foreignKeysCarModel.equals(_existingCarModel)) {
                    return new u_2.b(false, "car_model(kg.nambaway.client.data.model.CarModel).\n Expected:\n" + _foreignKeysCarModel + "\n Found:\n" + _existingCarModel);
                }
                // productName and typeName are camelCase, unlike every other column. The map keys
                // and names must match the DDL exactly, including case.
                HashMap<String, u.w.b0.c.a> _columnsShopCart = new HashMap<>(12);
                _columnsShopCart.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsShopCart.put("product_id", new u.w.b0.c.a("product_id", "TEXT", true, 0, null, 1));
                _columnsShopCart.put("section_id", new u.w.b0.c.a("section_id", "TEXT", true, 0, null, 1));
                _columnsShopCart.put("type_id", new u.w.b0.c.a("type_id", "TEXT", true, 0, null, 1));
                _columnsShopCart.put("productName", new u.w.b0.c.a("productName", "TEXT", false, 0, null, 1));
                _columnsShopCart.put("typeName", new u.w.b0.c.a("typeName", "TEXT", false, 0, null, 1));
                _columnsShopCart.put("additive_ids", new u.w.b0.c.a("additive_ids", "TEXT", true, 0, null, 1));
                _columnsShopCart.put("quantity", new u.w.b0.c.a("quantity", "INTEGER", true, 0, null, 1));
                _columnsShopCart.put("price", new u.w.b0.c.a("price", "TEXT", true, 0, null, 1));
                _columnsShopCart.put("shop_provider", new u.w.b0.c.a("shop_provider", "TEXT", false, 0, null, 1));
                _columnsShopCart.put("tariff_id", new u.w.b0.c.a("tariff_id", "TEXT", false, 0, null, 1));
                _columnsShopCart.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysShopCart = new u.w.b0.c("shop_cart", _columnsShopCart, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingShopCart = u.w.b0.c.a(_db, "shop_cart");
                if (!_foreignKeysShopCart.equals(_existingShopCart)) {
                    return new u_2.b(false, "shop_cart(kg.nambaway.client.data.model.shop.CartItem).\n Expected:\n" + _foreignKeysShopCart + "\n Found:\n" + _existingShopCart);
                }
                HashMap<String, u.w.b0.c.a> _columnsCity = new HashMap<>(8);
                _columnsCity.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsCity.put("city_id", new u.w.b0.c.a("city_id", "TEXT", true, 0, null, 1));
                _columnsCity.put("city_name", new u.w.b0.c.a("city_name", "TEXT", true, 0, null, 1));
                _columnsCity.put("lat", new u.w.b0.c.a("lat", "REAL", true, 0, null, 1));
                _columnsCity.put("lon", new u.w.b0.c.a("lon", "REAL", true, 0, null, 1));
                _columnsCity.put("currency", new u.w.b0.c.a("currency", "TEXT", true, 0, null, 1));
                _columnsCity.put("phone", new u.w.b0.c.a("phone", "TEXT", true, 0, null, 1));
                _columnsCity.put("polygon", new u.w.b0.c.a("polygon", "TEXT", true, 0, null, 1));
                u.w.b0.c _foreignKeysCity = new u.w.b0.c("city", _columnsCity, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingCity = u.w.b0.c.a(_db, "city");
                if (!_foreignKeysCity.equals(_existingCity)) {
                    return new u_2.b(false, "city(kg.nambaway.client.data.model.City).\n Expected:\n" + _foreignKeysCity + "\n Found:\n" + _existingCity);
                }
                HashMap<String, u.w.b0.c.a> _columnsCountry = new HashMap<>(8);
                // Put first to match the column order of the CREATE statement. A HashMap does not
                // keep order, so only the names and values matter for the comparison.
                _columnsCountry.put("country_code", new u.w.b0.c.a("country_code", "TEXT", true, 0, null, 1));
                _columnsCountry.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsCountry.put("country_id", new u.w.b0.c.a("country_id", "INTEGER", true, 0, null, 1));
                _columnsCountry.put("phone_mask", new u.w.b0.c.a("phone_mask", "TEXT", false, 0, null, 1));
                _columnsCountry.put("name_english", new u.w.b0.c.a("name_english", "TEXT", false, 0, null, 1));
                _columnsCountry.put("desc_english", new u.w.b0.c.a("desc_english", "TEXT", false, 0, null, 1));
                _columnsCountry.put("name_russian", new u.w.b0.c.a("name_russian", "TEXT", false, 0, null, 1));
                _columnsCountry.put("desc_russian", new u.w.b0.c.a("desc_russian", "TEXT", false, 0, null, 1));
                u.w.b0.c _foreignKeysCountry = new u.w.b0.c("country", _columnsCountry, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingCountry = u.w.b0.c.a(_db, "country");
                if (!_foreignKeysCountry.equals(_existingCountry)) {
                    return new u_2.b(false, "country(kg.nambaway.client.data.model.Country).\n Expected:\n" + _foreignKeysCountry + "\n Found:\n" + _existingCountry);
                }
                // 31 entries, one per column of orders in the CREATE statement.
                HashMap<String, u.w.b0.c.a> _columnsOrders = new HashMap<>(31);
                _columnsOrders.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsOrders.put("order_id", new u.w.b0.c.a("order_id", "TEXT", true, 0, null, 1));
                _columnsOrders.put("order_number", new u.w.b0.c.a("order_number", "TEXT", true, 0, null, 1));
                _columnsOrders.put("tariff_id", new u.w.b0.c.a("tariff_id", "TEXT", true, 0, null, 1));
                _columnsOrders.put("status", new u.w.b0.c.a("status", "TEXT", true, 0, null, 1));
                _columnsOrders.put("status_label", new u.w.b0.c.a("status_label", "TEXT", true, 0, null, 1));
                _columnsOrders.put("driver", new u.w.b0.c.a("driver", "TEXT", true, 0, null, 1));
                _columnsOrders.put("photo", new u.w.b0.c.a("photo", "TEXT", true, 0, null, 1));
                _columnsOrders.put("car", new u.w.b0.c.a("car", "TEXT", true, 0, null, 1));
                _columnsOrders.put("cost", new u.w.b0.c.a("cost", "TEXT", true, 0, null, 1));
                _columnsOrders.put("create_time", new u.w.b0.c.a("create_time", "INTEGER", true, 0, null, 1));
                _columnsOrders.put("order_time", new u.w.b0.c.a("order_time", "TEXT", true, 0, null, 1));
                _columnsOrders.put("review", new u.w.b0.c.a("review", "TEXT", true, 0, null, 1));
                _columnsOrders.put("stars", new u.w.b0.c.a("stars", "INTEGER", true, 0, null, 1));
                _columnsOrders.put("comment", new u.w.b0.c.a("comment", "TEXT", true, 0, null, 1));
                _columnsOrders.put("detail_cost", new u.w.b0.c.a("detail_cost", "TEXT", false, 0, null, 1));
                _columnsOrders.put("fix_cost", new u.w.b0.c.a("fix_cost", "TEXT", false, 0, null, 1));
                _columnsOrders.put("status_id", new u.w.b0.c.a("status_id", "TEXT", false, 0, null, 1));
                _columnsOrders.put("payment_type", new u.w.b0.c.a("payment_type", "TEXT", false, 0, null, 1));
                _columnsOrders.put("pan", new u.w.b0.c.a("pan", "TEXT", false, 0, null, 1));
                _columnsOrders.put("route", new u.w.b0.c.a("route", "TEXT", false, 0, null, 1));
                _columnsOrders.put("uuid", new u.w.b0.c.a("uuid", "TEXT", false, 0, null, 1));
                _columnsOrders.put("company_id", new u.w.b0.c.a("company_id", "TEXT", false, 0, null, 1));
                _columnsOrders.put("status_description", new u.w.b0.c.a("status_description", "TEXT", false, 0, null, 1));
                _columnsOrders.put("provider_address_id", new u.w.b0.c.a("provider_address_id", "TEXT", false, 0, null, 1));
                _columnsOrders.put("order_type", new u.w.b0.c.a("order_type", "TEXT", false, 0, null, 1));
                _columnsOrders.put("delivery_cost", new u.w.b0.c.a("delivery_cost", "REAL", true, 0, null, 1));
                _columnsOrders.put("delivery_type", new u.w.b0.c.a("delivery_type", "TEXT", false, 0, null, 1));
                _columnsOrders.put("tariff_name", new u.w.b0.c.a("tariff_name", "TEXT", false, 0, null, 1));
                _columnsOrders.put("summary_cost", new u.w.b0.c.a("summary_cost", "TEXT", false, 0, null, 1));
                _columnsOrders.put("bonus", new u.w.b0.c.a("bonus", "TEXT", true, 0, null, 1));
                u.w.b0.c _foreignKeysOrders = new u.w.b0.c("orders", _columnsOrders, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingOrders = u.w.b0.c.a(_db, "orders");
                if (!_foreignKeysOrders.equals(_existingOrders)) {
                    return new u_2.b(false, "orders(kg.nambaway.client.data.model.Order).\n Expected:\n" + _foreignKeysOrders + "\n Found:\n" + _existingOrders);
                }
                HashMap<String, u.w.b0.c.a> _columnsPassengers = new HashMap<>(6);
                _columnsPassengers.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsPassengers.put("first_name", new u.w.b0.c.a("first_name", "TEXT", true, 0, null, 1));
                _columnsPassengers.put("phone", new u.w.b0.c.a("phone", "TEXT", true, 0, null, 1));
                _columnsPassengers.put("last_name", new u.w.b0.c.a("last_name", "TEXT", true, 0, null, 1));
                _columnsPassengers.put("second_name", new u.w.b0.c.a("second_name", "TEXT", true, 0, null, 1));
                _columnsPassengers.put("order_id", new u.w.b0.c.a("order_id", "TEXT", true, 0, null, 1));
                u.w.b0.c _foreignKeysPassengers = new u.w.b0.c("passengers", _columnsPassengers, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingPassengers = u.w.b0.c.a(_db, "passengers");
                if (!_foreignKeysPassengers.equals(_existingPassengers)) {
                    return new u_2.b(false, "passengers(kg.nambaway.client.data.model.Passenger).\n Expected:\n" + _foreignKeysPassengers + "\n Found:\n" + _existingPassengers);
                }
                HashMap<String, u.w.b0.c.a> _columnsPayment = new HashMap<>(6);
                _columnsPayment.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsPayment.put("payment_id", new u.w.b0.c.a("payment_id", "TEXT", true, 0, null, 1));
                _columnsPayment.put("payment_type", new u.w.b0.c.a("payment_type", "TEXT", true, 0, null, 1));
                _columnsPayment.put("balance", new u.w.b0.c.a("balance", "TEXT", true, 0, null, 1));
                _columnsPayment.put("description", new u.w.b0.c.a("description", "TEXT", true, 0, null, 1));
                _columnsPayment.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysPayment = new u.w.b0.c("payment", _columnsPayment, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingPayment = u.w.b0.c.a(_db, "payment");
                if (!_foreignKeysPayment.equals(_existingPayment)) {
                    return new u_2.b(false, "payment(kg.nambaway.client.data.model.PaymentType).\n Expected:\n" + _foreignKeysPayment + "\n Found:\n" + _existingPayment);
                }
                // 37 entries, one per column of profile. Every one is NOT NULL except none, so
                // each third argument here is true.
                HashMap<String, u.w.b0.c.a> _columnsProfile = new HashMap<>(37);
                _columnsProfile.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsProfile.put("client_id", new u.w.b0.c.a("client_id", "TEXT", true, 0, null, 1));
                _columnsProfile.put("name", new u.w.b0.c.a("name", "TEXT", true, 0, null, 1));
                _columnsProfile.put("surname", new u.w.b0.c.a("surname", "TEXT", true, 0, null, 1));
                _columnsProfile.put("patronymic", new u.w.b0.c.a("patronymic", "TEXT", true, 0, null, 1));
                _columnsProfile.put("birth", new u.w.b0.c.a("birth", "TEXT", true, 0, null, 1));
                _columnsProfile.put("photo", new u.w.b0.c.a("photo", "TEXT", true, 0, null, 1));
                _columnsProfile.put("email", new u.w.b0.c.a("email", "TEXT", true, 0, null, 1));
                _columnsProfile.put("phone", new u.w.b0.c.a("phone", "TEXT", true, 0, null, 1));
                _columnsProfile.put("phone_mask", new u.w.b0.c.a("phone_mask", "TEXT", true, 0, null, 1));
                _columnsProfile.put("country", new u.w.b0.c.a("country", "TEXT", true, 0, null, 1));
                _columnsProfile.put("country_code", new u.w.b0.c.a("country_code", "TEXT", true, 0, null, 1));
                _columnsProfile.put("city_id", new u.w.b0.c.a("city_id", "TEXT", true, 0, null, 1));
                _columnsProfile.put("balance_value", new u.w.b0.c.a("balance_value", "TEXT", true, 0, null, 1));
                _columnsProfile.put("credit_limit", new u.w.b0.c.a("credit_limit", "TEXT", true, 0, null, 1));
                _columnsProfile.put("balance_currency", new u.w.b0.c.a("balance_currency", "TEXT", true, 0, null, 1));
                _columnsProfile.put("bonus_value", new u.w.b0.c.a("bonus_value", "TEXT", true, 0, null, 1));
                _columnsProfile.put("payment_type", new u.w.b0.c.a("payment_type", "TEXT", true, 0, null, 1));
                _columnsProfile.put("pan", new u.w.b0.c.a("pan", "TEXT", true, 0, null, 1));
                _columnsProfile.put("company", new u.w.b0.c.a("company", "TEXT", true, 0, null, 1));
                _columnsProfile.put("authorized", new u.w.b0.c.a("authorized", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("color_id", new u.w.b0.c.a("color_id", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("theme_id", new u.w.b0.c.a("theme_id", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("tenant_id", new u.w.b0.c.a("tenant_id", "TEXT", true, 0, null, 1));
                _columnsProfile.put("map", new u.w.b0.c.a("map", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("payment_bonus", new u.w.b0.c.a("payment_bonus", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("bonus_id", new u.w.b0.c.a("bonus_id", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("bonus_uds_state", new u.w.b0.c.a("bonus_uds_state", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("first_sign", new u.w.b0.c.a("first_sign", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("inaccuracy", new u.w.b0.c.a("inaccuracy", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("client_type", new u.w.b0.c.a("client_type", "TEXT", true, 0, null, 1));
                _columnsProfile.put("calendar", new u.w.b0.c.a("calendar", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("api_key", new u.w.b0.c.a("api_key", "TEXT", true, 0, null, 1));
                _columnsProfile.put("app_id", new u.w.b0.c.a("app_id", "TEXT", true, 0, null, 1));
                _columnsProfile.put("android_url", new u.w.b0.c.a("android_url", "TEXT", true, 0, null, 1));
                _columnsProfile.put("ios_url", new u.w.b0.c.a("ios_url", "TEXT", true, 0, null, 1));
                _columnsProfile.put("language", new u.w.b0.c.a("language", "TEXT", true, 0, null, 1));
                u.w.b0.c _foreignKeysProfile = new u.w.b0.c("profile", _columnsProfile, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingProfile = u.w.b0.c.a(_db, "profile");
                if (!_foreignKeysProfile.equals(_existingProfile)) {
                    return new u_2.b(false, "profile(kg.nambaway.client.data.model.Profile).\n Expected:\n" + _foreignKeysProfile + "\n Found:\n" + _existingProfile);
                }
                HashMap<String, u.w.b0.c.a> _columnsProduct = new HashMap<>(17);
                _columnsProduct.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsProduct.put("product_id", new u.w.b0.c.a("product_id", "TEXT", true, 0, null, 1));
                _columnsProduct.put("name", new u.w.b0.c.a("name", "TEXT", true, 0, null, 1));
                _columnsProduct.put("description", new u.w.b0.c.a("description", "TEXT", true, 0, null, 1));
                _columnsProduct.put("badge_id", new u.w.b0.c.a("badge_id", "TEXT", false, 0, null, 1));
                _columnsProduct.put("badge", new u.w.b0.c.a("badge", "TEXT", false, 0, null, 1));
                _columnsProduct.put("type_name", new u.w.b0.c.a("type_name", "TEXT", false, 0, null, 1));
                _columnsProduct.put("type_cost", new u.w.b0.c.a("type_cost", "TEXT", false, 0, null, 1));
                _columnsProduct.put("type_cost_discount", new u.w.b0.c.a("type_cost_discount", "TEXT", false, 0, null, 1));
                _columnsProduct.put("type_description", new u.w.b0.c.a("type_description", "TEXT", false, 0, null, 1));
                _columnsProduct.put("photo", new u.w.b0.c.a("photo", "TEXT", true, 0, null, 1));
                _columnsProduct.put("options", new u.w.b0.c.a("options", "TEXT", false, 0, null, 1));
                _columnsProduct.put("price", new u.w.b0.c.a("price", "TEXT", false, 0, null, 1));
                _columnsProduct.put("count", new u.w.b0.c.a("count", "INTEGER", true, 0, null, 1));
                _columnsProduct.put("section_id", new u.w.b0.c.a("section_id", "TEXT", false, 0, null, 1));
                _columnsProduct.put("provider_id", new u.w.b0.c.a("provider_id", "TEXT", false, 0, null, 1));
                _columnsProduct.put("is_fake", new u.w.b0.c.a("is_fake", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysProduct = new u.w.b0.c("product", _columnsProduct, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingProduct = u.w.b0.c.a(_db, "product");
                if (!_foreignKeysProduct.equals(_existingProduct)) {
                    return new u_2.b(false, "product(kg.nambaway.client.data.model.shop.Product).\n Expected:\n" + _foreignKeysProduct + "\n Found:\n" + _existingProduct);
                }
                HashMap<String, u.w.b0.c.a> _columnsProductImages = new HashMap<>(5);
                _columnsProductImages.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsProductImages.put("product_id", new u.w.b0.c.a("product_id", "TEXT", false, 0, null, 1));
                _columnsProductImages.put("section_id", new u.w.b0.c.a("section_id", "TEXT", false, 0, null, 1));
                _columnsProductImages.put("url", new u.w.b0.c.a("url", "TEXT", true, 0, null, 1));
                _columnsProductImages.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysProductImages = new u.w.b0.c("product_images", _columnsProductImages, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingProductImages = u.w.b0.c.a(_db, "product_images");
                if (!_foreignKeysProductImages.equals(_existingProductImages)) {
                    return new u_2.b(false, "product_images(kg.nambaway.client.data.model.shop.ProductPhoto).\n Expected:\n" + _foreignKeysProductImages + "\n Found:\n" + _existingProductImages);
                }
                HashMap<String, u.w.b0.c.a> _columnsProductType = new HashMap<>(8);
                _columnsProductType.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsProductType.put("type_id", new u.w.b0.c.a("type_id", "TEXT", true, 0, null, 1));
                _columnsProductType.put("name", new u.w.b0.c.a("name", "TEXT", true, 0, null, 1));
                _columnsProductType.put("cost", new u.w.b0.c.a("cost", "TEXT", true, 0, null, 1));
                _columnsProductType.put("cost_discount", new u.w.b0.c.a("cost_discount", "TEXT", false, 0, null, 1));
                _columnsProductType.put("description", new u.w.b0.c.a("description", "TEXT", true, 0, null, 1));
                _columnsProductType.put("product_id", new u.w.b0.c.a("product_id", "TEXT", false, 0, null, 1));
                _columnsProductType.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysProductType = new u.w.b0.c("product_type", _columnsProductType, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingProductType = u.w.b0.c.a(_db, "product_type");
                if (!_foreignKeysProductType.equals(_existingProductType)) {
                    return new u_2.b(false, "product_type(kg.nambaway.client.data.model.shop.ProductType).\n Expected:\n" + _foreignKeysProductType + "\n Found:\n" + _existingProductType);
                }
                HashMap<String, u.w.b0.c.a> _columnsShopProvider = new HashMap<>(13);
                _columnsShopProvider.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsShopProvider.put("provider_id", new u.w.b0.c.a("provider_id", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("logo", new u.w.b0.c.a("logo", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("name", new u.w.b0.c.a("name", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("description", new u.w.b0.c.a("description", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("average_cooking_time", new u.w.b0.c.a("average_cooking_time", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("average_delivery_time", new u.w.b0.c.a("average_delivery_time", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("delivery_type", new u.w.b0.c.a("delivery_type", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("cutlery_cost", new u.w.b0.c.a("cutlery_cost", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("add_cutlery", new u.w.b0.c.a("add_cutlery", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("allow_preorder", new u.w.b0.c.a("allow_preorder", "INTEGER", true, 0, null, 1));
                _columnsShopProvider.put("min_order_sum", new u.w.b0.c.a("min_order_sum", "TEXT", true, 0, null, 1));
                _columnsShopProvider.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysShopProvider = new u.w.b0.c("shop_provider", _columnsShopProvider, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingShopProvider = u.w.b0.c.a(_db, "shop_provider");
                if (!_foreignKeysShopProvider.equals(_existingShopProvider)) {
                    return new u_2.b(false, "shop_provider(kg.nambaway.client.data.model.shop.Provider).\n Expected:\n" + _foreignKeysShopProvider + "\n Found:\n" + _existingShopProvider);
                }
                // No id column here. The primary key flag of 1 sits on address_id, which is the
                // second entry, not the first.
                HashMap<String, u.w.b0.c.a> _columnsShopProviderAddress = new HashMap<>(15);
                _columnsShopProviderAddress.put("provider_id", new u.w.b0.c.a("provider_id", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("address_id", new u.w.b0.c.a("address_id", "TEXT", true, 1, null, 1));
                _columnsShopProviderAddress.put("is_working_now", new u.w.b0.c.a("is_working_now", "INTEGER", true, 0, null, 1));
                _columnsShopProviderAddress.put("period", new u.w.b0.c.a("period", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                _columnsShopProviderAddress.put("label", new u.w.b0.c.a("label", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("city", new u.w.b0.c.a("city", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("street", new u.w.b0.c.a("street", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("house", new u.w.b0.c.a("house", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("housing", new u.w.b0.c.a("housing", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("porch", new u.w.b0.c.a("porch", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("lat", new u.w.b0.c.a("lat", "TEXT", false, 0, null, 1));
                _columnsShopProviderAddress.put("lon", new u.w.b0.c.a("lon", "TEXT", false, 0, null, 1));
                _columnsShopProviderAddress.put("comment", new u.w.b0.c.a("comment", "TEXT", true, 0, null, 1));
                _columnsShopProviderAddress.put("is_checked", new u.w.b0.c.a("is_checked", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysShopProviderAddress = new u.w.b0.c("shop_provider_address", _columnsShopProviderAddress, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingShopProviderAddress = u.w.b0.c.a(_db, "shop_provider_address");
                if (!_foreignKeysShopProviderAddress.equals(_existingShopProviderAddress)) {
                    return new u_2.b(false, "shop_provider_address(kg.nambaway.client.data.model.shop.ProviderAddress).\n Expected:\n" + _foreignKeysShopProviderAddress + "\n Found:\n" + _existingShopProviderAddress);
                }
                HashMap<String, u.w.b0.c.a> _columnsReferralCode = new HashMap<>(8);
                _columnsReferralCode.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsReferralCode.put("city_id", new u.w.b0.c.a("city_id", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("referral_id", new u.w.b0.c.a("referral_id", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("content", new u.w.b0.c.a("content", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("title", new u.w.b0.c.a("title", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("text", new u.w.b0.c.a("text", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("code", new u.w.b0.c.a("code", "TEXT", true, 0, null, 1));
                _columnsReferralCode.put("is_active", new u.w.b0.c.a("is_active", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysReferralCode = new u.w.b0.c("referral_code", _columnsReferralCode, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingReferralCode = u.w.b0.c.a(_db, "referral_code");
                if (!_foreignKeysReferralCode.equals(_existingReferralCode)) {
                    return new u_2.b(false, "referral_code(kg.nambaway.client.data.model.tenant.Referral).\n Expected:\n" + _foreignKeysReferralCode + "\n Found:\n" + _existingReferralCode);
                }
                HashMap<String, u.w.b0.c.a> _columnsShopSection = new HashMap<>(9);
                _columnsShopSection.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsShopSection.put("section_id", new u.w.b0.c.a("section_id", "TEXT", true, 0, null, 1));
                _columnsShopSection.put("provider_id", new u.w.b0.c.a("provider_id", "TEXT", false, 0, null, 1));
                _columnsShopSection.put("name", new u.w.b0.c.a("name", "TEXT", true, 0, null, 1));
                _columnsShopSection.put("logo", new u.w.b0.c.a("logo", "TEXT", true, 0, null, 1));
                _columnsShopSection.put("product_count", new u.w.b0.c.a("product_count", "INTEGER", true, 0, null, 1));
                _columnsShopSection.put("is_fake", new u.w.b0.c.a("is_fake", "INTEGER", true, 0, null, 1));
                _columnsShopSection.put("is_checked", new u.w.b0.c.a("is_checked", "INTEGER", true, 0, null, 1));
                _columnsShopSection.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysShopSection = new u.w.b0.c("shop_section", _columnsShopSection, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingShopSection = u.w.b0.c.a(_db, "shop_section");
                if (!_foreignKeysShopSection.equals(_existingShopSection)) {
                    return new u_2.b(false, "shop_section(kg.nambaway.client.data.model.shop.Section).\n Expected:\n" + _foreignKeysShopSection + "\n Found:\n" + _existingShopSection);
                }
                HashMap<String, u.w.b0.c.a> _columnsShopSpecialization = new HashMap<>(7);
                _columnsShopSpecialization.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsShopSpecialization.put("specialization_id", new u.w.b0.c.a("specialization_id", "TEXT", true, 0, null, 1));
                _columnsShopSpecialization.put("logo", new u.w.b0.c.a("logo", "TEXT", true, 0, null, 1));
                _columnsShopSpecialization.put("name", new u.w.b0.c.a("name", "TEXT", true, 0, null, 1));
                _columnsShopSpecialization.put("is_checked", new u.w.b0.c.a("is_checked", "INTEGER", true, 0, null, 1));
                _columnsShopSpecialization.put("is_fake", new u.w.b0.c.a("is_fake", "INTEGER", true, 0, null, 1));
                _columnsShopSpecialization.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysShopSpecialization = new u.w.b0.c("shop_specialization", _columnsShopSpecialization, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingShopSpecialization = u.w.b0.c.a(_db, "shop_specialization");
                if (!_foreignKeysShopSpecialization.equals(_existingShopSpecialization)) {
                    return new u_2.b(false, "shop_specialization(kg.nambaway.client.data.model.shop.Specialization).\n Expected:\n" + _foreignKeysShopSpecialization + "\n Found:\n" + _existingShopSpecialization);
                }
                // 30 entries for tariff. min_pre_order_time and unit_price are REAL; all other
                // number columns are INTEGER.
                HashMap<String, u.w.b0.c.a> _columnsTariff = new HashMap<>(30);
                _columnsTariff.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsTariff.put("tariff_id", new u.w.b0.c.a("tariff_id", "TEXT", true, 0, null, 1));
                _columnsTariff.put("name", new u.w.b0.c.a("name", "TEXT", true, 0, null, 1));
                _columnsTariff.put("icon", new u.w.b0.c.a("icon", "TEXT", true, 0, null, 1));
                _columnsTariff.put("icon_mini", new u.w.b0.c.a("icon_mini", "TEXT", true, 0, null, 1));
                _columnsTariff.put("type", new u.w.b0.c.a("type", "TEXT", true, 0, null, 1));
                _columnsTariff.put("description", new u.w.b0.c.a("description", "TEXT", true, 0, null, 1));
                _columnsTariff.put("further_rates", new u.w.b0.c.a("further_rates", "TEXT", true, 0, null, 1));
                _columnsTariff.put("planting_price", new u.w.b0.c.a("planting_price", "TEXT", true, 0, null, 1));
                _columnsTariff.put("city_id", new u.w.b0.c.a("city_id", "TEXT", true, 0, null, 1));
                _columnsTariff.put("is_bonus", new u.w.b0.c.a("is_bonus", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("client_types", new u.w.b0.c.a("client_types", "TEXT", true, 0, null, 1));
                _columnsTariff.put("client_companies", new u.w.b0.c.a("client_companies", "TEXT", true, 0, null, 1));
                _columnsTariff.put("client_can_offer_price", new u.w.b0.c.a("client_can_offer_price", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("car_class_id", new u.w.b0.c.a("car_class_id", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("tariff_group_id", new u.w.b0.c.a("tariff_group_id", "TEXT", true, 0, null, 1));
                _columnsTariff.put("position_id", new u.w.b0.c.a("position_id", "TEXT", true, 0, null, 1));
                _columnsTariff.put("min_pre_order_time", new u.w.b0.c.a("min_pre_order_time", "REAL", true, 0, null, 1));
                _columnsTariff.put("provider_id", new u.w.b0.c.a("provider_id", "TEXT", true, 0, null, 1));
                _columnsTariff.put("predv_price", new u.w.b0.c.a("predv_price", "TEXT", false, 0, null, 1));
                _columnsTariff.put("summary_cost_no_discount", new u.w.b0.c.a("summary_cost_no_discount", "TEXT", false, 0, null, 1));
                _columnsTariff.put("is_fix", new u.w.b0.c.a("is_fix", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("for_shop", new u.w.b0.c.a("for_shop", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("delivery_calculation_type", new u.w.b0.c.a("delivery_calculation_type", "TEXT", true, 0, null, 1));
                _columnsTariff.put("require_prepayment", new u.w.b0.c.a("require_prepayment", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("unit_price", new u.w.b0.c.a("unit_price", "REAL", true, 0, null, 1));
                _columnsTariff.put("unit_title", new u.w.b0.c.a("unit_title", "TEXT", true, 0, null, 1));
                _columnsTariff.put("unit_name", new u.w.b0.c.a("unit_name", "TEXT", true, 0, null, 1));
                _columnsTariff.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                _columnsTariff.put("is_selected", new u.w.b0.c.a("is_selected", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysTariff = new u.w.b0.c("tariff", _columnsTariff, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingTariff = u.w.b0.c.a(_db, "tariff");
                if (!_foreignKeysTariff.equals(_existingTariff)) {
                    return new u_2.b(false, "tariff(kg.nambaway.client.data.model.tariff.Tariff).\n Expected:\n" + _foreignKeysTariff + "\n Found:\n" + _existingTariff);
                }
                HashMap<String, u.w.b0.c.a> _columnsTariffOptions = new HashMap<>(11);
                _columnsTariffOptions.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsTariffOptions.put("option_id_primary", new u.w.b0.c.a("option_id_primary", "TEXT", false, 0, null, 1));
                _columnsTariffOptions.put("option_id_secondary", new u.w.b0.c.a("option_id_secondary", "TEXT", false, 0, null, 1));
                _columnsTariffOptions.put("price", new u.w.b0.c.a("price", "TEXT", false, 0, null, 1));
                _columnsTariffOptions.put("max_quantity", new u.w.b0.c.a("max_quantity", "INTEGER", true, 0, null, 1));
                _columnsTariffOptions.put("logo", new u.w.b0.c.a("logo", "TEXT", false, 0, null, 1));
                _columnsTariffOptions.put("selected_count", new u.w.b0.c.a("selected_count", "INTEGER", true, 0, null, 1));
                _columnsTariffOptions.put("tariff_type", new u.w.b0.c.a("tariff_type", "TEXT", false, 0, null, 1));
                _columnsTariffOptions.put("option_name", new u.w.b0.c.a("option_name", "TEXT", false, 0, null, 1));
                // INTEGER, as in the tariff_options DDL. It differs from the TEXT type used by
                // tariff_id in tariff, bonus_data, car_model, shop_cart and app_config_city.
                _columnsTariffOptions.put("tariff_id", new u.w.b0.c.a("tariff_id", "INTEGER", true, 0, null, 1));
                _columnsTariffOptions.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysTariffOptions = new u.w.b0.c("tariff_options", _columnsTariffOptions, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingTariffOptions = u.w.b0.c.a(_db, "tariff_options");
                if (!_foreignKeysTariffOptions.equals(_existingTariffOptions)) {
                    return new u_2.b(false, "tariff_options(kg.nambaway.client.data.model.tariff.TariffOption).\n Expected:\n" + _foreignKeysTariffOptions + "\n Found:\n" + _existingTariffOptions);
                }
                HashMap<String, u.w.b0.c.a> _columnsTariffGroup = new HashMap<>(7);
                _columnsTariffGroup.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsTariffGroup.put("group_id", new u.w.b0.c.a("group_id", "TEXT", true, 0, null, 1));
                _columnsTariffGroup.put("name", new u.w.b0.c.a("name", "TEXT", true, 0, null, 1));
                _columnsTariffGroup.put("logo", new u.w.b0.c.a("logo", "TEXT", true, 0, null, 1));
                _columnsTariffGroup.put("description", new u.w.b0.c.a("description", "TEXT", true, 0, null, 1));
                _columnsTariffGroup.put("parent_id", new u.w.b0.c.a("parent_id", "TEXT", true, 0, null, 1));
                _columnsTariffGroup.put("child_group", new u.w.b0.c.a("child_group", "TEXT", true, 0, null, 1));
                u.w.b0.c _foreignKeysTariffGroup = new u.w.b0.c("tariff_group", _columnsTariffGroup, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingTariffGroup = u.w.b0.c.a(_db, "tariff_group");
                if (!_foreignKeysTariffGroup.equals(_existingTariffGroup)) {
                    return new u_2.b(false, "tariff_group(kg.nambaway.client.data.model.tariff.TariffGroup).\n Expected:\n" + _foreignKeysTariffGroup + "\n Found:\n" + _existingTariffGroup);
                }
                HashMap<String, u.w.b0.c.a> _columnsTrip = new HashMap<>(14);
                _columnsTrip.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsTrip.put("trip_id", new u.w.b0.c.a("trip_id", "TEXT", true, 0, null, 1));
                _columnsTrip.put("trip_number", new u.w.b0.c.a("trip_number", "TEXT", true, 0, null, 1));
                _columnsTrip.put("departure_time", new u.w.b0.c.a("departure_time", "INTEGER", true, 0, null, 1));
                _columnsTrip.put("total_count_of_seats", new u.w.b0.c.a("total_count_of_seats", "INTEGER", true, 0, null, 1));
                _columnsTrip.put("status_id", new u.w.b0.c.a("status_id", "TEXT", true, 0, null, 1));
                _columnsTrip.put("car_id", new u.w.b0.c.a("car_id", "TEXT", false, 0, null, 1));
                _columnsTrip.put("car_name", new u.w.b0.c.a("car_name", "TEXT", true, 0, null, 1));
                _columnsTrip.put("car_gos_number", new u.w.b0.c.a("car_gos_number", "TEXT", true, 0, null, 1));
                _columnsTrip.put("car_color", new u.w.b0.c.a("car_color", "TEXT", true, 0, null, 1));
                _columnsTrip.put("car_photo", new u.w.b0.c.a("car_photo", "TEXT", true, 0, null, 1));
                _columnsTrip.put("comment", new u.w.b0.c.a("comment", "TEXT", true, 0, null, 1));
                _columnsTrip.put("currency", new u.w.b0.c.a("currency", "TEXT", true, 0, null, 1));
                _columnsTrip.put("occupied_seats", new u.w.b0.c.a("occupied_seats", "INTEGER", true, 0, null, 1));
                // trip is the only table with an index to compare. The name, unique flag, column
                // list and sort order must match the CREATE UNIQUE INDEX statement above.
                HashSet<u.w.b0.c.c_2> _indicesTrip = new HashSet<>(1);
                // true matches UNIQUE. ASC is listed because the index declares no order, and
                // ascending is the SQLite default.
                _indicesTrip.add(new u.w.b0.c.c_2("index_trip_trip_id", true, Arrays.asList("trip_id"), Arrays.asList("ASC")));
                u.w.b0.c _foreignKeysTrip = new u.w.b0.c("trip", _columnsTrip, new HashSet(0), _indicesTrip);
                u.w.b0.c _existingTrip = u.w.b0.c.a(_db, "trip");
                if (!_foreignKeysTrip.equals(_existingTrip)) {
                    return new u_2.b(false, "trip(kg.nambaway.client.data.model.trip.Trip).\n Expected:\n" + _foreignKeysTrip + "\n Found:\n" + _existingTrip);
                }
                HashMap<String, u.w.b0.c.a> _columnsTripPoint = new HashMap<>(17);
                _columnsTripPoint.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsTripPoint.put("point_id", new u.w.b0.c.a("point_id", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("trip", new u.w.b0.c.a("trip", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("position_id", new u.w.b0.c.a("position_id", "INTEGER", true, 0, null, 1));
                _columnsTripPoint.put("label", new u.w.b0.c.a("label", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("city", new u.w.b0.c.a("city", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("city_id", new u.w.b0.c.a("city_id", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("street", new u.w.b0.c.a("street", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("house", new u.w.b0.c.a("house", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("housing", new u.w.b0.c.a("housing", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("porch", new u.w.b0.c.a("porch", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("apt", new u.w.b0.c.a("apt", "TEXT", true, 0, null, 1));
                // Non-null here, while the same column names are nullable in address and
                // shop_provider_address.
                _columnsTripPoint.put("lat", new u.w.b0.c.a("lat", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("lon", new u.w.b0.c.a("lon", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("comment", new u.w.b0.c.a("comment", "TEXT", true, 0, null, 1));
                _columnsTripPoint.put("arrival", new u.w.b0.c.a("arrival", "INTEGER", true, 0, null, 1));
                _columnsTripPoint.put("departure", new u.w.b0.c.a("departure", "INTEGER", true, 0, null, 1));
                // One foreign key descriptor. The set holds foreign keys, while the table
                // description built next is _foreignKeysTripPoint2.
                HashSet<u.w.b0.c.b> _foreignKeysTripPoint = new HashSet<>(1);
                // The arguments line up with the DDL in this order: referenced table trip, ON
                // DELETE CASCADE, ON UPDATE NO ACTION, local column trip, referenced column
                // trip_id. Changing either action in the DDL means changing it here too.
                _foreignKeysTripPoint.add(new u.w.b0.c.b("trip", "CASCADE", "NO ACTION", Arrays.asList("trip"), Arrays.asList("trip_id")));
                u.w.b0.c _foreignKeysTripPoint2 = new u.w.b0.c("trip_point", _columnsTripPoint, _foreignKeysTripPoint, new HashSet(0));
                u.w.b0.c _existingTripPoint = u.w.b0.c.a(_db, "trip_point");
                if (!_foreignKeysTripPoint2.equals(_existingTripPoint)) {
                    return new u_2.b(false, "trip_point(kg.nambaway.client.data.model.trip.TripPoint).\n Expected:\n" + _foreignKeysTripPoint2 + "\n Found:\n" + _existingTripPoint);
                }
                HashMap<String, u.w.b0.c.a> _columnsTripSegment = new HashMap<>(9);
                _columnsTripSegment.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsTripSegment.put("trip", new u.w.b0.c.a("trip", "TEXT", true, 0, null, 1));
                _columnsTripSegment.put("segment_id", new u.w.b0.c.a("segment_id", "TEXT", true, 0, null, 1));
                _columnsTripSegment.put("point_start", new u.w.b0.c.a("point_start", "TEXT", false, 0, null, 1));
                _columnsTripSegment.put("point_end", new u.w.b0.c.a("point_end", "TEXT", false, 0, null, 1));
                _columnsTripSegment.put("segment_cost", new u.w.b0.c.a("segment_cost", "REAL", true, 0, null, 1));
                _columnsTripSegment.put("busy_seats", new u.w.b0.c.a("busy_seats", "TEXT", true, 0, null, 1));
                _columnsTripSegment.put("label_start", new u.w.b0.c.a("label_start", "TEXT", true, 0, null, 1));
                _columnsTripSegment.put("label_end", new u.w.b0.c.a("label_end", "TEXT", true, 0, null, 1));
                HashSet<u.w.b0.c.b> _foreignKeysTripSegment = new HashSet<>(1);
                // Same descriptor as for trip_point, because both child tables declare the
                // identical foreign key.
                _foreignKeysTripSegment.add(new u.w.b0.c.b("trip", "CASCADE", "NO ACTION", Arrays.asList("trip"), Arrays.asList("trip_id")));
                u.w.b0.c _foreignKeysTripSegment2 = new u.w.b0.c("trip_segment", _columnsTripSegment, _foreignKeysTripSegment, new HashSet(0));
                u.w.b0.c _existingTripSegment = u.w.b0.c.a(_db, "trip_segment");
                if (!_foreignKeysTripSegment2.equals(_existingTripSegment)) {
                    return new u_2.b(false, "trip_segment(kg.nambaway.client.data.model.trip.Segment).\n Expected:\n" + _foreignKeysTripSegment2 + "\n Found:\n" + _existingTripSegment);
                }
                HashMap<String, u.w.b0.c.a> _columnsAppConfig = new HashMap<>(2);
                _columnsAppConfig.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsAppConfig.put("type_screen", new u.w.b0.c.a("type_screen", "TEXT", true, 0, null, 1));
                u.w.b0.c _foreignKeysAppConfig = new u.w.b0.c("app_config", _columnsAppConfig, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingAppConfig = u.w.b0.c.a(_db, "app_config");
                if (!_foreignKeysAppConfig.equals(_existingAppConfig)) {
                    return new u_2.b(false, "app_config(kg.nambaway.client.data.model.tenant.config.ScreenConfig).\n Expected:\n" + _foreignKeysAppConfig + "\n Found:\n" + _existingAppConfig);
                }
                HashMap<String, u.w.b0.c.a> _columnsAppConfigBlock = new HashMap<>(5);
                _columnsAppConfigBlock.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsAppConfigBlock.put("config_id", new u.w.b0.c.a("config_id", "INTEGER", true, 0, null, 1));
                _columnsAppConfigBlock.put("type", new u.w.b0.c.a("type", "TEXT", false, 0, null, 1));
                _columnsAppConfigBlock.put("view", new u.w.b0.c.a("view", "TEXT", false, 0, null, 1));
                _columnsAppConfigBlock.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysAppConfigBlock = new u.w.b0.c("app_config_block", _columnsAppConfigBlock, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingAppConfigBlock = u.w.b0.c.a(_db, "app_config_block");
                if (!_foreignKeysAppConfigBlock.equals(_existingAppConfigBlock)) {
                    return new u_2.b(false, "app_config_block(kg.nambaway.client.data.model.tenant.config.ScreenBlock).\n Expected:\n" + _foreignKeysAppConfigBlock + "\n Found:\n" + _existingAppConfigBlock);
                }
                HashMap<String, u.w.b0.c.a> _columnsAppConfigCity = new HashMap<>(7);
                _columnsAppConfigCity.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsAppConfigCity.put("config_id", new u.w.b0.c.a("config_id", "INTEGER", true, 0, null, 1));
                _columnsAppConfigCity.put("city_id", new u.w.b0.c.a("city_id", "TEXT", true, 0, null, 1));
                _columnsAppConfigCity.put("tariff_id", new u.w.b0.c.a("tariff_id", "TEXT", false, 0, null, 1));
                _columnsAppConfigCity.put("tariff_name", new u.w.b0.c.a("tariff_name", "TEXT", true, 0, null, 1));
                _columnsAppConfigCity.put("provider_id", new u.w.b0.c.a("provider_id", "TEXT", false, 0, null, 1));
                _columnsAppConfigCity.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysAppConfigCity = new u.w.b0.c("app_config_city", _columnsAppConfigCity, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingAppConfigCity = u.w.b0.c.a(_db, "app_config_city");
                if (!_foreignKeysAppConfigCity.equals(_existingAppConfigCity)) {
                    return new u_2.b(false, "app_config_city(kg.nambaway.client.data.model.tenant.config.ScreenCity).\n Expected:\n" + _foreignKeysAppConfigCity + "\n Found:\n" + _existingAppConfigCity);
                }
                HashMap<String, u.w.b0.c.a> _columnsShopNews = new HashMap<>(9);
                _columnsShopNews.put("id", new u.w.b0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsShopNews.put("news_id", new u.w.b0.c.a("news_id", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("date", new u.w.b0.c.a("date", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("title", new u.w.b0.c.a("title", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("logo", new u.w.b0.c.a("logo", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("text", new u.w.b0.c.a("text", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("type", new u.w.b0.c.a("type", "TEXT", true, 0, null, 1));
                _columnsShopNews.put("is_fake", new u.w.b0.c.a("is_fake", "INTEGER", true, 0, null, 1));
                _columnsShopNews.put("sort", new u.w.b0.c.a("sort", "INTEGER", true, 0, null, 1));
                u.w.b0.c _foreignKeysShopNews = new u.w.b0.c("shop_news", _columnsShopNews, new HashSet(0), new HashSet(0));
                u.w.b0.c _existingShopNews = u.w.b0.c.a(_db, "shop_news");
                // The last table is tested the other way round. A match here means all 29 tables
                // have passed, so the result is success with no message.
                if (_foreignKeysShopNews.equals(_existingShopNews)) {
                    return new u_2.b(true, null);
                }
                // Reached only when shop_news alone differs, since every earlier mismatch has
                // already returned.
                return new u_2.b(false, "shop_news(kg.nambaway.client.data.model.shop.News).\n Expected:\n" + _foreignKeysShopNews + "\n Found:\n" + _existingShopNews);
            }
        }, "0ea85408f719688ce692a46d0a49e6ce", "8cb686ba16fcbba51d7e0a2c79012ea0");
        // The context and the string both come from the configuration passed in and reach f
        // unchanged.
        Context context = configuration.b;
        String str = configuration.c;
        // A null context never reaches the constructor of f; the method throws instead.
        if (context != null) {
            // the configured factory has to be the framework one
            g factory = (g) configuration.a;
            return new f(context, str, _openCallback, false);
        }
        // Thrown before any helper exists, so nothing needs closing when the configuration has no
        // context.
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Lazily builds one OrderDao_Impl per database object. Every later call returns that same
     * instance.
     */
    @Override // kg.nambaway.client.data.storage.AppDatabase
    public OrderDao getOrderDao() {
        OrderDao orderDao;
        // Fast path without the lock, once the field has been published.
        if (this._orderDao != null) {
            return this._orderDao;
        }
        // All five getters lock on this, so they also wait on each other and on any other code
        // synchronizing on the database object.
        synchronized (this) {
            // Checked again under the lock, because two threads can both pass the unlocked check.
            // Only the first one inside constructs the DAO.
            if (this._orderDao == null) {
                this._orderDao = new OrderDao_Impl(this);
            }
            // Read while still holding the lock, so the value returned is the one this thread saw
            // inside the lock.
            orderDao = this._orderDao;
        }
        return orderDao;
    }

    /**
     * Same double-checked pattern as getOrderDao: one ProfileDao_Impl per database object.
     */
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

    /**
     * Same double-checked pattern as getOrderDao: one ShopDao_Impl per database object.
     */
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

    /**
     * Same double-checked pattern as getOrderDao: one TenantDao_Impl per database object.
     */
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

    /**
     * Same double-checked pattern as getOrderDao: one TripDao_Impl per database object.
     */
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

    /**
     * Gives n the full list of table names, with no shadow tables and no views.
     */
    @Override
    public n createInvalidationTracker() {
        // Both maps are empty with capacity 0 because no table here has a shadow table and no view
        // is declared.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The same 29 tables in the same order as createAllTables; room_master_table is left out.
        // A table added to the schema but missing from this list is absent from what this method
        // returns.
        return new n(this, shadowTablesMap, viewTables, "product_additive", "address", "bonus_data", "car_model", "shop_cart", "city", "country", "orders", "passengers", "payment", "profile", "product", "product_images", "product_type", "shop_provider", "shop_provider_address", "referral_code", "shop_section", "shop_specialization", "tariff", "tariff_options", "tariff_group", "trip", "trip_point", "trip_segment", "app_config", "app_config_block", "app_config_city", "shop_news");
    }

    /**
     * Deletes every row from all 29 tables inside one transaction, then checkpoints and compacts
     * the file. The table structure and room_master_table stay in place.
     */
    @Override
    public void clearAllTables() {
        // Checked before the database is fetched or any transaction begins, so a call on the main
        // thread fails without touching the file.
        super.assertNotMainThread();
        b db = super.getOpenHelper().E();
        // Fixed at true. The foreign_keys OFF and ON branches below are therefore skipped, and
        // deferral inside the transaction is used instead.
        boolean _supportsDeferForeignKeys = true;
        try {
            if (!_supportsDeferForeignKeys) {
                db.g("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // Issued after the transaction has begun because SQLite resets defer_foreign_keys
                // at every COMMIT or ROLLBACK. Foreign key checks then wait until commit, so the
                // DELETE order cannot trip an intermediate violation.
                db.g("PRAGMA defer_foreign_keys = TRUE");
            }
            // DELETE without WHERE leaves the AUTOINCREMENT counters in sqlite_sequence as they
            // were. New rows keep numbering after the highest id the table ever had, not from 1.
            db.g("DELETE FROM `product_additive`");
            db.g("DELETE FROM `address`");
            db.g("DELETE FROM `bonus_data`");
            db.g("DELETE FROM `car_model`");
            db.g("DELETE FROM `shop_cart`");
            db.g("DELETE FROM `city`");
            db.g("DELETE FROM `country`");
            db.g("DELETE FROM `orders`");
            db.g("DELETE FROM `passengers`");
            db.g("DELETE FROM `payment`");
            db.g("DELETE FROM `profile`");
            db.g("DELETE FROM `product`");
            db.g("DELETE FROM `product_images`");
            db.g("DELETE FROM `product_type`");
            db.g("DELETE FROM `shop_provider`");
            db.g("DELETE FROM `shop_provider_address`");
            db.g("DELETE FROM `referral_code`");
            db.g("DELETE FROM `shop_section`");
            db.g("DELETE FROM `shop_specialization`");
            db.g("DELETE FROM `tariff`");
            db.g("DELETE FROM `tariff_options`");
            db.g("DELETE FROM `tariff_group`");
            // With foreign keys on, deleting trip cascades immediately to the trip_point and
            // trip_segment rows that reference it, before their own DELETE statements run.
            db.g("DELETE FROM `trip`");
            db.g("DELETE FROM `trip_point`");
            db.g("DELETE FROM `trip_segment`");
            db.g("DELETE FROM `app_config`");
            db.g("DELETE FROM `app_config_block`");
            db.g("DELETE FROM `app_config_city`");
            db.g("DELETE FROM `shop_news`");
            // Reached only when every DELETE has succeeded. An exception skips it, and
            // endTransaction in finally then runs without it.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                db.g("PRAGMA foreign_keys = TRUE");
            }
            db.F("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, which is why it runs only here, after
            // endTransaction. It rebuilds the file so pages freed by the deletes are released.
            if (!db.T()) {
                db.g("VACUUM");
            }
        }
    }

    /**
     * One entry per DAO interface, five in all. Each value comes from the static list of that
     * DAO's implementation, so a new DAO needs an entry here.
     */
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

    /**
     * Returns a new, empty and mutable set on every call; no spec classes are declared.
     */
    @Override
    public Set<Class<? extends u.w.a0.a>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends u.w.a0.a>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns a fixed-size empty list. Arrays.asList on a zero-length array throws
     * UnsupportedOperationException on add, so callers cannot append to it.
     */
    @Override
    public List<u.w.a0.b> getAutoMigrations(Map<Class<? extends u.w.a0.a>, u.w.a0.a> autoMigrationSpecs) {
        return Arrays.asList(new u.w.a0.b[0]);
    }
}
