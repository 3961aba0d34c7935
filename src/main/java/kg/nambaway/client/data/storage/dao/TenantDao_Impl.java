/*
 * Persists and loads a tenant's reference data in a Room-managed SQLite database by implementing
 * TenantDao: cities, screen configs with their blocks and city entries, shop news and promos,
 * referral codes, tariffs with their bonus data, groups and options, and car models. The
 * constructor builds one adapter per entity operation and one shared statement per fixed query,
 * and every write later runs one of them between beginTransaction, setTransactionSuccessful and
 * endTransaction so a thrown error rolls the write back. Reads acquire a RoomSQLiteQuery, bind
 * their arguments, copy each cursor row into a model through its setters, and close the cursor and
 * release the query in finally. getAppConfig is the one multi-step read: it collects the config
 * id, fills block and city lists through two batched IN queries keyed by that id, then assembles a
 * single AppConfig. Every method runs synchronously on the caller's thread against the one
 * RoomDatabase passed in.
 */
package kg.nambaway.client.data.storage.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kg.nambaway.client.data.model.CarModel;
import kg.nambaway.client.data.model.City;
import kg.nambaway.client.data.model.shop.News;
import kg.nambaway.client.data.model.tariff.BonusData;
import kg.nambaway.client.data.model.tariff.Tariff;
import kg.nambaway.client.data.model.tariff.TariffGroup;
import kg.nambaway.client.data.model.tariff.TariffOption;
import kg.nambaway.client.data.model.tenant.AppConfig;
import kg.nambaway.client.data.model.tenant.Referral;
import kg.nambaway.client.data.model.tenant.config.ScreenBlock;
import kg.nambaway.client.data.model.tenant.config.ScreenCity;
import kg.nambaway.client.data.model.tenant.config.ScreenConfig;

import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TenantDao_Impl extends TenantDao {
  // The database that every adapter, shared statement and query is bound to; it also supplies the
  // beginTransaction, setTransactionSuccessful and endTransaction calls that frame each write, and
  // the assertion run before each blocking call.
  private final RoomDatabase __db;

  // The eleven insertion adapters below each own one INSERT statement. Their conflict clauses
  // differ: OR IGNORE for city, news, referral, tariff option and car model rows, OR REPLACE for
  // the other six tables. That choice decides whether inserting a row whose key already exists
  // keeps the stored row untouched or deletes it and writes the new one in its place.
  private final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  private final EntityInsertionAdapter<ScreenBlock> __insertionAdapterOfScreenBlock;

  private final EntityInsertionAdapter<ScreenConfig> __insertionAdapterOfScreenConfig;

  private final EntityInsertionAdapter<ScreenCity> __insertionAdapterOfScreenCity;

  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  private final EntityInsertionAdapter<Referral> __insertionAdapterOfReferral;

  private final EntityInsertionAdapter<Tariff> __insertionAdapterOfTariff;

  private final EntityInsertionAdapter<BonusData> __insertionAdapterOfBonusData;

  private final EntityInsertionAdapter<TariffGroup> __insertionAdapterOfTariffGroup;

  private final EntityInsertionAdapter<TariffOption> __insertionAdapterOfTariffOption;

  private final EntityInsertionAdapter<CarModel> __insertionAdapterOfCarModel;

  // Five deletion adapters, for news, tariffs, bonus data, tariff groups and tariff options; each
  // deletes the single row whose id equals the entity's id and ignores every other field of the
  // entity.
  private final EntityDeletionOrUpdateAdapter<News> __deletionAdapterOfNews;

  private final EntityDeletionOrUpdateAdapter<Tariff> __deletionAdapterOfTariff;

  private final EntityDeletionOrUpdateAdapter<BonusData> __deletionAdapterOfBonusData;

  private final EntityDeletionOrUpdateAdapter<TariffGroup> __deletionAdapterOfTariffGroup;

  private final EntityDeletionOrUpdateAdapter<TariffOption> __deletionAdapterOfTariffOption;

  // Six update adapters, for cities, news, referrals, tariffs, bonus data and tariff groups; each
  // rewrites every column of the row whose id equals the entity's id, so a partially filled entity
  // overwrites stored values with its nulls and defaults.
  private final EntityDeletionOrUpdateAdapter<City> __updateAdapterOfCity;

  private final EntityDeletionOrUpdateAdapter<News> __updateAdapterOfNews;

  private final EntityDeletionOrUpdateAdapter<Referral> __updateAdapterOfReferral;

  private final EntityDeletionOrUpdateAdapter<Tariff> __updateAdapterOfTariff;

  private final EntityDeletionOrUpdateAdapter<BonusData> __updateAdapterOfBonusData;

  private final EntityDeletionOrUpdateAdapter<TariffGroup> __updateAdapterOfTariffGroup;

  // Twenty shared statements for the fixed DELETE and UPDATE queries. Each one compiles its SQL
  // once and hands the compiled statement out through acquire; a caller must give it back through
  // release so the next call can reuse it instead of compiling again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCityList;

  private final SharedSQLiteStatement __preparedStmtOfClearBlockList;

  private final SharedSQLiteStatement __preparedStmtOfClearScreenConfigList;

  private final SharedSQLiteStatement __preparedStmtOfClearScreenCityList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNews;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNewsList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderBannerList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReferral;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReferralList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTariffList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBonusDataList;

  // This statement and the _1 variant below back two deleteTariffGroup overloads: this one matches
  // the numeric row id, the other matches the string group_id column, so the same group can be
  // removed by either key.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTariffGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTariffGroup_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTariffGroupList;

  // Backs setTariffOptionSelectedCount, the only write here that changes a single column of
  // tariff_options rather than inserting or removing whole rows.
  private final SharedSQLiteStatement __preparedStmtOfSetTariffOptionSelectedCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTariffOptionList;

  // The car_model checked flag is changed by three statements: set for one tariff and model pair,
  // cleared for every model of one tariff, and cleared across the whole table.
  private final SharedSQLiteStatement __preparedStmtOfSetCarModelSelectedState;

  private final SharedSQLiteStatement __preparedStmtOfResetCheckedCarModelList;

  private final SharedSQLiteStatement __preparedStmtOfResetAllCheckedCarModelList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteModelList;

  // Builds every adapter and shared statement against the same database. Nothing runs against
  // SQLite here: each helper compiles its SQL only when a statement is first acquired, so
  // constructing the DAO is cheap and does not need an open connection.
  public TenantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new City still holding id 0 is
        // inserted without an explicit key and, with an integer primary key, SQLite assigns one; a
        // City with id 7 is stored as 7. OR IGNORE makes a row that breaks a constraint, such as
        // an existing id, get skipped without an exception, and the stored row stays as it was.
        return "INSERT OR IGNORE INTO `city` (`id`,`city_id`,`city_name`,`lat`,`lon`,`currency`,`phone`,`polygon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, City value) {
        // Placeholder positions follow the column list in createQuery: 1 is id, 2 city_id, 3
        // city_name, up to 8 polygon. Reordering the column list without reordering these binds
        // would silently write values into the wrong columns.
        statement.bindLong(1, value.getId());
        // Object-typed fields get bindNull when they are null, because bindString does not accept
        // a null value; the same null check repeats for every String field bound in the adapters
        // below.
        if (value.getCityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCityId());
        }
        if (value.getCityName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCityName());
        }
        // lat and lon are primitive doubles, so they are always bound and never stored as NULL; an
        // unset coordinate is stored as 0.0.
        statement.bindDouble(4, value.getLat());
        statement.bindDouble(5, value.getLon());
        if (value.getCurrency() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCurrency());
        }
        if (value.getPhone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPhone());
        }
        if (value.getPolygon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPolygon());
        }
      }
    };
    this.__insertionAdapterOfScreenBlock = new EntityInsertionAdapter<ScreenBlock>(__db) {
      @Override
      public String createQuery() {
        // Unlike the city insert, OR REPLACE deletes any existing row that clashes on a unique key
        // or the id and then inserts this one, so saving a block again with a known id overwrites
        // the stored block instead of being skipped.
        return "INSERT OR REPLACE INTO `app_config_block` (`id`,`config_id`,`type`,`view`,`sort`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScreenBlock value) {
        statement.bindLong(1, value.getId());
        // config_id is bound as a number; getAppConfig and its block helper match blocks to their
        // config by comparing this numeric value with app_config.id.
        statement.bindLong(2, value.getConfigId());
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getView() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getView());
        }
        // sort is a primitive int and is stored as given; no ordering is applied on insert, and
        // the readers below do not sort by it either.
        statement.bindLong(5, value.getSort());
      }
    };
    this.__insertionAdapterOfScreenConfig = new EntityInsertionAdapter<ScreenConfig>(__db) {
      @Override
      public String createQuery() {
        // The config table holds only an id and a screen type; its blocks and city entries live in
        // app_config_block and app_config_city, linked back by config_id.
        return "INSERT OR REPLACE INTO `app_config` (`id`,`type_screen`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScreenConfig value) {
        // A ScreenConfig with id 0 gets a new key through nullif; insertScreenConfig returns that
        // key, which callers can then store as config_id on blocks and city entries.
        statement.bindLong(1, value.getId());
        if (value.getScreenType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getScreenType());
        }
      }
    };
    this.__insertionAdapterOfScreenCity = new EntityInsertionAdapter<ScreenCity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE again, so re-saving a city entry with the same id replaces all seven columns
        // rather than merging with the stored values.
        return "INSERT OR REPLACE INTO `app_config_city` (`id`,`config_id`,`city_id`,`tariff_id`,`tariff_name`,`provider_id`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScreenCity value) {
        statement.bindLong(1, value.getId());
        // config_id is numeric here too; it is the key that getAppConfig's city helper uses to
        // attach this entry to its config.
        statement.bindLong(2, value.getConfigId());
        if (value.getCityId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCityId());
        }
        if (value.getTariffId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTariffId());
        }
        if (value.getTariffName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTariffName());
        }
        if (value.getProviderId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getProviderId());
        }
        statement.bindLong(7, value.getSort());
      }
    };
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // News rows use OR IGNORE: inserting an item whose id already exists, or whose values
        // break another constraint, leaves the stored row unchanged, and insertNews then reports
        // -1 instead of a row id; changing a stored item takes updateNews.
        return "INSERT OR IGNORE INTO `shop_news` (`id`,`news_id`,`date`,`title`,`logo`,`text`,`type`,`is_fake`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, News value) {
        // Column date is bound from getTimestamp as a String, so whatever format the model holds
        // is stored verbatim with no date conversion.
        statement.bindLong(1, value.getId());
        if (value.getNewsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNewsId());
        }
        if (value.getTimestamp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTimestamp());
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        if (value.getLogo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLogo());
        }
        if (value.getText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getText());
        }
        if (value.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getType());
        }
        // Booleans are stored as integers: isFake true binds 1 and false binds 0. The readers turn
        // any nonzero value back into true, so a stored 2 would also read as fake.
        final int _tmp;
        _tmp = value.isFake() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // sort is bound last, at position 9, matching its place at the end of the column list.
        statement.bindLong(9, value.getSort());
      }
    };
    this.__insertionAdapterOfReferral = new EntityInsertionAdapter<Referral>(__db) {
      @Override
      public String createQuery() {
        // Referral rows use OR IGNORE, so a duplicate key keeps the existing referral;
        // updateReferral is the path that replaces its fields.
        return "INSERT OR IGNORE INTO `referral_code` (`id`,`city_id`,`referral_id`,`content`,`title`,`text`,`code`,`is_active`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Referral value) {
        statement.bindLong(1, value.getId());
        if (value.getCityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCityId());
        }
        if (value.getReferralId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getReferralId());
        }
        if (value.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContent());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getText());
        }
        if (value.getCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCode());
        }
        // is_active follows the same 1 for true, 0 for false encoding as the other boolean
        // columns.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__insertionAdapterOfTariff = new EntityInsertionAdapter<Tariff>(__db) {
      @Override
      public String createQuery() {
        // The tariff row has thirty columns, and OR REPLACE means that saving a tariff whose id
        // already exists deletes the old row and writes all thirty values from the new entity, so
        // fields left unset on it are lost.
        return "INSERT OR REPLACE INTO `tariff` (`id`,`tariff_id`,`name`,`icon`,`icon_mini`,`type`,`description`,`further_rates`,`planting_price`,`city_id`,`is_bonus`,`client_types`,`client_companies`,`client_can_offer_price`,`car_class_id`,`tariff_group_id`,`position_id`,`min_pre_order_time`,`provider_id`,`predv_price`,`summary_cost_no_discount`,`is_fix`,`for_shop`,`delivery_calculation_type`,`require_prepayment`,`unit_price`,`unit_title`,`unit_name`,`sort`,`is_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Tariff value) {
        // Thirty placeholders bound in column order; the boolean columns at 11, 14, 22, 23, 25 and
        // 30 are written as 0 or 1, the numeric columns at 15, 18, 26 and 29 straight from
        // primitives, and every other position as a nullable string.
        statement.bindLong(1, value.getId());
        if (value.getTariffId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTariffId());
        }
        if (value.getTariffName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTariffName());
        }
        if (value.getTariffIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTariffIcon());
        }
        if (value.getTariffIconMini() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTariffIconMini());
        }
        if (value.getTariffType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTariffType());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        if (value.getFurtherRates() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getFurtherRates());
        }
        if (value.getPlantingPrice() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPlantingPrice());
        }
        if (value.getCityId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCityId());
        }
        // is_bonus takes 1 when getBonus is true and 0 otherwise; getBonusData is the separate
        // lookup for the bonus_data row that carries the payment details for a tariff.
        final int _tmp;
        _tmp = value.getBonus() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getClientTypes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getClientTypes());
        }
        if (value.getClientCompanies() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getClientCompanies());
        }
        final int _tmp_1;
        _tmp_1 = value.getAllowOfferPrice() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        // car_class_id comes from a primitive int and is never NULL, so a tariff with no car class
        // stores whatever default the model holds, typically 0.
        statement.bindLong(15, value.getCarClassId());
        if (value.getTariffGroupId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getTariffGroupId());
        }
        if (value.getPositionId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getPositionId());
        }
        // min_pre_order_time is a double bound directly; the readers return it with getDouble, so
        // fractional values survive the round trip unchanged.
        statement.bindDouble(18, value.getMinPreOrderTime());
        if (value.getProviderId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getProviderId());
        }
        if (value.getPredvPrice() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPredvPrice());
        }
        if (value.getSummaryCostNoDiscount() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSummaryCostNoDiscount());
        }
        final int _tmp_2;
        _tmp_2 = value.isFix() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getForShop() ? 1 : 0;
        statement.bindLong(23, _tmp_3);
        if (value.getDeliveryCalcType() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getDeliveryCalcType());
        }
        final int _tmp_4;
        _tmp_4 = value.getPrepaymentRequired() ? 1 : 0;
        statement.bindLong(25, _tmp_4);
        // unit_price is the only price field stored as a real number; planting_price, predv_price
        // and summary_cost_no_discount are strings and keep whatever text the model holds.
        statement.bindDouble(26, value.getUnitPrice());
        if (value.getUnitTitle() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getUnitTitle());
        }
        if (value.getUnitName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getUnitName());
        }
        statement.bindLong(29, value.getSort());
        // is_selected is written from isSelected like the other flags, so selection state is saved
        // with the tariff and comes back in every tariff read below.
        final int _tmp_5;
        _tmp_5 = value.isSelected() ? 1 : 0;
        statement.bindLong(30, _tmp_5);
      }
    };
    this.__insertionAdapterOfBonusData = new EntityInsertionAdapter<BonusData>(__db) {
      @Override
      public String createQuery() {
        // bonus_data uses OR REPLACE, so a second insert with the same id overwrites payment
        // method and limits instead of failing.
        return "INSERT OR REPLACE INTO `bonus_data` (`id`,`tariff_id`,`payment_method`,`max_payment_type`,`max_payment`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BonusData value) {
        statement.bindLong(1, value.getId());
        // tariffId is read as a public field rather than through a getter; it links the bonus row
        // to a tariff's string id, the value getBonusData filters on.
        if (value.tariffId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.tariffId);
        }
        if (value.getPaymentMethod() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPaymentMethod());
        }
        if (value.getMaxPaymentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMaxPaymentType());
        }
        if (value.getMaxPayment() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMaxPayment());
        }
      }
    };
    this.__insertionAdapterOfTariffGroup = new EntityInsertionAdapter<TariffGroup>(__db) {
      @Override
      public String createQuery() {
        // Tariff groups use OR REPLACE; insertTariffGroupList relies on this so re-sending a list
        // with the same ids overwrites groups rather than stopping at the first duplicate.
        return "INSERT OR REPLACE INTO `tariff_group` (`id`,`group_id`,`name`,`logo`,`description`,`parent_id`,`child_group`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TariffGroup value) {
        statement.bindLong(1, value.getId());
        // groupId is accessed as a public field, like tariffId on BonusData; it is the string key
        // the String overloads of getTariffGroup and deleteTariffGroup match on.
        if (value.groupId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.groupId);
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getLogo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLogo());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getParentId());
        }
        if (value.getChildGroup() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getChildGroup());
        }
      }
    };
    this.__insertionAdapterOfTariffOption = new EntityInsertionAdapter<TariffOption>(__db) {
      @Override
      public String createQuery() {
        // Options use OR IGNORE, so re-inserting an option with a stored id keeps the old row,
        // including its selected_count; the count is changed only through
        // setTariffOptionSelectedCount.
        return "INSERT OR IGNORE INTO `tariff_options` (`id`,`option_id_primary`,`option_id_secondary`,`price`,`max_quantity`,`logo`,`selected_count`,`tariff_type`,`option_name`,`tariff_id`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TariffOption value) {
        statement.bindLong(1, value.getId());
        if (value.getOptionIdPrimary() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOptionIdPrimary());
        }
        if (value.getOptionIdSecondary() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getOptionIdSecondary());
        }
        if (value.getPrice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPrice());
        }
        // max_quantity comes from a primitive int, so it is always bound; the model's
        // getMaxItemCount supplies the value under a different name than the column.
        statement.bindLong(5, value.getMaxItemCount());
        if (value.getLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLogo());
        }
        // selected_count is stored from the model at insert time; getSelectedTariffOptionList
        // later returns only options whose stored count is above 0.
        statement.bindLong(7, value.getSelectedCount());
        if (value.getTariffType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTariffType());
        }
        if (value.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getName());
        }
        // tariff_id is bound as a long for options, while tariff rows keep tariff_id as a string;
        // queries that filter options by tariff pass the id as text.
        statement.bindLong(10, value.getTariffId());
        statement.bindLong(11, value.getSort());
      }
    };
    this.__insertionAdapterOfCarModel = new EntityInsertionAdapter<CarModel>(__db) {
      @Override
      public String createQuery() {
        // Car models use OR IGNORE, so inserting the same model twice keeps the first row,
        // including its checked flag.
        return "INSERT OR IGNORE INTO `car_model` (`id`,`brand`,`model`,`brand_id`,`model_id`,`checked`,`tariff_id`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CarModel value) {
        statement.bindLong(1, value.getId());
        if (value.getBrand() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBrand());
        }
        if (value.getModel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getModel());
        }
        if (value.getBrandId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBrandId());
        }
        if (value.getModelId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getModelId());
        }
        final int _tmp;
        // checked is stored as 1 or 0; setCarModelSelectedState and the two reset statements
        // change it later without rewriting the rest of the row.
        _tmp = value.getChecked() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (value.getTariffId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTariffId());
        }
        statement.bindLong(8, value.getSort());
      }
    };
    this.__deletionAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only the id column, so every other field of the entity is ignored; an
        // entity still holding id 0 matches none of the rows written by the inserts above, because
        // nullif never lets them store 0.
        return "DELETE FROM `shop_news` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, News value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfTariff = new EntityDeletionOrUpdateAdapter<Tariff>(__db) {
      @Override
      public String createQuery() {
        // Removes one tariff by its row id; bonus data and options that refer to the tariff by
        // tariff_id are not touched by this statement.
        return "DELETE FROM `tariff` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Tariff value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfBonusData = new EntityDeletionOrUpdateAdapter<BonusData>(__db) {
      @Override
      public String createQuery() {
        // Deletes a single bonus row by row id; deleteBonusDataList is the way to clear every
        // bonus row at once.
        return "DELETE FROM `bonus_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BonusData value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfTariffGroup = new EntityDeletionOrUpdateAdapter<TariffGroup>(__db) {
      @Override
      public String createQuery() {
        // Entity-based removal of a group by row id; the long overload of deleteTariffGroup runs
        // an equivalent statement without needing the entity.
        return "DELETE FROM `tariff_group` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TariffGroup value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfTariffOption = new EntityDeletionOrUpdateAdapter<TariffOption>(__db) {
      @Override
      public String createQuery() {
        // Removes one option row by its row id; the string option ids on the entity play no part
        // in the match.
        return "DELETE FROM `tariff_options` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TariffOption value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCity = new EntityDeletionOrUpdateAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten from the entity, and the row is found by the
        // same id bound again at position 9. OR REPLACE means that if the new values clash with a
        // unique constraint held by another row, that other row is deleted so the update goes
        // through. A City whose id matches no row changes nothing.
        return "UPDATE OR REPLACE `city` SET `id` = ?,`city_id` = ?,`city_name` = ?,`lat` = ?,`lon` = ?,`currency` = ?,`phone` = ?,`polygon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, City value) {
        statement.bindLong(1, value.getId());
        if (value.getCityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCityId());
        }
        if (value.getCityName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCityName());
        }
        statement.bindDouble(4, value.getLat());
        statement.bindDouble(5, value.getLon());
        if (value.getCurrency() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCurrency());
        }
        if (value.getPhone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPhone());
        }
        if (value.getPolygon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPolygon());
        }
        // Position 9 feeds the WHERE clause and reuses getId, so an update can only rewrite the
        // row carrying the entity's own id; it cannot move a row to a different id.
        statement.bindLong(9, value.getId());
      }
    };
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the city update: nine SET values from the News entity, then its id again
        // at position 10 for the WHERE clause.
        return "UPDATE OR REPLACE `shop_news` SET `id` = ?,`news_id` = ?,`date` = ?,`title` = ?,`logo` = ?,`text` = ?,`type` = ?,`is_fake` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, News value) {
        statement.bindLong(1, value.getId());
        if (value.getNewsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNewsId());
        }
        if (value.getTimestamp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTimestamp());
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        if (value.getLogo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLogo());
        }
        if (value.getText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getText());
        }
        if (value.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getType());
        }
        final int _tmp;
        _tmp = value.isFake() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, value.getSort());
        // The trailing id binds the WHERE clause; for a news item with id 12, positions 1 and 10
        // both receive 12, so the row keeps its key.
        statement.bindLong(10, value.getId());
      }
    };
    this.__updateAdapterOfReferral = new EntityDeletionOrUpdateAdapter<Referral>(__db) {
      @Override
      public String createQuery() {
        // Referral update: eight SET values followed by the id again at position 9; an unsaved
        // referral with id 0 updates nothing.
        return "UPDATE OR REPLACE `referral_code` SET `id` = ?,`city_id` = ?,`referral_id` = ?,`content` = ?,`title` = ?,`text` = ?,`code` = ?,`is_active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Referral value) {
        statement.bindLong(1, value.getId());
        if (value.getCityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCityId());
        }
        if (value.getReferralId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getReferralId());
        }
        if (value.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContent());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getText());
        }
        if (value.getCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCode());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // Position 9 repeats the id for the WHERE clause, after the is_active flag at position 8.
        statement.bindLong(9, value.getId());
      }
    };
    this.__updateAdapterOfTariff = new EntityDeletionOrUpdateAdapter<Tariff>(__db) {
      @Override
      public String createQuery() {
        // The tariff update binds thirty-one values: the thirty columns in the same order as the
        // insert adapter, then the id again at position 31 for the WHERE clause.
        return "UPDATE OR REPLACE `tariff` SET `id` = ?,`tariff_id` = ?,`name` = ?,`icon` = ?,`icon_mini` = ?,`type` = ?,`description` = ?,`further_rates` = ?,`planting_price` = ?,`city_id` = ?,`is_bonus` = ?,`client_types` = ?,`client_companies` = ?,`client_can_offer_price` = ?,`car_class_id` = ?,`tariff_group_id` = ?,`position_id` = ?,`min_pre_order_time` = ?,`provider_id` = ?,`predv_price` = ?,`summary_cost_no_discount` = ?,`is_fix` = ?,`for_shop` = ?,`delivery_calculation_type` = ?,`require_prepayment` = ?,`unit_price` = ?,`unit_title` = ?,`unit_name` = ?,`sort` = ?,`is_selected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Tariff value) {
        statement.bindLong(1, value.getId());
        if (value.getTariffId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTariffId());
        }
        if (value.getTariffName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTariffName());
        }
        if (value.getTariffIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTariffIcon());
        }
        if (value.getTariffIconMini() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTariffIconMini());
        }
        if (value.getTariffType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTariffType());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        if (value.getFurtherRates() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getFurtherRates());
        }
        if (value.getPlantingPrice() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPlantingPrice());
        }
        if (value.getCityId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCityId());
        }
        final int _tmp;
        _tmp = value.getBonus() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getClientTypes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getClientTypes());
        }
        if (value.getClientCompanies() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getClientCompanies());
        }
        final int _tmp_1;
        _tmp_1 = value.getAllowOfferPrice() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        statement.bindLong(15, value.getCarClassId());
        if (value.getTariffGroupId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getTariffGroupId());
        }
        if (value.getPositionId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getPositionId());
        }
        statement.bindDouble(18, value.getMinPreOrderTime());
        if (value.getProviderId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getProviderId());
        }
        if (value.getPredvPrice() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPredvPrice());
        }
        if (value.getSummaryCostNoDiscount() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSummaryCostNoDiscount());
        }
        final int _tmp_2;
        _tmp_2 = value.isFix() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getForShop() ? 1 : 0;
        statement.bindLong(23, _tmp_3);
        if (value.getDeliveryCalcType() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getDeliveryCalcType());
        }
        final int _tmp_4;
        _tmp_4 = value.getPrepaymentRequired() ? 1 : 0;
        statement.bindLong(25, _tmp_4);
        statement.bindDouble(26, value.getUnitPrice());
        if (value.getUnitTitle() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getUnitTitle());
        }
        if (value.getUnitName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getUnitName());
        }
        statement.bindLong(29, value.getSort());
        final int _tmp_5;
        _tmp_5 = value.isSelected() ? 1 : 0;
        statement.bindLong(30, _tmp_5);
        // Position 31 is the WHERE id; a tariff with id 5 binds 5 at both 1 and 31 and rewrites
        // only that row.
        statement.bindLong(31, value.getId());
      }
    };
    this.__updateAdapterOfBonusData = new EntityDeletionOrUpdateAdapter<BonusData>(__db) {
      @Override
      public String createQuery() {
        // Bonus data update: five SET values and the id again at position 6.
        return "UPDATE OR REPLACE `bonus_data` SET `id` = ?,`tariff_id` = ?,`payment_method` = ?,`max_payment_type` = ?,`max_payment` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BonusData value) {
        statement.bindLong(1, value.getId());
        if (value.tariffId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.tariffId);
        }
        if (value.getPaymentMethod() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPaymentMethod());
        }
        if (value.getMaxPaymentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMaxPaymentType());
        }
        if (value.getMaxPayment() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMaxPayment());
        }
        // The id is bound a second time for the WHERE clause, so updateBonusData only touches the
        // row the entity was loaded from or inserted as.
        statement.bindLong(6, value.getId());
      }
    };
    this.__updateAdapterOfTariffGroup = new EntityDeletionOrUpdateAdapter<TariffGroup>(__db) {
      @Override
      public String createQuery() {
        // Tariff group update: seven SET values, with groupId read from the public field, and the
        // id at position 8.
        return "UPDATE OR REPLACE `tariff_group` SET `id` = ?,`group_id` = ?,`name` = ?,`logo` = ?,`description` = ?,`parent_id` = ?,`child_group` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TariffGroup value) {
        statement.bindLong(1, value.getId());
        if (value.groupId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.groupId);
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getLogo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLogo());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getParentId());
        }
        if (value.getChildGroup() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getChildGroup());
        }
        // Position 8 repeats the id; a group never saved, still holding id 0, finds no row and the
        // update changes nothing.
        statement.bindLong(8, value.getId());
      }
    };
    // Clears the whole city table; unlike the per-entity adapters these statements take their
    // values only from method arguments, or none at all.
    this.__preparedStmtOfDeleteCityList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM city";
        return _query;
      }
    };
    this.__preparedStmtOfClearBlockList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_config_block";
        return _query;
      }
    };
    this.__preparedStmtOfClearScreenConfigList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_config";
        return _query;
      }
    };
    this.__preparedStmtOfClearScreenCityList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_config_city";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes news by the string news_id rather than the row id, so the item can be deleted
        // knowing only the key it carries.
        final String _query = "DELETE FROM shop_news WHERE news_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNewsList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows typed 'fake_news' or 'news'; every other type, including the two promo
        // types cleared by the next statement, stays in shop_news.
        final String _query = "DELETE FROM shop_news WHERE type = 'fake_news' OR type = 'news'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProviderBannerList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The counterpart of the news delete: it removes only rows typed 'fake_promo' or 'promo',
        // leaving news items in the same table.
        final String _query = "DELETE FROM shop_news WHERE type = 'fake_promo' OR type = 'promo'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReferral = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes referral rows by their string referral_id; if several rows share that id, all of
        // them go.
        final String _query = "DELETE FROM referral_code WHERE referral_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReferralList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM referral_code";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTariffList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tariff";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBonusDataList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bonus_data";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTariffGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the numeric row id, the same key the entity deletion adapter uses.
        final String _query = "DELETE FROM  tariff_group WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTariffGroup_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the string group_id column; every group row carrying that id is removed, not
        // only the first.
        final String _query = "DELETE FROM tariff_group WHERE group_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTariffGroupList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tariff_group";
        return _query;
      }
    };
    this.__preparedStmtOfSetTariffOptionSelectedCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new count and 2 is the row id, matching the order of SET before
        // WHERE; setTariffOptionSelectedCount binds them in that order.
        final String _query = "UPDATE tariff_options SET selected_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTariffOptionList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tariff_options";
        return _query;
      }
    };
    this.__preparedStmtOfSetCarModelSelectedState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: the new flag, then tariff_id, then model_id; only a row matching
        // both ids changes.
        final String _query = "UPDATE car_model SET checked = ? WHERE tariff_id = ? AND model_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetCheckedCarModelList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the checked flag for every model of one tariff while leaving other tariffs'
        // selections intact.
        final String _query = "UPDATE car_model SET checked = 0 WHERE tariff_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAllCheckedCarModelList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the checked flag on every car_model row regardless of tariff.
        final String _query = "UPDATE car_model SET checked = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteModelList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties car_model, which is the statement behind deleteModelList.
        final String _query = "DELETE FROM car_model";
        return _query;
      }
    };
  }

  // Returns an empty list because every value mapped here is a primitive, a boolean stored as 0 or
  // 1, or a String, so no type converters are needed for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Empties app_config_block. The shared statement is acquired before the transaction and released
  // in finally after endTransaction, so it goes back for reuse even when the delete throws; an
  // exception skips setTransactionSuccessful, and endTransaction then rolls the delete back.
  @Override
  public void clearBlockList() {
    // Fails fast when called from a coroutine context that inherited a suspending Room transaction
    // instead of running on that transaction's own thread, where a blocking database call here
    // could not join it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBlockList.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows; the count is dropped, so clearing
      // an already empty table is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBlockList.release(_stmt);
    }
  }

  // Empties app_config_city using the same acquire, transaction, release pattern as
  // clearBlockList.
  @Override
  public void clearScreenCityList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearScreenCityList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearScreenCityList.release(_stmt);
    }
  }

  // Only app_config is named in this DELETE. Blocks and city entries are cleared by their own
  // methods, and any that remain would be attached by getAppConfig to a later config that is given
  // the same id.
  @Override
  public void clearScreenConfigList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearScreenConfigList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearScreenConfigList.release(_stmt);
    }
  }

  // handle binds the entity's id into the DELETE and returns the count of removed rows, which is
  // dropped here, so deleting an absent row is a silent no-op.
  @Override
  public void deleteBonusData(final BonusData item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBonusData.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every bonus row in one statement, inside a transaction that rolls back if the delete
  // throws.
  @Override
  public void deleteBonusDataList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBonusDataList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBonusDataList.release(_stmt);
    }
  }

  // Clears the whole city table; tariffs and referrals that refer to cities by city_id are left as
  // they are.
  @Override
  public void deleteCityList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCityList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCityList.release(_stmt);
    }
  }

  // Empties car_model, dropping every stored model together with its checked flag.
  @Override
  public void deleteModelList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModelList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteModelList.release(_stmt);
    }
  }

  // Binding happens before beginTransaction but after acquire, since the arguments belong to the
  // acquired statement. A null newsId binds NULL, and news_id = NULL is never true in SQL, so
  // deleteNews(null) removes nothing.
  @Override
  public void deleteNews(final String newsId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNews.acquire();
    int _argIndex = 1;
    if (newsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newsId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNews.release(_stmt);
    }
  }

  // This overload deletes by row id through the deletion adapter, whereas the String overload
  // above deletes by news_id; a News object with id 0 removes nothing even if its news_id is
  // stored.
  @Override
  public void deleteNews(final News item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNews.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears only news-typed items, keeping promo items, by running the 'fake_news' or 'news'
  // statement.
  @Override
  public void deleteNewsList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewsList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNewsList.release(_stmt);
    }
  }

  // Removes one option by row id; the selected count of other options is not affected.
  @Override
  public void deleteOption(final TariffOption item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTariffOption.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the promo-typed items of shop_news, the complement of deleteNewsList; rows of any other
  // type survive both.
  @Override
  public void deleteProviderBannerList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProviderBannerList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProviderBannerList.release(_stmt);
    }
  }

  // As with deleteNews, a null referralId binds NULL and matches no row, because comparing with
  // NULL is never true.
  @Override
  public void deleteReferral(final String referralId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReferral.acquire();
    int _argIndex = 1;
    if (referralId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, referralId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReferral.release(_stmt);
    }
  }

  // Removes every referral code for every city in one statement.
  @Override
  public void deleteReferralList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReferralList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReferralList.release(_stmt);
    }
  }

  // Deletes by the tariff's row id only; rows in bonus_data and tariff_options that refer to its
  // tariff_id remain.
  @Override
  public void deleteTariff(final Tariff item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTariff.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The long overload binds a numeric row id; unlike the String overload there is no null branch,
  // since a primitive cannot be null.
  @Override
  public void deleteTariffGroup(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTariffGroup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTariffGroup.release(_stmt);
    }
  }

  // Deletes by group_id; null binds NULL and therefore removes no group.
  @Override
  public void deleteTariffGroup(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTariffGroup_1.acquire();
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTariffGroup_1.release(_stmt);
    }
  }

  // Entity overload: the adapter reads only the id, so it behaves like
  // deleteTariffGroup(group.getId()).
  @Override
  public void deleteTariffGroup(final TariffGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTariffGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties tariff_group; tariffs keep their tariff_group_id values, which getTariffListOfGroup
  // can still match.
  @Override
  public void deleteTariffGroupList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTariffGroupList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTariffGroupList.release(_stmt);
    }
  }

  // Empties tariff; bonus data, options and car models keyed by tariff ids are cleared only by
  // their own list deletes.
  @Override
  public void deleteTariffList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTariffList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTariffList.release(_stmt);
    }
  }

  // Removes every option for every tariff, including their selected counts.
  @Override
  public void deleteTariffOptionList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTariffOptionList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTariffOptionList.release(_stmt);
    }
  }

  // Loads the first screen config, by ascending id, together with its blocks and city entries, or
  // null when app_config is empty. The config row is read first, the two related lists are filled
  // by separate IN queries keyed by the config id, and then the cursor is read again to build the
  // result.
  @Override
  public AppConfig getAppConfig() {
    // LIMIT 1 with ORDER BY id ASC makes the result the lowest-id config, so at most one key goes
    // into the relation maps built below.
    final String _sql = "SELECT * FROM app_config ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing true lets DBUtil copy the cursor into memory before it is read; this query's cursor
    // is walked twice, with two other queries run between the walks.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScreenType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_screen");
      // Each map is keyed by app_config id and holds the list that the relation helpers will fill;
      // the initial capacity of 10 only sizes the backing arrays.
      final LongSparseArray<ArrayList<ScreenBlock>> _collectionBlockList = new LongSparseArray<ArrayList<ScreenBlock>>(10);
      final LongSparseArray<ArrayList<ScreenCity>> _collectionCityList = new LongSparseArray<ArrayList<ScreenCity>>(10);
      // First pass over the rows: it only registers each non-null config id as a key with an empty
      // list, so the helpers know which config_id values to ask for.
      while (_cursor.moveToNext()) {
        // A row whose id is NULL adds no key, so no blocks are fetched for it and it later
        // receives an empty list.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionBlockList.get(_tmpKey) == null) {
            _collectionBlockList.put(_tmpKey, new ArrayList<ScreenBlock>());
          }
        }
        // The same id is registered in the second map, so the block and city lists stay separate
        // objects even though both come from one row.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          if (_collectionCityList.get(_tmpKey_1) == null) {
            _collectionCityList.put(_tmpKey_1, new ArrayList<ScreenCity>());
          }
        }
      }
      // Rewinds to before the first row so the later moveToFirst can read the same cursor again
      // after the helpers have run their own queries.
      _cursor.moveToPosition(-1);
      // Fills the lists held in the map in place; the ArrayList objects stored above are the ones
      // that end up in the AppConfig.
      __fetchRelationshipappConfigBlockAskgNambawayClientDataModelTenantConfigScreenBlock(_collectionBlockList);
      __fetchRelationshipappConfigCityAskgNambawayClientDataModelTenantConfigScreenCity(_collectionCityList);
      final AppConfig _result;
      // moveToFirst is false only when app_config has no rows, in which case the method returns
      // null and the relation maps were empty.
      if (_cursor.moveToFirst()) {
        final ScreenConfig _tmpConfig;
        // The ScreenConfig is left null only when both id and type_screen are NULL; one non-null
        // column is enough to build it.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfScreenType))) {
          _tmpConfig = new ScreenConfig();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _tmpConfig.setId(_tmpId);
          final String _tmpScreen_type;
          if (_cursor.isNull(_cursorIndexOfScreenType)) {
            _tmpScreen_type = null;
          } else {
            _tmpScreen_type = _cursor.getString(_cursorIndexOfScreenType);
          }
          _tmpConfig.setScreenType(_tmpScreen_type);
        } else {
          _tmpConfig = null;
        }
        // Starts as null so that a NULL id, which registered no key, still falls through to an
        // empty list below.
        ArrayList<ScreenBlock> _tmpBlockListCollection = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpBlockListCollection = _collectionBlockList.get(_tmpKey_2);
        }
        // Guarantees a non-null block list, so callers of getAppConfig can iterate it without a
        // null check.
        if (_tmpBlockListCollection == null) {
          _tmpBlockListCollection = new ArrayList<ScreenBlock>();
        }
        // Same lookup for city entries: the list the helper filled for this config id, or null
        // when the id was NULL.
        ArrayList<ScreenCity> _tmpCityListCollection = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpCityListCollection = _collectionCityList.get(_tmpKey_3);
        }
        // As with blocks, an absent list becomes an empty one, so the AppConfig never carries a
        // null city list.
        if (_tmpCityListCollection == null) {
          _tmpCityListCollection = new ArrayList<ScreenCity>();
        }
        // The AppConfig is built only from the single config row plus the two filled lists;
        // nothing else in the cursor is read.
        _result = new AppConfig();
        _result.setConfig(_tmpConfig);
        _result.setBlockList(_tmpBlockListCollection);
        _result.setCityList(_tmpCityListCollection);
      } else {
        // No config row means no AppConfig at all, rather than an AppConfig holding a null config
        // and empty lists.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws; release
      // returns the RoomSQLiteQuery to Room's shared pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first block whose config_id matches, or null. With several blocks for one config
  // only one comes back, and without ORDER BY which one is up to SQLite; getAppConfig is the
  // method that returns every block of a config.
  @Override
  public ScreenBlock getBlock(final String configId) {
    // config_id is compared with a String argument here while the insert adapter stores it through
    // bindLong; SQLite's type affinity rules decide how the two compare.
    final String _sql = "SELECT * FROM app_config_block WHERE config_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (configId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfView = CursorUtil.getColumnIndexOrThrow(_cursor, "view");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final ScreenBlock _result;
      // moveToFirst false means no block matched and the method returns null instead of an empty
      // block.
      if (_cursor.moveToFirst()) {
        _result = new ScreenBlock();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpConfig_id;
        _tmpConfig_id = _cursor.getLong(_cursorIndexOfConfigId);
        _result.setConfigId(_tmpConfig_id);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpView;
        if (_cursor.isNull(_cursorIndexOfView)) {
          _tmpView = null;
        } else {
          _tmpView = _cursor.getString(_cursorIndexOfView);
        }
        _result.setView(_tmpView);
        final int _tmpSort;
        // sort is read with getInt, matching the primitive int the insert adapter wrote.
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the bonus row for a tariff's string id, or null when there is none; if several rows
  // share the tariff_id, only the first one SQLite returns is mapped.
  @Override
  public BonusData getBonusData(final String tariffId) {
    final String _sql = "SELECT * FROM bonus_data WHERE tariff_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfMaxPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "max_payment_type");
      final int _cursorIndexOfMaxPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "max_payment");
      final BonusData _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // BonusData receives its id through the constructor, not a setter, and tariffId is then
        // written straight into its public field.
        _result = new BonusData(_tmpId);
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _result.tariffId = null;
        } else {
          _result.tariffId = _cursor.getString(_cursorIndexOfTariffId);
        }
        final String _tmpPaymentMethod;
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null;
        } else {
          _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        _result.setPaymentMethod(_tmpPaymentMethod);
        final String _tmpMaxPaymentType;
        if (_cursor.isNull(_cursorIndexOfMaxPaymentType)) {
          _tmpMaxPaymentType = null;
        } else {
          _tmpMaxPaymentType = _cursor.getString(_cursorIndexOfMaxPaymentType);
        }
        _result.setMaxPaymentType(_tmpMaxPaymentType);
        final String _tmpMaxPayment;
        if (_cursor.isNull(_cursorIndexOfMaxPayment)) {
          _tmpMaxPayment = null;
        } else {
          _tmpMaxPayment = _cursor.getString(_cursorIndexOfMaxPayment);
        }
        _result.setMaxPayment(_tmpMaxPayment);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one car model by model_id, or null; the match ignores tariff_id, so a model stored
  // under several tariffs returns whichever row comes first.
  @Override
  public CarModel getCarModel(final String modelId) {
    // A null modelId binds NULL and never matches, so getCarModel(null) always returns null.
    final String _sql = "SELECT * FROM car_model WHERE model_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (modelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final CarModel _result;
      if (_cursor.moveToFirst()) {
        _result = new CarModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _result.setBrand(_tmpBrand);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        _result.setBrandId(_tmpBrandId);
        final String _tmpModelId;
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModelId = null;
        } else {
          _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        }
        _result.setModelId(_tmpModelId);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // Any nonzero stored value reads as checked; setCarModelSelectedState writes only 1 or 0.
        _tmpChecked = _tmp != 0;
        _result.setChecked(_tmpChecked);
        final String _tmpTariffId;
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _tmpTariffId = null;
        } else {
          _tmpTariffId = _cursor.getString(_cursorIndexOfTariffId);
        }
        _result.setTariffId(_tmpTariffId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the models marked checked for one tariff, or an empty list; it reads the same columns
  // as getModelList but filters on checked = 1.
  @Override
  public List<CarModel> getCheckedModelList(final String tariffId) {
    // checked = 1 is an exact comparison, so only rows holding 1 qualify; every write in this
    // class stores 1 for true.
    final String _sql = "SELECT * FROM car_model WHERE tariff_id = ? AND checked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The list is sized from the cursor's row count, and for no matching rows it comes back
      // empty, never null.
      final List<CarModel> _result = new ArrayList<CarModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CarModel _item;
        _item = new CarModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _item.setBrand(_tmpBrand);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        _item.setBrandId(_tmpBrandId);
        final String _tmpModelId;
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModelId = null;
        } else {
          _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        }
        _item.setModelId(_tmpModelId);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp != 0;
        _item.setChecked(_tmpChecked);
        final String _tmpTariffId;
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _tmpTariffId = null;
        } else {
          _tmpTariffId = _cursor.getString(_cursorIndexOfTariffId);
        }
        _item.setTariffId(_tmpTariffId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a city by its string city_id, not by row id, and returns null when no row matches or
  // when cityId is null.
  @Override
  public City getCity(final String cityId) {
    // If several city rows share a city_id, only the first row SQLite returns is mapped, with no
    // ordering applied.
    final String _sql = "SELECT * FROM city WHERE city_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "polygon");
      final City _result;
      // Only the first matching row is read; lat and lon come back as doubles exactly as they were
      // bound.
      if (_cursor.moveToFirst()) {
        _result = new City();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCity_id);
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        _result.setCityName(_tmpCity_name);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.setCurrency(_tmpCurrency);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpPolygon;
        if (_cursor.isNull(_cursorIndexOfPolygon)) {
          _tmpPolygon = null;
        } else {
          _tmpPolygon = _cursor.getString(_cursorIndexOfPolygon);
        }
        _result.setPolygon(_tmpPolygon);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored city in whatever order SQLite yields, since there is no ORDER BY;
  // getFirstCity is the read that fixes an order.
  @Override
  public List<City> getCityList() {
    final String _sql = "SELECT * FROM city";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "polygon");
      // Capacity comes from getCount, so the list is allocated once; an empty table gives an empty
      // list.
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final City _item;
        _item = new City();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCity_id);
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmpCity_name);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpPolygon;
        if (_cursor.isNull(_cursorIndexOfPolygon)) {
          _tmpPolygon = null;
        } else {
          _tmpPolygon = _cursor.getString(_cursorIndexOfPolygon);
        }
        _item.setPolygon(_tmpPolygon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every tariff whose city_id matches, each fully mapped with all thirty columns, or an
  // empty list; a null cityId matches nothing.
  @Override
  public List<Tariff> getCityTariffList(final String cityId) {
    final String _sql = "SELECT * FROM tariff WHERE city_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTariffIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTariffIconMini = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_mini");
      final int _cursorIndexOfTariffType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFurtherRates = CursorUtil.getColumnIndexOrThrow(_cursor, "further_rates");
      final int _cursorIndexOfPlantingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "planting_price");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bonus");
      final int _cursorIndexOfClientTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "client_types");
      final int _cursorIndexOfClientCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "client_companies");
      final int _cursorIndexOfAllowOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "client_can_offer_price");
      final int _cursorIndexOfCarClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_class_id");
      final int _cursorIndexOfTariffGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_group_id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfMinPreOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "min_pre_order_time");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfPredvPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "predv_price");
      final int _cursorIndexOfSummaryCostNoDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cost_no_discount");
      final int _cursorIndexOfIsFix = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fix");
      final int _cursorIndexOfForShop = CursorUtil.getColumnIndexOrThrow(_cursor, "for_shop");
      final int _cursorIndexOfDeliveryCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_calculation_type");
      final int _cursorIndexOfPrepaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "require_prepayment");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
      final int _cursorIndexOfUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_title");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      // One Tariff per row; the index lookups above resolve each column by name once, before the
      // loop, instead of once per row.
      final List<Tariff> _result = new ArrayList<Tariff>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tariff _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Tariff takes its row id through the constructor; the remaining twenty-nine columns are
        // applied through setters.
        _item = new Tariff(_tmpId);
        final String _tmpTariff_id;
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _tmpTariff_id = null;
        } else {
          _tmpTariff_id = _cursor.getString(_cursorIndexOfTariffId);
        }
        _item.setTariffId(_tmpTariff_id);
        final String _tmpTariff_name;
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _tmpTariff_name = null;
        } else {
          _tmpTariff_name = _cursor.getString(_cursorIndexOfTariffName);
        }
        _item.setTariffName(_tmpTariff_name);
        final String _tmpTariff_icon;
        if (_cursor.isNull(_cursorIndexOfTariffIcon)) {
          _tmpTariff_icon = null;
        } else {
          _tmpTariff_icon = _cursor.getString(_cursorIndexOfTariffIcon);
        }
        _item.setTariffIcon(_tmpTariff_icon);
        final String _tmpTariff_icon_mini;
        if (_cursor.isNull(_cursorIndexOfTariffIconMini)) {
          _tmpTariff_icon_mini = null;
        } else {
          _tmpTariff_icon_mini = _cursor.getString(_cursorIndexOfTariffIconMini);
        }
        _item.setTariffIconMini(_tmpTariff_icon_mini);
        final String _tmpTariff_type;
        if (_cursor.isNull(_cursorIndexOfTariffType)) {
          _tmpTariff_type = null;
        } else {
          _tmpTariff_type = _cursor.getString(_cursorIndexOfTariffType);
        }
        _item.setTariffType(_tmpTariff_type);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpFurtherRates;
        if (_cursor.isNull(_cursorIndexOfFurtherRates)) {
          _tmpFurtherRates = null;
        } else {
          _tmpFurtherRates = _cursor.getString(_cursorIndexOfFurtherRates);
        }
        _item.setFurtherRates(_tmpFurtherRates);
        final String _tmpPlantingPrice;
        if (_cursor.isNull(_cursorIndexOfPlantingPrice)) {
          _tmpPlantingPrice = null;
        } else {
          _tmpPlantingPrice = _cursor.getString(_cursorIndexOfPlantingPrice);
        }
        _item.setPlantingPrice(_tmpPlantingPrice);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCity_id);
        final boolean _tmpBonus;
        final int _tmp;
        // Flag columns are read as ints and compared with 0: is_bonus 1 gives true, 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfBonus);
        _tmpBonus = _tmp != 0;
        _item.setBonus(_tmpBonus);
        final String _tmpClientTypes;
        if (_cursor.isNull(_cursorIndexOfClientTypes)) {
          _tmpClientTypes = null;
        } else {
          _tmpClientTypes = _cursor.getString(_cursorIndexOfClientTypes);
        }
        _item.setClientTypes(_tmpClientTypes);
        final String _tmpClientCompanies;
        if (_cursor.isNull(_cursorIndexOfClientCompanies)) {
          _tmpClientCompanies = null;
        } else {
          _tmpClientCompanies = _cursor.getString(_cursorIndexOfClientCompanies);
        }
        _item.setClientCompanies(_tmpClientCompanies);
        final boolean _tmpAllowOfferPrice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowOfferPrice);
        _tmpAllowOfferPrice = _tmp_1 != 0;
        _item.setAllowOfferPrice(_tmpAllowOfferPrice);
        final int _tmpCarClassId;
        // car_class_id is read with getInt, matching the int the adapter bound through bindLong.
        _tmpCarClassId = _cursor.getInt(_cursorIndexOfCarClassId);
        _item.setCarClassId(_tmpCarClassId);
        final String _tmpTariffGroupId;
        if (_cursor.isNull(_cursorIndexOfTariffGroupId)) {
          _tmpTariffGroupId = null;
        } else {
          _tmpTariffGroupId = _cursor.getString(_cursorIndexOfTariffGroupId);
        }
        _item.setTariffGroupId(_tmpTariffGroupId);
        final String _tmpPositionId;
        if (_cursor.isNull(_cursorIndexOfPositionId)) {
          _tmpPositionId = null;
        } else {
          _tmpPositionId = _cursor.getString(_cursorIndexOfPositionId);
        }
        _item.setPositionId(_tmpPositionId);
        final double _tmpMinPreOrderTime;
        // min_pre_order_time is read as a double, the same type it was written with.
        _tmpMinPreOrderTime = _cursor.getDouble(_cursorIndexOfMinPreOrderTime);
        _item.setMinPreOrderTime(_tmpMinPreOrderTime);
        final String _tmpProviderId;
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _tmpProviderId = null;
        } else {
          _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        }
        _item.setProviderId(_tmpProviderId);
        final String _tmpPredvPrice;
        if (_cursor.isNull(_cursorIndexOfPredvPrice)) {
          _tmpPredvPrice = null;
        } else {
          _tmpPredvPrice = _cursor.getString(_cursorIndexOfPredvPrice);
        }
        _item.setPredvPrice(_tmpPredvPrice);
        final String _tmpSummaryCostNoDiscount;
        if (_cursor.isNull(_cursorIndexOfSummaryCostNoDiscount)) {
          _tmpSummaryCostNoDiscount = null;
        } else {
          _tmpSummaryCostNoDiscount = _cursor.getString(_cursorIndexOfSummaryCostNoDiscount);
        }
        _item.setSummaryCostNoDiscount(_tmpSummaryCostNoDiscount);
        final boolean _tmpIsFix;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFix);
        _tmpIsFix = _tmp_2 != 0;
        _item.setFix(_tmpIsFix);
        final boolean _tmpForShop;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfForShop);
        _tmpForShop = _tmp_3 != 0;
        _item.setForShop(_tmpForShop);
        final String _tmpDeliveryCalcType;
        if (_cursor.isNull(_cursorIndexOfDeliveryCalcType)) {
          _tmpDeliveryCalcType = null;
        } else {
          _tmpDeliveryCalcType = _cursor.getString(_cursorIndexOfDeliveryCalcType);
        }
        _item.setDeliveryCalcType(_tmpDeliveryCalcType);
        final boolean _tmpPrepaymentRequired;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrepaymentRequired);
        _tmpPrepaymentRequired = _tmp_4 != 0;
        _item.setPrepaymentRequired(_tmpPrepaymentRequired);
        final double _tmpUnitPrice;
        // unit_price is the only numeric price read back; the other price fields stay strings.
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final String _tmpUnitTitle;
        if (_cursor.isNull(_cursorIndexOfUnitTitle)) {
          _tmpUnitTitle = null;
        } else {
          _tmpUnitTitle = _cursor.getString(_cursorIndexOfUnitTitle);
        }
        _item.setUnitTitle(_tmpUnitTitle);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item.setUnitName(_tmpUnitName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final boolean _tmpIsSelected;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
        // is_selected round-trips through 1 and 0 like the other flags.
        _tmpIsSelected = _tmp_5 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the city with the smallest row id, or null when the table is empty; useful as a
  // default because the ORDER BY makes the choice repeatable.
  @Override
  public City getFirstCity() {
    // ORDER BY id ASC LIMIT 1 asks SQLite for exactly one row, so the cursor holds at most one
    // city.
    final String _sql = "SELECT * FROM city ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "polygon");
      final City _result;
      if (_cursor.moveToFirst()) {
        _result = new City();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCity_id);
        final String _tmpCity_name;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCity_name = null;
        } else {
          _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        }
        _result.setCityName(_tmpCity_name);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.setCurrency(_tmpCurrency);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpPolygon;
        if (_cursor.isNull(_cursorIndexOfPolygon)) {
          _tmpPolygon = null;
        } else {
          _tmpPolygon = _cursor.getString(_cursorIndexOfPolygon);
        }
        _result.setPolygon(_tmpPolygon);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every car model stored for one tariff, checked or not, or an empty list;
  // getCheckedModelList is the filtered variant.
  @Override
  public List<CarModel> getModelList(final String tariffId) {
    // tariff_id is a string column for car models, bound as text, so '7' and '07' are different
    // tariffs here.
    final String _sql = "SELECT * FROM car_model WHERE tariff_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<CarModel> _result = new ArrayList<CarModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CarModel _item;
        _item = new CarModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _item.setBrand(_tmpBrand);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        _item.setBrandId(_tmpBrandId);
        final String _tmpModelId;
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModelId = null;
        } else {
          _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        }
        _item.setModelId(_tmpModelId);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp != 0;
        _item.setChecked(_tmpChecked);
        final String _tmpTariffId;
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _tmpTariffId = null;
        } else {
          _tmpTariffId = _cursor.getString(_cursorIndexOfTariffId);
        }
        _item.setTariffId(_tmpTariffId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one shop_news row by its string news_id and returns null when none matches; a null
  // newsId never matches.
  @Override
  public News getNews(final String newsId) {
    final String _sql = "SELECT * FROM shop_news WHERE news_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (newsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_id");
      // The date column is mapped to the model's timestamp field, read back as the same String
      // that was stored.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFake = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final News _result;
      if (_cursor.moveToFirst()) {
        _result = new News();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpNews_id;
        if (_cursor.isNull(_cursorIndexOfNewsId)) {
          _tmpNews_id = null;
        } else {
          _tmpNews_id = _cursor.getString(_cursorIndexOfNewsId);
        }
        _result.setNewsId(_tmpNews_id);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _result.setLogo(_tmpLogo);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final boolean _tmpIsFake;
        final int _tmp;
        // is_fake is read from the column whose index was stored as _cursorIndexOfFake; any
        // nonzero value marks the item fake.
        _tmp = _cursor.getInt(_cursorIndexOfFake);
        _tmpIsFake = _tmp != 0;
        _result.setFake(_tmpIsFake);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of shop_news, both news and promo types, in whatever order SQLite yields;
  // callers filter by type if they need one kind.
  @Override
  public List<News> getNewsList() {
    final String _sql = "SELECT * FROM shop_news";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFake = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // An empty table gives an empty list; the list is never null.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final News _item;
        _item = new News();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNews_id;
        if (_cursor.isNull(_cursorIndexOfNewsId)) {
          _tmpNews_id = null;
        } else {
          _tmpNews_id = _cursor.getString(_cursorIndexOfNewsId);
        }
        _item.setNewsId(_tmpNews_id);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _item.setLogo(_tmpLogo);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpIsFake;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFake);
        _tmpIsFake = _tmp != 0;
        _item.setFake(_tmpIsFake);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a referral by its referral_id, or null; getReferralByCity below looks up by city_id
  // instead.
  @Override
  public Referral getReferral(final String referralId) {
    final String _sql = "SELECT * FROM referral_code WHERE referral_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (referralId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referralId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfReferralId = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final Referral _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Referral, like Tariff and BonusData, takes its row id through the constructor.
        _result = new Referral(_tmpId);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCity_id);
        final String _tmpReferral_id;
        if (_cursor.isNull(_cursorIndexOfReferralId)) {
          _tmpReferral_id = null;
        } else {
          _tmpReferral_id = _cursor.getString(_cursorIndexOfReferralId);
        }
        _result.setReferralId(_tmpReferral_id);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpIsActive = _tmp != 0;
        _result.setActive(_tmpIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first referral stored for a city, or null. If a city has several referral rows
  // only one comes back, chosen by SQLite since there is no ORDER BY.
  @Override
  public Referral getReferralByCity(final String cityId) {
    final String _sql = "SELECT * FROM referral_code WHERE city_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfReferralId = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final Referral _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Referral(_tmpId);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCity_id);
        final String _tmpReferral_id;
        if (_cursor.isNull(_cursorIndexOfReferralId)) {
          _tmpReferral_id = null;
        } else {
          _tmpReferral_id = _cursor.getString(_cursorIndexOfReferralId);
        }
        _result.setReferralId(_tmpReferral_id);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpIsActive = _tmp != 0;
        _result.setActive(_tmpIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every referral for every city, unfiltered and unordered.
  @Override
  public List<Referral> getReferralList() {
    final String _sql = "SELECT * FROM referral_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfReferralId = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final List<Referral> _result = new ArrayList<Referral>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Referral _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Referral(_tmpId);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCity_id);
        final String _tmpReferral_id;
        if (_cursor.isNull(_cursorIndexOfReferralId)) {
          _tmpReferral_id = null;
        } else {
          _tmpReferral_id = _cursor.getString(_cursorIndexOfReferralId);
        }
        _item.setReferralId(_tmpReferral_id);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpIsActive = _tmp != 0;
        _item.setActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one app_config_city row for a config id, or null; getAppConfig is the method that
  // returns all of them.
  @Override
  public ScreenCity getScreenCity(final String configId) {
    // config_id is stored as a number by the insert adapter and compared here with a String
    // argument, so SQLite's affinity rules decide the match.
    final String _sql = "SELECT * FROM app_config_city WHERE config_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (configId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_name");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final ScreenCity _result;
      if (_cursor.moveToFirst()) {
        _result = new ScreenCity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpConfig_id;
        _tmpConfig_id = _cursor.getLong(_cursorIndexOfConfigId);
        _result.setConfigId(_tmpConfig_id);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCity_id);
        final String _tmpTariff_id;
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _tmpTariff_id = null;
        } else {
          _tmpTariff_id = _cursor.getString(_cursorIndexOfTariffId);
        }
        _result.setTariffId(_tmpTariff_id);
        final String _tmpTariff_name;
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _tmpTariff_name = null;
        } else {
          _tmpTariff_name = _cursor.getString(_cursorIndexOfTariffName);
        }
        _result.setTariffName(_tmpTariff_name);
        final String _tmpProvider_id;
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _tmpProvider_id = null;
        } else {
          _tmpProvider_id = _cursor.getString(_cursorIndexOfProviderId);
        }
        _result.setProviderId(_tmpProvider_id);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a config by its numeric row id; the primitive long argument means there is no null
  // branch.
  @Override
  public ScreenConfig getScreenConfig(final long id) {
    final String _sql = "SELECT * FROM app_config WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScreenType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_screen");
      final ScreenConfig _result;
      if (_cursor.moveToFirst()) {
        _result = new ScreenConfig();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpScreen_type;
        if (_cursor.isNull(_cursorIndexOfScreenType)) {
          _tmpScreen_type = null;
        } else {
          _tmpScreen_type = _cursor.getString(_cursorIndexOfScreenType);
        }
        // Only id and type_screen are read; unlike getAppConfig, no blocks or city entries are
        // attached.
        _result.setScreenType(_tmpScreen_type);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the options of one tariff whose selected_count is above 0, or an empty list.
  @Override
  public List<TariffOption> getSelectedTariffOptionList(final String tariffId) {
    // selected_count > 0 excludes both zero and negative counts; setTariffOptionSelectedCount(id,
    // 0) is how an option drops out of this list.
    final String _sql = "SELECT * FROM tariff_options WHERE tariff_id = ? AND selected_count > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOptionIdPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id_primary");
      final int _cursorIndexOfOptionIdSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id_secondary");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMaxItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_quantity");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfSelectedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_count");
      final int _cursorIndexOfTariffType = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "option_name");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<TariffOption> _result = new ArrayList<TariffOption>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TariffOption _item;
        _item = new TariffOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOption_id_primary;
        if (_cursor.isNull(_cursorIndexOfOptionIdPrimary)) {
          _tmpOption_id_primary = null;
        } else {
          _tmpOption_id_primary = _cursor.getString(_cursorIndexOfOptionIdPrimary);
        }
        _item.setOptionIdPrimary(_tmpOption_id_primary);
        final String _tmpOption_id_secondary;
        if (_cursor.isNull(_cursorIndexOfOptionIdSecondary)) {
          _tmpOption_id_secondary = null;
        } else {
          _tmpOption_id_secondary = _cursor.getString(_cursorIndexOfOptionIdSecondary);
        }
        _item.setOptionIdSecondary(_tmpOption_id_secondary);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final int _tmpMaxItemCount;
        _tmpMaxItemCount = _cursor.getInt(_cursorIndexOfMaxItemCount);
        _item.setMaxItemCount(_tmpMaxItemCount);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _item.setLogo(_tmpLogo);
        final int _tmpSelectedCount;
        _tmpSelectedCount = _cursor.getInt(_cursorIndexOfSelectedCount);
        _item.setSelectedCount(_tmpSelectedCount);
        final String _tmpTariffType;
        if (_cursor.isNull(_cursorIndexOfTariffType)) {
          _tmpTariffType = null;
        } else {
          _tmpTariffType = _cursor.getString(_cursorIndexOfTariffType);
        }
        _item.setTariffType(_tmpTariffType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpTariffId;
        // tariff_id is read with getInt, so the value comes back as a 32-bit int even though the
        // adapter wrote it with bindLong.
        _tmpTariffId = _cursor.getInt(_cursorIndexOfTariffId);
        _item.setTariffId(_tmpTariffId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one tariff by its string tariff_id, or null; if the id appears on several rows, for
  // instance in different cities, only the first row is returned.
  @Override
  public Tariff getTariff(final String tariffId) {
    final String _sql = "SELECT * FROM tariff WHERE tariff_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTariffIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTariffIconMini = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_mini");
      final int _cursorIndexOfTariffType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFurtherRates = CursorUtil.getColumnIndexOrThrow(_cursor, "further_rates");
      final int _cursorIndexOfPlantingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "planting_price");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bonus");
      final int _cursorIndexOfClientTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "client_types");
      final int _cursorIndexOfClientCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "client_companies");
      final int _cursorIndexOfAllowOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "client_can_offer_price");
      final int _cursorIndexOfCarClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_class_id");
      final int _cursorIndexOfTariffGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_group_id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfMinPreOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "min_pre_order_time");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfPredvPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "predv_price");
      final int _cursorIndexOfSummaryCostNoDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cost_no_discount");
      final int _cursorIndexOfIsFix = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fix");
      final int _cursorIndexOfForShop = CursorUtil.getColumnIndexOrThrow(_cursor, "for_shop");
      final int _cursorIndexOfDeliveryCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_calculation_type");
      final int _cursorIndexOfPrepaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "require_prepayment");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
      final int _cursorIndexOfUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_title");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final Tariff _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // A null id column would read as 0 here, since the id is fetched with getLong rather than
        // checked for NULL first.
        _result = new Tariff(_tmpId);
        final String _tmpTariff_id;
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _tmpTariff_id = null;
        } else {
          _tmpTariff_id = _cursor.getString(_cursorIndexOfTariffId);
        }
        _result.setTariffId(_tmpTariff_id);
        final String _tmpTariff_name;
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _tmpTariff_name = null;
        } else {
          _tmpTariff_name = _cursor.getString(_cursorIndexOfTariffName);
        }
        _result.setTariffName(_tmpTariff_name);
        final String _tmpTariff_icon;
        if (_cursor.isNull(_cursorIndexOfTariffIcon)) {
          _tmpTariff_icon = null;
        } else {
          _tmpTariff_icon = _cursor.getString(_cursorIndexOfTariffIcon);
        }
        _result.setTariffIcon(_tmpTariff_icon);
        final String _tmpTariff_icon_mini;
        if (_cursor.isNull(_cursorIndexOfTariffIconMini)) {
          _tmpTariff_icon_mini = null;
        } else {
          _tmpTariff_icon_mini = _cursor.getString(_cursorIndexOfTariffIconMini);
        }
        _result.setTariffIconMini(_tmpTariff_icon_mini);
        final String _tmpTariff_type;
        if (_cursor.isNull(_cursorIndexOfTariffType)) {
          _tmpTariff_type = null;
        } else {
          _tmpTariff_type = _cursor.getString(_cursorIndexOfTariffType);
        }
        _result.setTariffType(_tmpTariff_type);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpFurtherRates;
        if (_cursor.isNull(_cursorIndexOfFurtherRates)) {
          _tmpFurtherRates = null;
        } else {
          _tmpFurtherRates = _cursor.getString(_cursorIndexOfFurtherRates);
        }
        _result.setFurtherRates(_tmpFurtherRates);
        final String _tmpPlantingPrice;
        if (_cursor.isNull(_cursorIndexOfPlantingPrice)) {
          _tmpPlantingPrice = null;
        } else {
          _tmpPlantingPrice = _cursor.getString(_cursorIndexOfPlantingPrice);
        }
        _result.setPlantingPrice(_tmpPlantingPrice);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCity_id);
        final boolean _tmpBonus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBonus);
        _tmpBonus = _tmp != 0;
        _result.setBonus(_tmpBonus);
        final String _tmpClientTypes;
        if (_cursor.isNull(_cursorIndexOfClientTypes)) {
          _tmpClientTypes = null;
        } else {
          _tmpClientTypes = _cursor.getString(_cursorIndexOfClientTypes);
        }
        _result.setClientTypes(_tmpClientTypes);
        final String _tmpClientCompanies;
        if (_cursor.isNull(_cursorIndexOfClientCompanies)) {
          _tmpClientCompanies = null;
        } else {
          _tmpClientCompanies = _cursor.getString(_cursorIndexOfClientCompanies);
        }
        _result.setClientCompanies(_tmpClientCompanies);
        final boolean _tmpAllowOfferPrice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowOfferPrice);
        _tmpAllowOfferPrice = _tmp_1 != 0;
        _result.setAllowOfferPrice(_tmpAllowOfferPrice);
        final int _tmpCarClassId;
        _tmpCarClassId = _cursor.getInt(_cursorIndexOfCarClassId);
        _result.setCarClassId(_tmpCarClassId);
        final String _tmpTariffGroupId;
        if (_cursor.isNull(_cursorIndexOfTariffGroupId)) {
          _tmpTariffGroupId = null;
        } else {
          _tmpTariffGroupId = _cursor.getString(_cursorIndexOfTariffGroupId);
        }
        _result.setTariffGroupId(_tmpTariffGroupId);
        final String _tmpPositionId;
        if (_cursor.isNull(_cursorIndexOfPositionId)) {
          _tmpPositionId = null;
        } else {
          _tmpPositionId = _cursor.getString(_cursorIndexOfPositionId);
        }
        _result.setPositionId(_tmpPositionId);
        final double _tmpMinPreOrderTime;
        _tmpMinPreOrderTime = _cursor.getDouble(_cursorIndexOfMinPreOrderTime);
        _result.setMinPreOrderTime(_tmpMinPreOrderTime);
        final String _tmpProviderId;
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _tmpProviderId = null;
        } else {
          _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        }
        _result.setProviderId(_tmpProviderId);
        final String _tmpPredvPrice;
        if (_cursor.isNull(_cursorIndexOfPredvPrice)) {
          _tmpPredvPrice = null;
        } else {
          _tmpPredvPrice = _cursor.getString(_cursorIndexOfPredvPrice);
        }
        _result.setPredvPrice(_tmpPredvPrice);
        final String _tmpSummaryCostNoDiscount;
        if (_cursor.isNull(_cursorIndexOfSummaryCostNoDiscount)) {
          _tmpSummaryCostNoDiscount = null;
        } else {
          _tmpSummaryCostNoDiscount = _cursor.getString(_cursorIndexOfSummaryCostNoDiscount);
        }
        _result.setSummaryCostNoDiscount(_tmpSummaryCostNoDiscount);
        final boolean _tmpIsFix;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFix);
        _tmpIsFix = _tmp_2 != 0;
        _result.setFix(_tmpIsFix);
        final boolean _tmpForShop;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfForShop);
        _tmpForShop = _tmp_3 != 0;
        _result.setForShop(_tmpForShop);
        final String _tmpDeliveryCalcType;
        if (_cursor.isNull(_cursorIndexOfDeliveryCalcType)) {
          _tmpDeliveryCalcType = null;
        } else {
          _tmpDeliveryCalcType = _cursor.getString(_cursorIndexOfDeliveryCalcType);
        }
        _result.setDeliveryCalcType(_tmpDeliveryCalcType);
        final boolean _tmpPrepaymentRequired;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrepaymentRequired);
        _tmpPrepaymentRequired = _tmp_4 != 0;
        _result.setPrepaymentRequired(_tmpPrepaymentRequired);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _result.setUnitPrice(_tmpUnitPrice);
        final String _tmpUnitTitle;
        if (_cursor.isNull(_cursorIndexOfUnitTitle)) {
          _tmpUnitTitle = null;
        } else {
          _tmpUnitTitle = _cursor.getString(_cursorIndexOfUnitTitle);
        }
        _result.setUnitTitle(_tmpUnitTitle);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _result.setUnitName(_tmpUnitName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final boolean _tmpIsSelected;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_5 != 0;
        _result.setSelected(_tmpIsSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a group by its numeric row id, or null when none exists.
  @Override
  public TariffGroup getTariffGroup(final long id) {
    final String _sql = "SELECT * FROM tariff_group WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfChildGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "child_group");
      final TariffGroup _result;
      if (_cursor.moveToFirst()) {
        _result = new TariffGroup();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        // groupId is written straight into the public field instead of going through a setter,
        // mirroring how the adapters read it.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _result.groupId = null;
        } else {
          _result.groupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _result.setLogo(_tmpLogo);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final String _tmpChildGroup;
        if (_cursor.isNull(_cursorIndexOfChildGroup)) {
          _tmpChildGroup = null;
        } else {
          _tmpChildGroup = _cursor.getString(_cursorIndexOfChildGroup);
        }
        _result.setChildGroup(_tmpChildGroup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a group by its string group_id; a null argument binds NULL and returns null.
  @Override
  public TariffGroup getTariffGroup(final String groupId) {
    final String _sql = "SELECT * FROM tariff_group WHERE group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfChildGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "child_group");
      final TariffGroup _result;
      if (_cursor.moveToFirst()) {
        _result = new TariffGroup();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _result.groupId = null;
        } else {
          _result.groupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _result.setLogo(_tmpLogo);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final String _tmpChildGroup;
        if (_cursor.isNull(_cursorIndexOfChildGroup)) {
          _tmpChildGroup = null;
        } else {
          _tmpChildGroup = _cursor.getString(_cursorIndexOfChildGroup);
        }
        _result.setChildGroup(_tmpChildGroup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every tariff group, parent and child alike; parent_id and child_group are returned as
  // stored, with no tree built here.
  @Override
  public List<TariffGroup> getTariffGroupList() {
    final String _sql = "SELECT * FROM tariff_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfChildGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "child_group");
      final List<TariffGroup> _result = new ArrayList<TariffGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TariffGroup _item;
        _item = new TariffGroup();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.groupId = null;
        } else {
          _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _item.setLogo(_tmpLogo);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpChildGroup;
        if (_cursor.isNull(_cursorIndexOfChildGroup)) {
          _tmpChildGroup = null;
        } else {
          _tmpChildGroup = _cursor.getString(_cursorIndexOfChildGroup);
        }
        _item.setChildGroup(_tmpChildGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored tariff across all cities and groups, unordered; getCityTariffList and
  // getTariffListOfGroup are the filtered reads.
  @Override
  public List<Tariff> getTariffList() {
    final String _sql = "SELECT * FROM tariff";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTariffIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTariffIconMini = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_mini");
      final int _cursorIndexOfTariffType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFurtherRates = CursorUtil.getColumnIndexOrThrow(_cursor, "further_rates");
      final int _cursorIndexOfPlantingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "planting_price");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bonus");
      final int _cursorIndexOfClientTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "client_types");
      final int _cursorIndexOfClientCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "client_companies");
      final int _cursorIndexOfAllowOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "client_can_offer_price");
      final int _cursorIndexOfCarClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_class_id");
      final int _cursorIndexOfTariffGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_group_id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfMinPreOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "min_pre_order_time");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfPredvPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "predv_price");
      final int _cursorIndexOfSummaryCostNoDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cost_no_discount");
      final int _cursorIndexOfIsFix = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fix");
      final int _cursorIndexOfForShop = CursorUtil.getColumnIndexOrThrow(_cursor, "for_shop");
      final int _cursorIndexOfDeliveryCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_calculation_type");
      final int _cursorIndexOfPrepaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "require_prepayment");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
      final int _cursorIndexOfUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_title");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      // Sized from the cursor's row count; an empty table gives an empty list, never null.
      final List<Tariff> _result = new ArrayList<Tariff>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tariff _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Tariff(_tmpId);
        final String _tmpTariff_id;
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _tmpTariff_id = null;
        } else {
          _tmpTariff_id = _cursor.getString(_cursorIndexOfTariffId);
        }
        _item.setTariffId(_tmpTariff_id);
        final String _tmpTariff_name;
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _tmpTariff_name = null;
        } else {
          _tmpTariff_name = _cursor.getString(_cursorIndexOfTariffName);
        }
        _item.setTariffName(_tmpTariff_name);
        final String _tmpTariff_icon;
        if (_cursor.isNull(_cursorIndexOfTariffIcon)) {
          _tmpTariff_icon = null;
        } else {
          _tmpTariff_icon = _cursor.getString(_cursorIndexOfTariffIcon);
        }
        _item.setTariffIcon(_tmpTariff_icon);
        final String _tmpTariff_icon_mini;
        if (_cursor.isNull(_cursorIndexOfTariffIconMini)) {
          _tmpTariff_icon_mini = null;
        } else {
          _tmpTariff_icon_mini = _cursor.getString(_cursorIndexOfTariffIconMini);
        }
        _item.setTariffIconMini(_tmpTariff_icon_mini);
        final String _tmpTariff_type;
        if (_cursor.isNull(_cursorIndexOfTariffType)) {
          _tmpTariff_type = null;
        } else {
          _tmpTariff_type = _cursor.getString(_cursorIndexOfTariffType);
        }
        _item.setTariffType(_tmpTariff_type);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpFurtherRates;
        if (_cursor.isNull(_cursorIndexOfFurtherRates)) {
          _tmpFurtherRates = null;
        } else {
          _tmpFurtherRates = _cursor.getString(_cursorIndexOfFurtherRates);
        }
        _item.setFurtherRates(_tmpFurtherRates);
        final String _tmpPlantingPrice;
        if (_cursor.isNull(_cursorIndexOfPlantingPrice)) {
          _tmpPlantingPrice = null;
        } else {
          _tmpPlantingPrice = _cursor.getString(_cursorIndexOfPlantingPrice);
        }
        _item.setPlantingPrice(_tmpPlantingPrice);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCity_id);
        final boolean _tmpBonus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBonus);
        _tmpBonus = _tmp != 0;
        _item.setBonus(_tmpBonus);
        final String _tmpClientTypes;
        if (_cursor.isNull(_cursorIndexOfClientTypes)) {
          _tmpClientTypes = null;
        } else {
          _tmpClientTypes = _cursor.getString(_cursorIndexOfClientTypes);
        }
        _item.setClientTypes(_tmpClientTypes);
        final String _tmpClientCompanies;
        if (_cursor.isNull(_cursorIndexOfClientCompanies)) {
          _tmpClientCompanies = null;
        } else {
          _tmpClientCompanies = _cursor.getString(_cursorIndexOfClientCompanies);
        }
        _item.setClientCompanies(_tmpClientCompanies);
        final boolean _tmpAllowOfferPrice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowOfferPrice);
        _tmpAllowOfferPrice = _tmp_1 != 0;
        _item.setAllowOfferPrice(_tmpAllowOfferPrice);
        final int _tmpCarClassId;
        _tmpCarClassId = _cursor.getInt(_cursorIndexOfCarClassId);
        _item.setCarClassId(_tmpCarClassId);
        final String _tmpTariffGroupId;
        if (_cursor.isNull(_cursorIndexOfTariffGroupId)) {
          _tmpTariffGroupId = null;
        } else {
          _tmpTariffGroupId = _cursor.getString(_cursorIndexOfTariffGroupId);
        }
        _item.setTariffGroupId(_tmpTariffGroupId);
        final String _tmpPositionId;
        if (_cursor.isNull(_cursorIndexOfPositionId)) {
          _tmpPositionId = null;
        } else {
          _tmpPositionId = _cursor.getString(_cursorIndexOfPositionId);
        }
        _item.setPositionId(_tmpPositionId);
        final double _tmpMinPreOrderTime;
        _tmpMinPreOrderTime = _cursor.getDouble(_cursorIndexOfMinPreOrderTime);
        _item.setMinPreOrderTime(_tmpMinPreOrderTime);
        final String _tmpProviderId;
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _tmpProviderId = null;
        } else {
          _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        }
        _item.setProviderId(_tmpProviderId);
        final String _tmpPredvPrice;
        if (_cursor.isNull(_cursorIndexOfPredvPrice)) {
          _tmpPredvPrice = null;
        } else {
          _tmpPredvPrice = _cursor.getString(_cursorIndexOfPredvPrice);
        }
        _item.setPredvPrice(_tmpPredvPrice);
        final String _tmpSummaryCostNoDiscount;
        if (_cursor.isNull(_cursorIndexOfSummaryCostNoDiscount)) {
          _tmpSummaryCostNoDiscount = null;
        } else {
          _tmpSummaryCostNoDiscount = _cursor.getString(_cursorIndexOfSummaryCostNoDiscount);
        }
        _item.setSummaryCostNoDiscount(_tmpSummaryCostNoDiscount);
        final boolean _tmpIsFix;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFix);
        _tmpIsFix = _tmp_2 != 0;
        _item.setFix(_tmpIsFix);
        final boolean _tmpForShop;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfForShop);
        _tmpForShop = _tmp_3 != 0;
        _item.setForShop(_tmpForShop);
        final String _tmpDeliveryCalcType;
        if (_cursor.isNull(_cursorIndexOfDeliveryCalcType)) {
          _tmpDeliveryCalcType = null;
        } else {
          _tmpDeliveryCalcType = _cursor.getString(_cursorIndexOfDeliveryCalcType);
        }
        _item.setDeliveryCalcType(_tmpDeliveryCalcType);
        final boolean _tmpPrepaymentRequired;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrepaymentRequired);
        _tmpPrepaymentRequired = _tmp_4 != 0;
        _item.setPrepaymentRequired(_tmpPrepaymentRequired);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final String _tmpUnitTitle;
        if (_cursor.isNull(_cursorIndexOfUnitTitle)) {
          _tmpUnitTitle = null;
        } else {
          _tmpUnitTitle = _cursor.getString(_cursorIndexOfUnitTitle);
        }
        _item.setUnitTitle(_tmpUnitTitle);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item.setUnitName(_tmpUnitName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final boolean _tmpIsSelected;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_5 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the tariffs whose tariff_group_id equals the given string, or an empty list; groups
  // are not loaded, only the tariffs pointing at them.
  @Override
  public List<Tariff> getTariffListOfGroup(final String tariffGroupId) {
    // The match is on the tariff's tariff_group_id column, so tariffs of a deleted group are still
    // returned while they keep that value.
    final String _sql = "SELECT * FROM tariff WHERE tariff_group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tariffGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffGroupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTariffIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTariffIconMini = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_mini");
      final int _cursorIndexOfTariffType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFurtherRates = CursorUtil.getColumnIndexOrThrow(_cursor, "further_rates");
      final int _cursorIndexOfPlantingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "planting_price");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bonus");
      final int _cursorIndexOfClientTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "client_types");
      final int _cursorIndexOfClientCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "client_companies");
      final int _cursorIndexOfAllowOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "client_can_offer_price");
      final int _cursorIndexOfCarClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_class_id");
      final int _cursorIndexOfTariffGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_group_id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfMinPreOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "min_pre_order_time");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfPredvPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "predv_price");
      final int _cursorIndexOfSummaryCostNoDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cost_no_discount");
      final int _cursorIndexOfIsFix = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fix");
      final int _cursorIndexOfForShop = CursorUtil.getColumnIndexOrThrow(_cursor, "for_shop");
      final int _cursorIndexOfDeliveryCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_calculation_type");
      final int _cursorIndexOfPrepaymentRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "require_prepayment");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
      final int _cursorIndexOfUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_title");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final List<Tariff> _result = new ArrayList<Tariff>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tariff _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Tariff(_tmpId);
        final String _tmpTariff_id;
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _tmpTariff_id = null;
        } else {
          _tmpTariff_id = _cursor.getString(_cursorIndexOfTariffId);
        }
        _item.setTariffId(_tmpTariff_id);
        final String _tmpTariff_name;
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _tmpTariff_name = null;
        } else {
          _tmpTariff_name = _cursor.getString(_cursorIndexOfTariffName);
        }
        _item.setTariffName(_tmpTariff_name);
        final String _tmpTariff_icon;
        if (_cursor.isNull(_cursorIndexOfTariffIcon)) {
          _tmpTariff_icon = null;
        } else {
          _tmpTariff_icon = _cursor.getString(_cursorIndexOfTariffIcon);
        }
        _item.setTariffIcon(_tmpTariff_icon);
        final String _tmpTariff_icon_mini;
        if (_cursor.isNull(_cursorIndexOfTariffIconMini)) {
          _tmpTariff_icon_mini = null;
        } else {
          _tmpTariff_icon_mini = _cursor.getString(_cursorIndexOfTariffIconMini);
        }
        _item.setTariffIconMini(_tmpTariff_icon_mini);
        final String _tmpTariff_type;
        if (_cursor.isNull(_cursorIndexOfTariffType)) {
          _tmpTariff_type = null;
        } else {
          _tmpTariff_type = _cursor.getString(_cursorIndexOfTariffType);
        }
        _item.setTariffType(_tmpTariff_type);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpFurtherRates;
        if (_cursor.isNull(_cursorIndexOfFurtherRates)) {
          _tmpFurtherRates = null;
        } else {
          _tmpFurtherRates = _cursor.getString(_cursorIndexOfFurtherRates);
        }
        _item.setFurtherRates(_tmpFurtherRates);
        final String _tmpPlantingPrice;
        if (_cursor.isNull(_cursorIndexOfPlantingPrice)) {
          _tmpPlantingPrice = null;
        } else {
          _tmpPlantingPrice = _cursor.getString(_cursorIndexOfPlantingPrice);
        }
        _item.setPlantingPrice(_tmpPlantingPrice);
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCity_id);
        final boolean _tmpBonus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBonus);
        _tmpBonus = _tmp != 0;
        _item.setBonus(_tmpBonus);
        final String _tmpClientTypes;
        if (_cursor.isNull(_cursorIndexOfClientTypes)) {
          _tmpClientTypes = null;
        } else {
          _tmpClientTypes = _cursor.getString(_cursorIndexOfClientTypes);
        }
        _item.setClientTypes(_tmpClientTypes);
        final String _tmpClientCompanies;
        if (_cursor.isNull(_cursorIndexOfClientCompanies)) {
          _tmpClientCompanies = null;
        } else {
          _tmpClientCompanies = _cursor.getString(_cursorIndexOfClientCompanies);
        }
        _item.setClientCompanies(_tmpClientCompanies);
        final boolean _tmpAllowOfferPrice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowOfferPrice);
        _tmpAllowOfferPrice = _tmp_1 != 0;
        _item.setAllowOfferPrice(_tmpAllowOfferPrice);
        final int _tmpCarClassId;
        _tmpCarClassId = _cursor.getInt(_cursorIndexOfCarClassId);
        _item.setCarClassId(_tmpCarClassId);
        final String _tmpTariffGroupId;
        if (_cursor.isNull(_cursorIndexOfTariffGroupId)) {
          _tmpTariffGroupId = null;
        } else {
          _tmpTariffGroupId = _cursor.getString(_cursorIndexOfTariffGroupId);
        }
        _item.setTariffGroupId(_tmpTariffGroupId);
        final String _tmpPositionId;
        if (_cursor.isNull(_cursorIndexOfPositionId)) {
          _tmpPositionId = null;
        } else {
          _tmpPositionId = _cursor.getString(_cursorIndexOfPositionId);
        }
        _item.setPositionId(_tmpPositionId);
        final double _tmpMinPreOrderTime;
        _tmpMinPreOrderTime = _cursor.getDouble(_cursorIndexOfMinPreOrderTime);
        _item.setMinPreOrderTime(_tmpMinPreOrderTime);
        final String _tmpProviderId;
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _tmpProviderId = null;
        } else {
          _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        }
        _item.setProviderId(_tmpProviderId);
        final String _tmpPredvPrice;
        if (_cursor.isNull(_cursorIndexOfPredvPrice)) {
          _tmpPredvPrice = null;
        } else {
          _tmpPredvPrice = _cursor.getString(_cursorIndexOfPredvPrice);
        }
        _item.setPredvPrice(_tmpPredvPrice);
        final String _tmpSummaryCostNoDiscount;
        if (_cursor.isNull(_cursorIndexOfSummaryCostNoDiscount)) {
          _tmpSummaryCostNoDiscount = null;
        } else {
          _tmpSummaryCostNoDiscount = _cursor.getString(_cursorIndexOfSummaryCostNoDiscount);
        }
        _item.setSummaryCostNoDiscount(_tmpSummaryCostNoDiscount);
        final boolean _tmpIsFix;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFix);
        _tmpIsFix = _tmp_2 != 0;
        _item.setFix(_tmpIsFix);
        final boolean _tmpForShop;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfForShop);
        _tmpForShop = _tmp_3 != 0;
        _item.setForShop(_tmpForShop);
        final String _tmpDeliveryCalcType;
        if (_cursor.isNull(_cursorIndexOfDeliveryCalcType)) {
          _tmpDeliveryCalcType = null;
        } else {
          _tmpDeliveryCalcType = _cursor.getString(_cursorIndexOfDeliveryCalcType);
        }
        _item.setDeliveryCalcType(_tmpDeliveryCalcType);
        final boolean _tmpPrepaymentRequired;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrepaymentRequired);
        _tmpPrepaymentRequired = _tmp_4 != 0;
        _item.setPrepaymentRequired(_tmpPrepaymentRequired);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final String _tmpUnitTitle;
        if (_cursor.isNull(_cursorIndexOfUnitTitle)) {
          _tmpUnitTitle = null;
        } else {
          _tmpUnitTitle = _cursor.getString(_cursorIndexOfUnitTitle);
        }
        _item.setUnitTitle(_tmpUnitTitle);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item.setUnitName(_tmpUnitName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final boolean _tmpIsSelected;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_5 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the option whose option_id_primary matches, or null; option_id_secondary is read but
  // not used to choose the row.
  @Override
  public TariffOption getTariffOption(final String optionIdPrimary) {
    final String _sql = "SELECT * FROM tariff_options WHERE option_id_primary = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (optionIdPrimary == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, optionIdPrimary);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOptionIdPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id_primary");
      final int _cursorIndexOfOptionIdSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id_secondary");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMaxItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_quantity");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfSelectedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_count");
      final int _cursorIndexOfTariffType = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "option_name");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final TariffOption _result;
      if (_cursor.moveToFirst()) {
        _result = new TariffOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpOption_id_primary;
        if (_cursor.isNull(_cursorIndexOfOptionIdPrimary)) {
          _tmpOption_id_primary = null;
        } else {
          _tmpOption_id_primary = _cursor.getString(_cursorIndexOfOptionIdPrimary);
        }
        _result.setOptionIdPrimary(_tmpOption_id_primary);
        final String _tmpOption_id_secondary;
        if (_cursor.isNull(_cursorIndexOfOptionIdSecondary)) {
          _tmpOption_id_secondary = null;
        } else {
          _tmpOption_id_secondary = _cursor.getString(_cursorIndexOfOptionIdSecondary);
        }
        _result.setOptionIdSecondary(_tmpOption_id_secondary);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final int _tmpMaxItemCount;
        _tmpMaxItemCount = _cursor.getInt(_cursorIndexOfMaxItemCount);
        _result.setMaxItemCount(_tmpMaxItemCount);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _result.setLogo(_tmpLogo);
        final int _tmpSelectedCount;
        _tmpSelectedCount = _cursor.getInt(_cursorIndexOfSelectedCount);
        _result.setSelectedCount(_tmpSelectedCount);
        final String _tmpTariffType;
        if (_cursor.isNull(_cursorIndexOfTariffType)) {
          _tmpTariffType = null;
        } else {
          _tmpTariffType = _cursor.getString(_cursorIndexOfTariffType);
        }
        _result.setTariffType(_tmpTariffType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpTariffId;
        _tmpTariffId = _cursor.getInt(_cursorIndexOfTariffId);
        _result.setTariffId(_tmpTariffId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every option for every tariff, with no filter or order.
  @Override
  public List<TariffOption> getTariffOptionList() {
    final String _sql = "SELECT * FROM tariff_options";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOptionIdPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id_primary");
      final int _cursorIndexOfOptionIdSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id_secondary");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMaxItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_quantity");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfSelectedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_count");
      final int _cursorIndexOfTariffType = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "option_name");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<TariffOption> _result = new ArrayList<TariffOption>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TariffOption _item;
        _item = new TariffOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOption_id_primary;
        if (_cursor.isNull(_cursorIndexOfOptionIdPrimary)) {
          _tmpOption_id_primary = null;
        } else {
          _tmpOption_id_primary = _cursor.getString(_cursorIndexOfOptionIdPrimary);
        }
        _item.setOptionIdPrimary(_tmpOption_id_primary);
        final String _tmpOption_id_secondary;
        if (_cursor.isNull(_cursorIndexOfOptionIdSecondary)) {
          _tmpOption_id_secondary = null;
        } else {
          _tmpOption_id_secondary = _cursor.getString(_cursorIndexOfOptionIdSecondary);
        }
        _item.setOptionIdSecondary(_tmpOption_id_secondary);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final int _tmpMaxItemCount;
        _tmpMaxItemCount = _cursor.getInt(_cursorIndexOfMaxItemCount);
        _item.setMaxItemCount(_tmpMaxItemCount);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _item.setLogo(_tmpLogo);
        final int _tmpSelectedCount;
        _tmpSelectedCount = _cursor.getInt(_cursorIndexOfSelectedCount);
        _item.setSelectedCount(_tmpSelectedCount);
        final String _tmpTariffType;
        if (_cursor.isNull(_cursorIndexOfTariffType)) {
          _tmpTariffType = null;
        } else {
          _tmpTariffType = _cursor.getString(_cursorIndexOfTariffType);
        }
        _item.setTariffType(_tmpTariffType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpTariffId;
        _tmpTariffId = _cursor.getInt(_cursorIndexOfTariffId);
        _item.setTariffId(_tmpTariffId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every option of one tariff, selected or not; the tariff id is bound as text against
  // the column written by bindLong.
  @Override
  public List<TariffOption> getTariffOptionList(final String tariffId) {
    final String _sql = "SELECT * FROM tariff_options WHERE tariff_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOptionIdPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id_primary");
      final int _cursorIndexOfOptionIdSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id_secondary");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMaxItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_quantity");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfSelectedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_count");
      final int _cursorIndexOfTariffType = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "option_name");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<TariffOption> _result = new ArrayList<TariffOption>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TariffOption _item;
        _item = new TariffOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOption_id_primary;
        if (_cursor.isNull(_cursorIndexOfOptionIdPrimary)) {
          _tmpOption_id_primary = null;
        } else {
          _tmpOption_id_primary = _cursor.getString(_cursorIndexOfOptionIdPrimary);
        }
        _item.setOptionIdPrimary(_tmpOption_id_primary);
        final String _tmpOption_id_secondary;
        if (_cursor.isNull(_cursorIndexOfOptionIdSecondary)) {
          _tmpOption_id_secondary = null;
        } else {
          _tmpOption_id_secondary = _cursor.getString(_cursorIndexOfOptionIdSecondary);
        }
        _item.setOptionIdSecondary(_tmpOption_id_secondary);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final int _tmpMaxItemCount;
        _tmpMaxItemCount = _cursor.getInt(_cursorIndexOfMaxItemCount);
        _item.setMaxItemCount(_tmpMaxItemCount);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _item.setLogo(_tmpLogo);
        final int _tmpSelectedCount;
        _tmpSelectedCount = _cursor.getInt(_cursorIndexOfSelectedCount);
        _item.setSelectedCount(_tmpSelectedCount);
        final String _tmpTariffType;
        if (_cursor.isNull(_cursorIndexOfTariffType)) {
          _tmpTariffType = null;
        } else {
          _tmpTariffType = _cursor.getString(_cursorIndexOfTariffType);
        }
        _item.setTariffType(_tmpTariffType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpTariffId;
        _tmpTariffId = _cursor.getInt(_cursorIndexOfTariffId);
        _item.setTariffId(_tmpTariffId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the whole list in one transaction; because the tariff adapter uses OR REPLACE, an
  // existing id is overwritten rather than failing, and any other error thrown mid-list rolls back
  // every row of this call.
  @Override
  public void insertAll(final List<Tariff> tariffList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert on a list runs the compiled statement once per element, reusing the same SQL for
      // each tariff.
      __insertionAdapterOfTariff.insert(tariffList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id that SQLite assigned or kept; returning from inside try still runs finally,
  // so endTransaction commits after setTransactionSuccessful.
  @Override
  public long insertBlock(final ScreenBlock item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the rowid of the inserted row; with OR REPLACE on this table a
      // clash replaces the old row instead of producing an error.
      final long _result = __insertionAdapterOfScreenBlock.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row id of the bonus row; with OR REPLACE an existing id is overwritten and
  // that id comes back.
  @Override
  public long insertBonusData(final BonusData item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBonusData.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns nothing, so a caller cannot tell whether OR IGNORE skipped the model because its key
  // was already stored.
  @Override
  public void insertCarModel(final CarModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // With OR IGNORE a city whose insert is skipped because of a conflict makes insertAndReturnId
  // return -1 instead of a row id, so callers can use -1 to detect an existing city.
  @Override
  public long insertCity(final City item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Like insertCity, a skipped news insert comes back as -1; otherwise the new or explicit row id
  // is returned.
  @Override
  public long insertNews(final News item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNews.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the referral's row id, or -1 when OR IGNORE skipped it because of a conflict.
  @Override
  public long insertReferral(final Referral item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReferral.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the city entry's row id; OR REPLACE means re-saving an entry with the same id
  // overwrites it and returns that id.
  @Override
  public long insertScreenCity(final ScreenCity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfScreenCity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The returned id is the key that blocks and city entries must carry in config_id for
  // getAppConfig to attach them.
  @Override
  public long insertScreenConfig(final ScreenConfig item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfScreenConfig.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-tariff insert in its own transaction; for many tariffs insertAll does the same work in
  // one transaction.
  @Override
  public long insertTariff(final Tariff item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTariff.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the group's row id; with OR REPLACE a group saved again under an existing id
  // overwrites the old one.
  @Override
  public long insertTariffGroup(final TariffGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTariffGroup.insertAndReturnId(group);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every group in one transaction; an exception thrown while inserting any element rolls
  // back the groups already written by this call.
  @Override
  public void insertTariffGroupList(final List<TariffGroup> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTariffGroup.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The option insert is skipped without an error when its key already exists, since the adapter
  // uses OR IGNORE.
  @Override
  public void insertTariffOption(final TariffOption tariffOption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTariffOption.insert(tariffOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears every checked flag in one UPDATE, inside its own transaction.
  @Override
  public void resetAllCheckedCarModelList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAllCheckedCarModelList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAllCheckedCarModelList.release(_stmt);
    }
  }

  // Clears the flags for one tariff only; a null tariffId binds NULL and changes no rows.
  @Override
  public void resetCheckedCarModelList(final String tariffId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetCheckedCarModelList.acquire();
    int _argIndex = 1;
    if (tariffId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tariffId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetCheckedCarModelList.release(_stmt);
    }
  }

  // Sets the flag for one tariff and model pair. For example setCarModelSelectedState("12", "45",
  // true) binds 1, "12" and "45", setting checked = 1 on that row so getCheckedModelList("12")
  // then includes it; a pair matching no row changes nothing.
  @Override
  public void setCarModelSelectedState(final String tariffId, final String modelId,
      final boolean checked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCarModelSelectedState.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean is turned into 1 or 0 before binding, the same encoding the insert adapter uses
    // for checked.
    _tmp = checked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Placeholder indexes follow the SQL: 1 is the new flag in SET, then 2 and 3 the two ids in
    // WHERE.
    _argIndex = 2;
    if (tariffId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tariffId);
    }
    _argIndex = 3;
    if (modelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCarModelSelectedState.release(_stmt);
    }
  }

  // Sets the count for one option row. For example setTariffOptionSelectedCount(8, 3) binds 3 at
  // position 1 and 8 at position 2, giving selected_count = 3 on row 8; a count of 0 removes the
  // row from getSelectedTariffOptionList.
  @Override
  public void setTariffOptionSelectedCount(final long id, final int selectedCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetTariffOptionSelectedCount.acquire();
    int _argIndex = 1;
    // The count is bound before the id because SET precedes WHERE in the statement text.
    _stmt.bindLong(_argIndex, selectedCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetTariffOptionSelectedCount.release(_stmt);
    }
  }

  // Rewrites every column of the bonus row with the entity's id; the affected-row count from
  // handle is dropped, so a missing row is not reported.
  @Override
  public void updateBonusData(final BonusData item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBonusData.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one city row by its id, rewriting all eight columns from the entity.
  @Override
  public void updateCity(final City item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces all nine stored columns of the news row with the given item's values, keyed by its
  // id.
  @Override
  public void updateNews(final News item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNews.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the referral row with the entity's id; an entity that was never stored updates
  // nothing.
  @Override
  public void updateReferral(final Referral item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReferral.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all thirty columns of the tariff with this id, including is_selected, in one
  // transaction.
  @Override
  public void updateTariff(final Tariff tariff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTariff.handle(tariff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the group row with this id; use insertTariffGroup for a group not yet stored.
  @Override
  public void updateTariffGroup(final TariffGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTariffGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs TenantDao's upsertNews inside one transaction, so every database call it makes through
  // this DAO joins that transaction and commits or rolls back together with the others.
  @Override
  public void upsertNews(final News news) {
    __db.beginTransaction();
    try {
      super.upsertNews(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping for groups: whatever TenantDao's upsertTariffGroup does runs within a single
  // transaction and commits only if it returns normally.
  @Override
  public void upsertTariffGroup(final TariffGroup group) {
    __db.beginTransaction();
    try {
      super.upsertTariffGroup(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills, in place, the block lists held in the map, one list per app_config id key, by selecting
  // every app_config_block row whose config_id is among the keys. An empty map returns at once,
  // and larger maps are split into sub-maps before querying.
  private void __fetchRelationshipappConfigBlockAskgNambawayClientDataModelTenantConfigScreenBlock(
      final LongSparseArray<ArrayList<ScreenBlock>> _map) {
    // No keys means nothing to fetch; returning here also avoids building an IN () clause with no
    // placeholders.
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are split into batches of 999 keys per query
    if (_map.size() > 999) {
      // With 2500 keys this loop copies keys in ascending order into sub-maps of 999, recurses on
      // each full one twice, then on the remaining 502 below. Every recursive call holds at most
      // 999 keys, which keeps the IN list within SQLite's default limit on bound parameters, so it
      // takes the query path.
      LongSparseArray<ArrayList<ScreenBlock>> _tmpInnerMap = new LongSparseArray<ArrayList<ScreenBlock>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The sub-map shares the same ArrayList objects as the outer map, so rows added by the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Once the sub-map holds 999 keys it is fetched and replaced by a fresh one; _tmpIndex
        // counts keys in the current sub-map only.
        if (_tmpIndex == 999) {
          __fetchRelationshipappConfigBlockAskgNambawayClientDataModelTenantConfigScreenBlock(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ScreenBlock>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; with exactly 1998 keys _tmpIndex is 0 here and no empty
      // query is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipappConfigBlockAskgNambawayClientDataModelTenantConfigScreenBlock(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The columns are listed explicitly so that the fixed cursor positions 0 to 4 read later line
    // up with id, config_id, type, view and sort.
    _stringBuilder.append("SELECT `id`,`config_id`,`type`,`view`,`sort` FROM `app_config_block` WHERE `config_id` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one ? per key, separated by commas; three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound from position 1 upward in the map's key order, so the number of bound
    // arguments equals the number of placeholders.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when config_id is missing from the result;
      // the helper then returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "config_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows with a NULL config_id cannot belong to any key and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The lookup is checked for null, so a row is added only when its config_id is one of
          // the requested keys.
          final ArrayList<ScreenBlock> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ScreenBlock _item_1 = new ScreenBlock();
            // Values are read by fixed position because the SELECT lists the columns in a known
            // order, which avoids a name lookup per row.
            _item_1.setId(_cursor.getLong(0));
            _item_1.setConfigId(_cursor.getLong(1));
            final String _tmpType;
            if (_cursor.isNull(2)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(2);
            }
            _item_1.setType(_tmpType);
            final String _tmpView;
            if (_cursor.isNull(3)) {
              _tmpView = null;
            } else {
              _tmpView = _cursor.getString(3);
            }
            _item_1.setView(_tmpView);
            _item_1.setSort(_cursor.getInt(4));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the city-entry lists in the map by selecting app_config_city rows whose config_id is
  // among the keys, with the same empty, batch and query paths as the block helper above.
  private void __fetchRelationshipappConfigCityAskgNambawayClientDataModelTenantConfigScreenCity(
      final LongSparseArray<ArrayList<ScreenCity>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are split into batches of 999 keys per query
    if (_map.size() > 999) {
      // Batches of 999 work the same way here; 1000 keys give one call with 999 keys and one with
      // 1 key, and the results merge into the shared lists.
      LongSparseArray<ArrayList<ScreenCity>> _tmpInnerMap = new LongSparseArray<ArrayList<ScreenCity>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipappConfigCityAskgNambawayClientDataModelTenantConfigScreenCity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ScreenCity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappConfigCityAskgNambawayClientDataModelTenantConfigScreenCity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Seven columns in fixed order so that positions 0 to 6 read id, config_id, city_id,
    // tariff_id, tariff_name, provider_id and sort.
    _stringBuilder.append("SELECT `id`,`config_id`,`city_id`,`tariff_id`,`tariff_name`,`provider_id`,`sort` FROM `app_config_city` WHERE `config_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each key is bound as a long, matching how config_id is written by the ScreenCity insert
    // adapter.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A result without a config_id column leaves the lists empty instead of failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "config_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ScreenCity> _tmpRelation = _map.get(_tmpKey);
          // Only rows whose config_id was requested are mapped; each one becomes a new ScreenCity
          // appended to its config's list in cursor order.
          if (_tmpRelation != null) {
            final ScreenCity _item_1 = new ScreenCity();
            _item_1.setId(_cursor.getLong(0));
            _item_1.setConfigId(_cursor.getLong(1));
            final String _tmpCity_id;
            if (_cursor.isNull(2)) {
              _tmpCity_id = null;
            } else {
              _tmpCity_id = _cursor.getString(2);
            }
            _item_1.setCityId(_tmpCity_id);
            final String _tmpTariff_id;
            if (_cursor.isNull(3)) {
              _tmpTariff_id = null;
            } else {
              _tmpTariff_id = _cursor.getString(3);
            }
            _item_1.setTariffId(_tmpTariff_id);
            final String _tmpTariff_name;
            if (_cursor.isNull(4)) {
              _tmpTariff_name = null;
            } else {
              _tmpTariff_name = _cursor.getString(4);
            }
            _item_1.setTariffName(_tmpTariff_name);
            final String _tmpProvider_id;
            if (_cursor.isNull(5)) {
              _tmpProvider_id = null;
            } else {
              _tmpProvider_id = _cursor.getString(5);
            }
            _item_1.setProviderId(_tmpProvider_id);
            _item_1.setSort(_cursor.getInt(6));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing the cursor in finally covers the early return and any exception during mapping;
      // the RoomSQLiteQuery acquired in this helper is not released here.
      _cursor.close();
    }
  }
}
