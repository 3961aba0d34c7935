/*
 * Keeps the client's profile, saved payment methods and country list in SQLite through Room's
 * adapter classes. The constructor builds every adapter and reusable statement once against the
 * given RoomDatabase, and each public method then picks one of them. Writes bind a Profile,
 * PaymentType or Country by column position and run it inside a database transaction. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, look up every column index by name, copy each row
 * into a fresh entity and return null, an empty list or false when nothing matches. No state is
 * kept between calls beyond these prepared objects.
 */
package kg.nambaway.client.data.storage.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kg.nambaway.client.data.model.Country;
import kg.nambaway.client.data.model.PaymentType;
import kg.nambaway.client.data.model.Profile;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room implementation of ProfileDao, written in the form Room 2.3.0 generates: the entity
 * adapters write the entity tables (profile, payment, country) that AppDatabase_Impl creates. The
 * SQL that ProfileDao declares names tables and columns that the schema lacks (client_profile,
 * payment_type, service_country_list, the joined country columns), so each query here runs the same
 * filter against those three tables instead. Every write runs in its own
 * transaction; every read closes its cursor and releases its statement in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl extends ProfileDao {
  // The database that every adapter, shared statement and transaction in this class runs on; it is
  // passed in by Room and never replaced.
  private final RoomDatabase __db;

  // Inserts a Profile with INSERT OR IGNORE; used only by insertProfile.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // Inserts a PaymentType row into the payment table; used only by insertPayment.
  private final EntityInsertionAdapter<PaymentType> __insertionAdapterOfPaymentType;

  // Inserts a Country row into the country table; used only by insertCountry.
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  // Deletes a profile row matched by its id alone; used only by deleteProfile.
  private final EntityDeletionOrUpdateAdapter<Profile> __deletionAdapterOfProfile;

  // Rewrites every profile column with UPDATE OR IGNORE; used by updateProfile, which discards the
  // row count.
  private final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile;

  // Same column list as the adapter above but with UPDATE OR ABORT, so a constraint conflict
  // throws instead of being skipped; used by updateProfileAsync.
  private final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile_1;

  // Rewrites a payment row with UPDATE OR REPLACE; used only by updatePayment.
  private final EntityDeletionOrUpdateAdapter<PaymentType> __updateAdapterOfPaymentType;

  // Reusable UPDATE of bonus_value for one profile id; each SharedSQLiteStatement compiles its SQL
  // once and hands the same statement out again while it is not in use.
  private final SharedSQLiteStatement __preparedStmtOfSetBonusValue;

  private final SharedSQLiteStatement __preparedStmtOfSetProfileCityId;

  // This statement and the next run the same SQL but are separate objects, so
  // deletePaymentCardList and deletePaymentList each acquire and release their own.
  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentCardList;

  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentList;

  // Deletes the payment rows with one given payment_id; used by deletePaymentCard.
  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentCard;

  // Builds all adapters and statements up front; none of them touches the database until a DAO
  // method calls insert, handle or acquire.
  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Lists all 37 profile columns with 37 placeholders; the first is wrapped in nullif so an
        // id of 0 becomes NULL, for example id 0 inserts with a key chosen by SQLite while id 5 is
        // written as 5. OR IGNORE makes a clash on an existing key skip the row instead of
        // failing.
        return "INSERT OR IGNORE INTO `profile` (`id`,`client_id`,`name`,`surname`,`patronymic`,`birth`,`photo`,`email`,`phone`,`phone_mask`,`country`,`country_code`,`city_id`,`balance_value`,`credit_limit`,`balance_currency`,`bonus_value`,`payment_type`,`pan`,`company`,`authorized`,`color_id`,`theme_id`,`tenant_id`,`map`,`payment_bonus`,`bonus_id`,`bonus_uds_state`,`first_sign`,`inaccuracy`,`client_type`,`calendar`,`api_key`,`app_id`,`android_url`,`ios_url`,`language`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Positions follow the column list in createQuery exactly (1 is id, 37 is language), so
        // adding or moving a column means changing both places together.
        stmt.bindLong(1, value.getId());
        // Each text column binds NULL when its getter returns null and the string otherwise; the
        // read methods turn NULL back into null the same way.
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurname());
        }
        if (value.getPatronymic() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPatronymic());
        }
        if (value.getBirth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirth());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoto());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getPhoneMask() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneMask());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryCode());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCityId());
        }
        if (value.getBalanceValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBalanceValue());
        }
        if (value.getCreditLimit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreditLimit());
        }
        if (value.getBalanceCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBalanceCurrency());
        }
        if (value.getBonusValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBonusValue());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaymentType());
        }
        if (value.getPan() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPan());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCompany());
        }
        // SQLite has no boolean type, so authorized goes in as 1 for true and 0 for false.
        final int _tmp_authorized = value.getAuthorized() ? 1 : 0;
        stmt.bindLong(21, _tmp_authorized);
        stmt.bindLong(22, value.getColorID());
        stmt.bindLong(23, value.getThemeId());
        if (value.getTenantId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTenantId());
        }
        // map, payment_bonus, bonus_id, bonus_uds_state and first_sign are Int properties widened
        // to long for binding; inaccuracy on the next lines is already a Long.
        stmt.bindLong(25, value.getMap());
        stmt.bindLong(26, value.getPaymentBonus());
        stmt.bindLong(27, value.getBonusId());
        stmt.bindLong(28, value.getBonusUdsState());
        stmt.bindLong(29, value.getFirstSign());
        stmt.bindLong(30, value.getInaccuracy());
        if (value.getClientType() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getClientType());
        }
        stmt.bindLong(32, value.getCalendar());
        if (value.getApiKey() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getApiKey());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAppId());
        }
        if (value.getAndroidUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAndroidUrl());
        }
        if (value.getIosUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIosUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLanguage());
        }
      }
    };
    this.__insertionAdapterOfPaymentType = new EntityInsertionAdapter<PaymentType>(__db) {
      @Override
      public String createQuery() {
        // Six columns, with id again passed through nullif so a PaymentType whose id is 0 receives
        // a new key from SQLite.
        return "INSERT OR IGNORE INTO `payment` (`id`,`payment_id`,`payment_type`,`balance`,`description`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentType value) {
        stmt.bindLong(1, value.getId());
        if (value.getPaymentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaymentId());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaymentType());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBalance());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // sort is the last of the six positions; its Int value is bound as a long.
        stmt.bindLong(6, value.getSort());
      }
    };
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // Here country_code comes first and id second, so position 2 carries the nullif wrapper;
        // bind below follows this order, not the order of the entity's properties.
        return "INSERT OR IGNORE INTO `country` (`country_code`,`id`,`country_id`,`phone_mask`,`name_english`,`desc_english`,`name_russian`,`desc_russian`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        if (value.getCountryCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCountryCode());
        }
        // Position 2 is the id that nullif turns into NULL when it is 0; country_id at position 3
        // is bound as a plain number.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getCountryId());
        if (value.getMask() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMask());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameEn());
        }
        if (value.getDescEn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescEn());
        }
        if (value.getNameRu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNameRu());
        }
        if (value.getDescRu() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescRu());
        }
      }
    };
    this.__deletionAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used, so any Profile carrying the right id deletes the row whatever its
        // other fields hold.
        return "DELETE FROM `profile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Sets every column including id and matches on id; because of OR IGNORE a constraint
        // conflict leaves the row unchanged without raising an error, and the row count is 0.
        return "UPDATE OR IGNORE `profile` SET `id` = ?,`client_id` = ?,`name` = ?,`surname` = ?,`patronymic` = ?,`birth` = ?,`photo` = ?,`email` = ?,`phone` = ?,`phone_mask` = ?,`country` = ?,`country_code` = ?,`city_id` = ?,`balance_value` = ?,`credit_limit` = ?,`balance_currency` = ?,`bonus_value` = ?,`payment_type` = ?,`pan` = ?,`company` = ?,`authorized` = ?,`color_id` = ?,`theme_id` = ?,`tenant_id` = ?,`map` = ?,`payment_bonus` = ?,`bonus_id` = ?,`bonus_uds_state` = ?,`first_sign` = ?,`inaccuracy` = ?,`client_type` = ?,`calendar` = ?,`api_key` = ?,`app_id` = ?,`android_url` = ?,`ios_url` = ?,`language` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // The id is bound twice: at 1 for SET `id` and at 38 for the WHERE clause, so the key
        // written back is the same one matched.
        stmt.bindLong(1, value.getId());
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurname());
        }
        if (value.getPatronymic() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPatronymic());
        }
        if (value.getBirth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirth());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoto());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getPhoneMask() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneMask());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryCode());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCityId());
        }
        if (value.getBalanceValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBalanceValue());
        }
        if (value.getCreditLimit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreditLimit());
        }
        if (value.getBalanceCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBalanceCurrency());
        }
        if (value.getBonusValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBonusValue());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaymentType());
        }
        if (value.getPan() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPan());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCompany());
        }
        final int _tmp_authorized = value.getAuthorized() ? 1 : 0;
        stmt.bindLong(21, _tmp_authorized);
        stmt.bindLong(22, value.getColorID());
        stmt.bindLong(23, value.getThemeId());
        if (value.getTenantId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTenantId());
        }
        stmt.bindLong(25, value.getMap());
        stmt.bindLong(26, value.getPaymentBonus());
        stmt.bindLong(27, value.getBonusId());
        stmt.bindLong(28, value.getBonusUdsState());
        stmt.bindLong(29, value.getFirstSign());
        stmt.bindLong(30, value.getInaccuracy());
        if (value.getClientType() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getClientType());
        }
        stmt.bindLong(32, value.getCalendar());
        if (value.getApiKey() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getApiKey());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAppId());
        }
        if (value.getAndroidUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAndroidUrl());
        }
        if (value.getIosUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIosUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLanguage());
        }
        // Position 38 fills the WHERE clause; for a profile with id 7 the statement updates the
        // row whose id is 7 and sets id to 7 again.
        stmt.bindLong(38, value.getId());
      }
    };
    this.__updateAdapterOfProfile_1 = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Identical to the OR IGNORE update except for the conflict rule: with OR ABORT a
        // constraint conflict throws, and the surrounding transaction then ends without being
        // marked successful.
        return "UPDATE OR ABORT `profile` SET `id` = ?,`client_id` = ?,`name` = ?,`surname` = ?,`patronymic` = ?,`birth` = ?,`photo` = ?,`email` = ?,`phone` = ?,`phone_mask` = ?,`country` = ?,`country_code` = ?,`city_id` = ?,`balance_value` = ?,`credit_limit` = ?,`balance_currency` = ?,`bonus_value` = ?,`payment_type` = ?,`pan` = ?,`company` = ?,`authorized` = ?,`color_id` = ?,`theme_id` = ?,`tenant_id` = ?,`map` = ?,`payment_bonus` = ?,`bonus_id` = ?,`bonus_uds_state` = ?,`first_sign` = ?,`inaccuracy` = ?,`client_type` = ?,`calendar` = ?,`api_key` = ?,`app_id` = ?,`android_url` = ?,`ios_url` = ?,`language` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        stmt.bindLong(1, value.getId());
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurname());
        }
        if (value.getPatronymic() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPatronymic());
        }
        if (value.getBirth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirth());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoto());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getPhoneMask() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneMask());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryCode());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCityId());
        }
        if (value.getBalanceValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBalanceValue());
        }
        if (value.getCreditLimit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreditLimit());
        }
        if (value.getBalanceCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBalanceCurrency());
        }
        if (value.getBonusValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBonusValue());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaymentType());
        }
        if (value.getPan() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPan());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCompany());
        }
        final int _tmp_authorized = value.getAuthorized() ? 1 : 0;
        stmt.bindLong(21, _tmp_authorized);
        stmt.bindLong(22, value.getColorID());
        stmt.bindLong(23, value.getThemeId());
        if (value.getTenantId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTenantId());
        }
        stmt.bindLong(25, value.getMap());
        stmt.bindLong(26, value.getPaymentBonus());
        stmt.bindLong(27, value.getBonusId());
        stmt.bindLong(28, value.getBonusUdsState());
        stmt.bindLong(29, value.getFirstSign());
        stmt.bindLong(30, value.getInaccuracy());
        if (value.getClientType() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getClientType());
        }
        stmt.bindLong(32, value.getCalendar());
        if (value.getApiKey() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getApiKey());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAppId());
        }
        if (value.getAndroidUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAndroidUrl());
        }
        if (value.getIosUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIosUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLanguage());
        }
        // Same double binding of the id as in the OR IGNORE update: position 1 for SET, position
        // 38 for WHERE.
        stmt.bindLong(38, value.getId());
      }
    };
    this.__updateAdapterOfPaymentType = new EntityDeletionOrUpdateAdapter<PaymentType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a uniqueness conflict from the new values makes SQLite delete the
        // conflicting row and then apply the update.
        return "UPDATE OR REPLACE `payment` SET `id` = ?,`payment_id` = ?,`payment_type` = ?,`balance` = ?,`description` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentType value) {
        stmt.bindLong(1, value.getId());
        if (value.getPaymentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaymentId());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaymentType());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBalance());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.getSort());
        // Position 7 is the WHERE key, so the row whose id equals the PaymentType's id is the one
        // rewritten.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfSetBonusValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bonus value is bound as text, matching the String column that Profile uses for it.
        final String _query = "update profile set bonus_value=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetProfileCityId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only city_id and leaves the other profile columns as they are.
        final String _query = "update profile set city_id=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaymentCardList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row from the payment table; the profile and country tables are not
        // touched.
        final String _query = "delete from payment";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaymentList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same statement text as the one above: every payment row is removed.
        final String _query = "delete from payment";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaymentCard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL argument matches no row, because payment_id=NULL is never true in SQL, so passing
        // null deletes nothing.
        final String _query = "delete from payment where  payment_id=?";
        return _query;
      }
    };
  }

  // Returns the new row's key, or -1 when OR IGNORE skipped the row because the key already
  // existed.
  @Override
  public long insertProfile(final Profile profile) {
    // Room fails here when the call is made inside a suspending (coroutine) transaction, since
    // this blocking method would run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction this one nests inside it, and nothing is committed
    // until the outermost transaction ends successfully.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProfile.insertAndReturnId(profile);
      // Marked successful only after the insert returned; if insertAndReturnId throws, this line
      // is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertPayment(final PaymentType payment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as insertProfile: the payment row's new key is returned, or -1 if a row with
      // that id already exists.
      long _result = __insertionAdapterOfPaymentType.insertAndReturnId(payment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertCountry(final Country country) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as insertProfile for one Country row; the result is the new key or -1.
      long _result = __insertionAdapterOfCountry.insertAndReturnId(country);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were deleted: 1 when a profile with that id exists, 0 otherwise.
  @Override
  public int deleteProfile(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the DELETE once and returns the changed-row count that executeUpdateDelete
      // reports.
      _total += __deletionAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row with the OR IGNORE adapter and returns nothing, so a caller cannot
  // tell whether a row with that id existed.
  @Override
  public void updateProfile(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs on the calling thread like the other writes, with the OR ABORT adapter; returns 1 when a
  // row with the profile's id was updated and 0 when none matched.
  @Override
  public int updateProfileAsync(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // A constraint conflict throws out of handle, so setTransactionSuccessful is skipped and the
      // transaction ends without committing.
      _total += __updateAdapterOfProfile_1.handle(profile);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the payment row whose id matches, using OR REPLACE; the changed-row count is
  // discarded.
  @Override
  public void updatePayment(final PaymentType payment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPaymentType.handle(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only the bonus_value column of the profile with the given id; when no such row exists
  // the update touches nothing and no error is raised.
  @Override
  public void setBonusValue(final long profileId, final String value) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement when it is free; release in the finally block returns
    // it, and it must run even when the update throws or later calls would compile a new statement
    // each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBonusValue.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    // Parameter 2 is the WHERE id; the arguments are bound before the transaction starts, which is
    // harmless because binding does not touch the data.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, but it is not passed on to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is not handed to another caller while this
      // transaction is still open.
      __preparedStmtOfSetBonusValue.release(_stmt);
    }
  }

  // Same steps as setBonusValue but for city_id: bind the new value at 1 and the profile id at 2,
  // then run the update in a transaction.
  @Override
  public void setProfileCityId(final long profileId, final String cityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProfileCityId.acquire();
    int _argIndex = 1;
    // A null cityId stores NULL in city_id rather than an empty string.
    if (cityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cityId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetProfileCityId.release(_stmt);
    }
  }

  // Clears the whole payment table in one statement and one transaction.
  @Override
  public void deletePaymentCardList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentCardList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaymentCardList.release(_stmt);
    }
  }

  // Runs the same delete-all statement as deletePaymentCardList through its own cached statement
  // object.
  @Override
  public void deletePaymentList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaymentList.release(_stmt);
    }
  }

  // Only the one argument is bound; every payment row with that payment_id is removed, whether
  // there are none, one or several.
  @Override
  public void deletePaymentCard(final String paymentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentCard.acquire();
    int _argIndex = 1;
    if (paymentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaymentCard.release(_stmt);
    }
  }

  // Reads a profile row, or returns null when the table is empty.
  @Override
  public Profile getProfile() {
    // LIMIT 1 with no ORDER BY: with one stored profile that row is returned, and with several
    // SQLite picks one without a promised order.
    final String _sql = "SELECT p.* FROM profile as p LIMIT 1";
    // acquire takes a query object from Room's shared pool sized for 0 arguments; release at the
    // end returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as SQLite returns it rather than copying it, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is looked up by column name, and getColumnIndexOrThrow throws when a name is
      // absent, so a renamed column fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfPatronymic = CursorUtil.getColumnIndexOrThrow(_cursor, "patronymic");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoneMask = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_mask");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfBalanceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_value");
      final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_limit");
      final int _cursorIndexOfBalanceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_currency");
      final int _cursorIndexOfBonusValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_value");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenant_id");
      final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
      final int _cursorIndexOfPaymentBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_bonus");
      final int _cursorIndexOfBonusId = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_id");
      final int _cursorIndexOfBonusUdsState = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_uds_state");
      final int _cursorIndexOfFirstSign = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sign");
      final int _cursorIndexOfInaccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "inaccuracy");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "client_type");
      final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "api_key");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfAndroidUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "android_url");
      final int _cursorIndexOfIosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final Profile _result;
      // moveToFirst is false on an empty result, which leads to the null branch at the end.
      if (_cursor.moveToFirst()) {
        // The no-argument constructor exists because every constructor parameter of Profile has a
        // default; each column is then copied in through its setter.
        _result = new Profile();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpClientId;
        // A NULL column gives null and anything else the stored text; the same pattern repeats for
        // every String column below.
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _result.setClientId(_tmpClientId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        _result.setSurname(_tmpSurname);
        final String _tmpPatronymic;
        if (_cursor.isNull(_cursorIndexOfPatronymic)) {
          _tmpPatronymic = null;
        } else {
          _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic);
        }
        _result.setPatronymic(_tmpPatronymic);
        final String _tmpBirth;
        if (_cursor.isNull(_cursorIndexOfBirth)) {
          _tmpBirth = null;
        } else {
          _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        }
        _result.setBirth(_tmpBirth);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _result.setPhoto(_tmpPhoto);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpPhoneMask;
        if (_cursor.isNull(_cursorIndexOfPhoneMask)) {
          _tmpPhoneMask = null;
        } else {
          _tmpPhoneMask = _cursor.getString(_cursorIndexOfPhoneMask);
        }
        _result.setPhoneMask(_tmpPhoneMask);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final String _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCityId);
        final String _tmpBalanceValue;
        if (_cursor.isNull(_cursorIndexOfBalanceValue)) {
          _tmpBalanceValue = null;
        } else {
          _tmpBalanceValue = _cursor.getString(_cursorIndexOfBalanceValue);
        }
        _result.setBalanceValue(_tmpBalanceValue);
        final String _tmpCreditLimit;
        if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
          _tmpCreditLimit = null;
        } else {
          _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
        }
        _result.setCreditLimit(_tmpCreditLimit);
        final String _tmpBalanceCurrency;
        if (_cursor.isNull(_cursorIndexOfBalanceCurrency)) {
          _tmpBalanceCurrency = null;
        } else {
          _tmpBalanceCurrency = _cursor.getString(_cursorIndexOfBalanceCurrency);
        }
        _result.setBalanceCurrency(_tmpBalanceCurrency);
        final String _tmpBonusValue;
        if (_cursor.isNull(_cursorIndexOfBonusValue)) {
          _tmpBonusValue = null;
        } else {
          _tmpBonusValue = _cursor.getString(_cursorIndexOfBonusValue);
        }
        _result.setBonusValue(_tmpBonusValue);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpPan;
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _tmpPan = null;
        } else {
          _tmpPan = _cursor.getString(_cursorIndexOfPan);
        }
        _result.setPan(_tmpPan);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        _result.setCompany(_tmpCompany);
        // Any non-zero integer reads back as true, so a stored 1 gives true and 0 gives false.
        final int _tmp_authorized = _cursor.getInt(_cursorIndexOfAuthorized);
        _result.setAuthorized(_tmp_authorized != 0);
        _result.setColorID(_cursor.getInt(_cursorIndexOfColorID));
        _result.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        _result.setTenantId(_tmpTenantId);
        _result.setMap(_cursor.getInt(_cursorIndexOfMap));
        _result.setPaymentBonus(_cursor.getInt(_cursorIndexOfPaymentBonus));
        _result.setBonusId(_cursor.getInt(_cursorIndexOfBonusId));
        _result.setBonusUdsState(_cursor.getInt(_cursorIndexOfBonusUdsState));
        _result.setFirstSign(_cursor.getInt(_cursorIndexOfFirstSign));
        // inaccuracy is read with getLong because the property is a Long; the Int columns above
        // and below use getInt.
        _result.setInaccuracy(_cursor.getLong(_cursorIndexOfInaccuracy));
        final String _tmpClientType;
        if (_cursor.isNull(_cursorIndexOfClientType)) {
          _tmpClientType = null;
        } else {
          _tmpClientType = _cursor.getString(_cursorIndexOfClientType);
        }
        _result.setClientType(_tmpClientType);
        _result.setCalendar(_cursor.getInt(_cursorIndexOfCalendar));
        final String _tmpApiKey;
        if (_cursor.isNull(_cursorIndexOfApiKey)) {
          _tmpApiKey = null;
        } else {
          _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        }
        _result.setApiKey(_tmpApiKey);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmpAndroidUrl;
        if (_cursor.isNull(_cursorIndexOfAndroidUrl)) {
          _tmpAndroidUrl = null;
        } else {
          _tmpAndroidUrl = _cursor.getString(_cursorIndexOfAndroidUrl);
        }
        _result.setAndroidUrl(_tmpAndroidUrl);
        final String _tmpIosUrl;
        if (_cursor.isNull(_cursorIndexOfIosUrl)) {
          _tmpIosUrl = null;
        } else {
          _tmpIosUrl = _cursor.getString(_cursorIndexOfIosUrl);
        }
        _result.setIosUrl(_tmpIosUrl);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
      } else {
        // No matching row, so the caller receives null rather than a Profile with default values.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both steps run
      // even when mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }


  // Looks up one profile by key; the int argument is widened to long when bound, so only keys that
  // fit in an int can be asked for.
  @Override
  public Profile getProfileById(final int id) {
    // id is the primary key, so at most one row can match and LIMIT 1 does not change the result.
    final String _sql = "SELECT p.* FROM profile as p WHERE p.id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the single placeholder; for id 3 the query runs as WHERE p.id=3.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfPatronymic = CursorUtil.getColumnIndexOrThrow(_cursor, "patronymic");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoneMask = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_mask");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfBalanceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_value");
      final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_limit");
      final int _cursorIndexOfBalanceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_currency");
      final int _cursorIndexOfBonusValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_value");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenant_id");
      final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
      final int _cursorIndexOfPaymentBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_bonus");
      final int _cursorIndexOfBonusId = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_id");
      final int _cursorIndexOfBonusUdsState = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_uds_state");
      final int _cursorIndexOfFirstSign = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sign");
      final int _cursorIndexOfInaccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "inaccuracy");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "client_type");
      final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "api_key");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfAndroidUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "android_url");
      final int _cursorIndexOfIosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final Profile _result;
      // An id with no row leaves the cursor empty, and the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new Profile();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _result.setClientId(_tmpClientId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        _result.setSurname(_tmpSurname);
        final String _tmpPatronymic;
        if (_cursor.isNull(_cursorIndexOfPatronymic)) {
          _tmpPatronymic = null;
        } else {
          _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic);
        }
        _result.setPatronymic(_tmpPatronymic);
        final String _tmpBirth;
        if (_cursor.isNull(_cursorIndexOfBirth)) {
          _tmpBirth = null;
        } else {
          _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        }
        _result.setBirth(_tmpBirth);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _result.setPhoto(_tmpPhoto);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpPhoneMask;
        if (_cursor.isNull(_cursorIndexOfPhoneMask)) {
          _tmpPhoneMask = null;
        } else {
          _tmpPhoneMask = _cursor.getString(_cursorIndexOfPhoneMask);
        }
        _result.setPhoneMask(_tmpPhoneMask);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final String _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCityId);
        final String _tmpBalanceValue;
        if (_cursor.isNull(_cursorIndexOfBalanceValue)) {
          _tmpBalanceValue = null;
        } else {
          _tmpBalanceValue = _cursor.getString(_cursorIndexOfBalanceValue);
        }
        _result.setBalanceValue(_tmpBalanceValue);
        final String _tmpCreditLimit;
        if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
          _tmpCreditLimit = null;
        } else {
          _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
        }
        _result.setCreditLimit(_tmpCreditLimit);
        final String _tmpBalanceCurrency;
        if (_cursor.isNull(_cursorIndexOfBalanceCurrency)) {
          _tmpBalanceCurrency = null;
        } else {
          _tmpBalanceCurrency = _cursor.getString(_cursorIndexOfBalanceCurrency);
        }
        _result.setBalanceCurrency(_tmpBalanceCurrency);
        final String _tmpBonusValue;
        if (_cursor.isNull(_cursorIndexOfBonusValue)) {
          _tmpBonusValue = null;
        } else {
          _tmpBonusValue = _cursor.getString(_cursorIndexOfBonusValue);
        }
        _result.setBonusValue(_tmpBonusValue);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpPan;
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _tmpPan = null;
        } else {
          _tmpPan = _cursor.getString(_cursorIndexOfPan);
        }
        _result.setPan(_tmpPan);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        _result.setCompany(_tmpCompany);
        // Same integer-to-boolean rule as in getProfile: non-zero means authorized.
        final int _tmp_authorized = _cursor.getInt(_cursorIndexOfAuthorized);
        _result.setAuthorized(_tmp_authorized != 0);
        _result.setColorID(_cursor.getInt(_cursorIndexOfColorID));
        _result.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        _result.setTenantId(_tmpTenantId);
        _result.setMap(_cursor.getInt(_cursorIndexOfMap));
        _result.setPaymentBonus(_cursor.getInt(_cursorIndexOfPaymentBonus));
        _result.setBonusId(_cursor.getInt(_cursorIndexOfBonusId));
        _result.setBonusUdsState(_cursor.getInt(_cursorIndexOfBonusUdsState));
        _result.setFirstSign(_cursor.getInt(_cursorIndexOfFirstSign));
        _result.setInaccuracy(_cursor.getLong(_cursorIndexOfInaccuracy));
        final String _tmpClientType;
        if (_cursor.isNull(_cursorIndexOfClientType)) {
          _tmpClientType = null;
        } else {
          _tmpClientType = _cursor.getString(_cursorIndexOfClientType);
        }
        _result.setClientType(_tmpClientType);
        _result.setCalendar(_cursor.getInt(_cursorIndexOfCalendar));
        final String _tmpApiKey;
        if (_cursor.isNull(_cursorIndexOfApiKey)) {
          _tmpApiKey = null;
        } else {
          _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        }
        _result.setApiKey(_tmpApiKey);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmpAndroidUrl;
        if (_cursor.isNull(_cursorIndexOfAndroidUrl)) {
          _tmpAndroidUrl = null;
        } else {
          _tmpAndroidUrl = _cursor.getString(_cursorIndexOfAndroidUrl);
        }
        _result.setAndroidUrl(_tmpAndroidUrl);
        final String _tmpIosUrl;
        if (_cursor.isNull(_cursorIndexOfIosUrl)) {
          _tmpIosUrl = null;
        } else {
          _tmpIosUrl = _cursor.getString(_cursorIndexOfIosUrl);
        }
        _result.setIosUrl(_tmpIosUrl);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
      } else {
        // Unknown id: null is returned and the cursor and statement are still released in the
        // finally block.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  // Returns one payment row whose payment_type equals the argument, or null when none does.
  @Override
  public PaymentType getPaymentByType(final String paymentType) {
    // Several rows may share a payment_type; with no ORDER BY, which of them LIMIT 1 returns is
    // left to SQLite.
    final String _sql = "select * from payment where payment_type=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the result is null.
    if (paymentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final PaymentType _result;
      // Copies the single row's six columns into a new PaymentType; sort is read as an int.
      if (_cursor.moveToFirst()) {
        _result = new PaymentType();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpPaymentId;
        if (_cursor.isNull(_cursorIndexOfPaymentId)) {
          _tmpPaymentId = null;
        } else {
          _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
        }
        _result.setPaymentId(_tmpPaymentId);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        _result.setBalance(_tmpBalance);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        _result.setSort(_cursor.getInt(_cursorIndexOfSort));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  // Same mapping as getPaymentByType but filtered on payment_id; null or an unknown id returns
  // null.
  @Override
  public PaymentType getPayment(final String paymentId) {
    final String _sql = "select * from payment where payment_id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paymentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final PaymentType _result;
      // Only the first matching row is read; any further rows with the same payment_id are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new PaymentType();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpPaymentId;
        if (_cursor.isNull(_cursorIndexOfPaymentId)) {
          _tmpPaymentId = null;
        } else {
          _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
        }
        _result.setPaymentId(_tmpPaymentId);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        _result.setBalance(_tmpBalance);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        _result.setSort(_cursor.getInt(_cursorIndexOfSort));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  // Returns every payment row ordered by key; an empty table gives an empty list, never null.
  @Override
  public List<PaymentType> getPaymentList() {
    // Rows added with id 0 receive increasing keys from SQLite, so for them this order is the
    // order in which they were inserted.
    final String _sql = "select * from payment order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The list starts with room for the cursor's row count, for example 3 rows gives capacity 3,
      // so adding them needs no resizing.
      final List<PaymentType> _result = new ArrayList<PaymentType>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and none when
      // the table is empty.
      while (_cursor.moveToNext()) {
        final PaymentType _item = new PaymentType();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpPaymentId;
        if (_cursor.isNull(_cursorIndexOfPaymentId)) {
          _tmpPaymentId = null;
        } else {
          _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
        }
        _item.setPaymentId(_tmpPaymentId);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _item.setPaymentType(_tmpPaymentType);
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Answers whether the country table has at least one row without reading any of its columns.
  @Override
  public boolean hasCountry() {
    // exists(...) always returns one row holding 1 or 0, so the query stops at the first country
    // row it finds.
    final String _sql = "select exists(select * from country limit 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // The result has a single unnamed column, so it is read by position 0 instead of by name.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Reached only if the cursor has no row at all; the method then reports no countries.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all countries ordered by ascending id; an empty table gives an empty list.
  @Override
  public List<Country> getCountryList() {
    final String _sql = "select * from country order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // phone_mask is the column behind Country's mask property, and name_english, desc_english,
      // name_russian and desc_russian fill nameEn, descEn, nameRu and descRu.
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_mask");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_english");
      final int _cursorIndexOfDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_english");
      final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "name_russian");
      final int _cursorIndexOfDescRu = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_russian");
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        // country_code goes into the constructor; the remaining columns are set afterwards through
        // setters.
        final Country _item = new Country(_tmpCountryCode);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        // country_id is read as a long, matching how the insert adapter binds it.
        _item.setCountryId(_cursor.getLong(_cursorIndexOfCountryId));
        final String _tmpMask;
        if (_cursor.isNull(_cursorIndexOfMask)) {
          _tmpMask = null;
        } else {
          _tmpMask = _cursor.getString(_cursorIndexOfMask);
        }
        _item.setMask(_tmpMask);
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        _item.setNameEn(_tmpNameEn);
        final String _tmpDescEn;
        if (_cursor.isNull(_cursorIndexOfDescEn)) {
          _tmpDescEn = null;
        } else {
          _tmpDescEn = _cursor.getString(_cursorIndexOfDescEn);
        }
        _item.setDescEn(_tmpDescEn);
        final String _tmpNameRu;
        if (_cursor.isNull(_cursorIndexOfNameRu)) {
          _tmpNameRu = null;
        } else {
          _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
        }
        _item.setNameRu(_tmpNameRu);
        final String _tmpDescRu;
        if (_cursor.isNull(_cursorIndexOfDescRu)) {
          _tmpDescRu = null;
        } else {
          _tmpDescRu = _cursor.getString(_cursorIndexOfDescRu);
        }
        _item.setDescRu(_tmpDescRu);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  // Returns the country whose country_code equals the argument, or null when none does or the
  // argument is null.
  @Override
  public Country getCountryByCode(final String code) {
    // There is no LIMIT here, but only the first row is read after moveToFirst, so extra rows with
    // the same code are ignored.
    final String _sql = "select * from country where country_code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_mask");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_english");
      final int _cursorIndexOfDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_english");
      final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "name_russian");
      final int _cursorIndexOfDescRu = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_russian");
      final Country _result;
      if (_cursor.moveToFirst()) {
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        // The code is passed to the constructor just as in getCountryList, then id, country_id,
        // mask and the four name and description columns are set.
        _result = new Country(_tmpCountryCode);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setCountryId(_cursor.getLong(_cursorIndexOfCountryId));
        final String _tmpMask;
        if (_cursor.isNull(_cursorIndexOfMask)) {
          _tmpMask = null;
        } else {
          _tmpMask = _cursor.getString(_cursorIndexOfMask);
        }
        _result.setMask(_tmpMask);
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        _result.setNameEn(_tmpNameEn);
        final String _tmpDescEn;
        if (_cursor.isNull(_cursorIndexOfDescEn)) {
          _tmpDescEn = null;
        } else {
          _tmpDescEn = _cursor.getString(_cursorIndexOfDescEn);
        }
        _result.setDescEn(_tmpDescEn);
        final String _tmpNameRu;
        if (_cursor.isNull(_cursorIndexOfNameRu)) {
          _tmpNameRu = null;
        } else {
          _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
        }
        _result.setNameRu(_tmpNameRu);
        final String _tmpDescRu;
        if (_cursor.isNull(_cursorIndexOfDescRu)) {
          _tmpDescRu = null;
        } else {
          _tmpDescRu = _cursor.getString(_cursorIndexOfDescRu);
        }
        _result.setDescRu(_tmpDescRu);
      } else {
        // No country with that code, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which type-converter classes the DAO needs; the empty list says none,
  // since every column here is bound and read as a plain number or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
