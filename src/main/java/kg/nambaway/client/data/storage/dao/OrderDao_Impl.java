/*
 * Maps the orders, address and passengers tables to the Order, Address and Passenger models, using
 * Room's adapter and statement classes that all share the one RoomDatabase passed to the
 * constructor. Inserts, deletes and whole-row updates go through entity adapters. Single-column
 * updates and bulk deletes go through shared prepared statements that are bound first, run inside
 * a transaction, and then released for reuse. Each write opens its own transaction and commits
 * only after setTransactionSuccessful; if an exception escapes first, it rolls back. Each read
 * builds a RoomSQLiteQuery, opens a cursor, resolves every column index by name, copies each
 * column into a new model object (an SQL NULL in an object field becomes Java null), and closes
 * the cursor and releases the query in a finally block. Nothing is cached between calls, so every
 * read sees the current table contents.
 */
package kg.nambaway.client.data.storage.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kg.nambaway.client.data.model.Address;
import kg.nambaway.client.data.model.Order;
import kg.nambaway.client.data.model.Passenger;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Concrete OrderDao that implements each abstract query and write with explicit SQL and explicit
 * column binding, while upsertOrder keeps the parent's logic and only wraps it in a transaction.
 * Apart from the database handle, all instance state is the adapters and shared statements built
 * once in the constructor. They are reused for the lifetime of this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl extends OrderDao {
  // The database every adapter and statement below is bound to. beginTransaction and
  // endTransaction on it nest, so a write made here inside a caller's open transaction commits or
  // rolls back with that outer transaction.
  private final RoomDatabase __db;

  // Inserts one orders row with conflict mode OR IGNORE. A row that clashes with an existing key
  // is skipped without an exception, and the caller learns of it only through the returned rowid.
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  // Inserts one address row with OR IGNORE. insertAddress discards the outcome, so a skipped row
  // cannot be told apart from a stored one.
  private final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;

  // Inserts one passengers row with OR IGNORE. As with addresses, the caller gets no signal when a
  // clash causes the row to be skipped.
  private final EntityInsertionAdapter<Passenger> __insertionAdapterOfPassenger;

  // Deletes an orders row matched only on its id column. Every other field of the Order passed in
  // is ignored, so a stale object still deletes the current row with that id.
  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  // Deletes an address row by id alone. Its order_id and position are not consulted.
  private final EntityDeletionOrUpdateAdapter<Address> __deletionAdapterOfAddress;

  // Deletes a passengers row by its numeric id. The deletePassenger overload that takes a String
  // removes by order_id instead.
  private final EntityDeletionOrUpdateAdapter<Passenger> __deletionAdapterOfPassenger;

  // Whole-row Order update with OR IGNORE. If the new values would violate a uniqueness
  // constraint, SQLite leaves that row unchanged and raises no error. updateOrder uses this
  // adapter.
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  // Second whole-row Order update, differing from the one above only in OR REPLACE. On a
  // uniqueness clash, SQLite first deletes the other rows causing the clash and then applies the
  // update. updateOrderAsync uses this adapter and returns its row count.
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder_1;

  // Whole-row Address update with OR REPLACE, keyed on id. On a uniqueness clash, the other
  // clashing rows are removed rather than this update being dropped.
  private final EntityDeletionOrUpdateAdapter<Address> __updateAdapterOfAddress;

  // Whole-row Passenger update with OR REPLACE, keyed on the numeric id column.
  private final EntityDeletionOrUpdateAdapter<Passenger> __updateAdapterOfPassenger;

  // Compiled statement that rewrites only order_number and finds the row by the numeric id column.
  private final SharedSQLiteStatement __preparedStmtOfSetOrderNumber;

  // Compiled statement that rewrites only status and matches on the text order_id column, not on
  // id. Every row sharing that order_id is changed.
  private final SharedSQLiteStatement __preparedStmtOfSetOrderStatus;

  // Compiled statement that deletes the address rows whose numeric order_id equals the bound
  // value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddressList;

  // Compiled statement with no placeholders that clears the entire address table, for every order
  // at once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddressList_1;

  // Compiled statement that deletes passengers rows by their text order_id, possibly several rows
  // in one call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePassenger;

  // Builds every adapter and shared statement up front against the same database. Each one
  // compiles its SQL from createQuery only when first acquired. In every bind method, the order of
  // bind calls must match the placeholder order in that adapter's SQL text; if a column is added
  // to one without the other, values land in the wrong columns.
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // The first value passes through nullif(?, 0), so an Order whose id is 0 stores NULL in id
        // and SQLite assigns the next integer key; any other id is stored as given. Example: with
        // rows 1 to 4 present and no AUTOINCREMENT gaps, id 0 is stored as 5, id 9 as 9, and id 3
        // is ignored because it already exists. There are thirty-one columns and thirty-one
        // placeholders.
        return "INSERT OR IGNORE INTO `orders` (`id`,`order_id`,`order_number`,`tariff_id`,`status`,`status_label`,`driver`,`photo`,`car`,`cost`,`create_time`,`order_time`,`review`,`stars`,`comment`,`detail_cost`,`fix_cost`,`status_id`,`payment_type`,`pan`,`route`,`uuid`,`company_id`,`status_description`,`provider_address_id`,`order_type`,`delivery_cost`,`delivery_type`,`tariff_name`,`summary_cost`,`bonus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // This value reaches nullif(?, 0), so 0 here means "let SQLite choose the key" rather than
        // a literal id of 0.
        stmt.bindLong(1, value.getId());
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderNumber());
        }
        if (value.getTariffId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTariffId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getStatusLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatusLabel());
        }
        if (value.getDriver() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDriver());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto());
        }
        if (value.getCar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCar());
        }
        if (value.getCost() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCost());
        }
        // Create time goes in as a 64-bit integer with no null branch; a default of 0 on the model
        // is stored as 0, not as NULL.
        stmt.bindLong(11, value.getCreateTime());
        if (value.getOrderTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderTime());
        }
        if (value.getReview() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReview());
        }
        // Stars is bound as an integer with no null check, so an unrated order stores whatever
        // number the model holds, typically 0.
        stmt.bindLong(14, value.getStars());
        if (value.getComment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getComment());
        }
        if (value.getDetailCost() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDetailCost());
        }
        if (value.getFixCost() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFixCost());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStatusId());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPaymentType());
        }
        // Like every other text column, pan is passed straight through as a string; this class
        // applies no masking or transformation to it.
        if (value.getPan() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPan());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRoute());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUuid());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCompanyId());
        }
        if (value.getStatusDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStatusDescription());
        }
        if (value.getProviderAddressId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProviderAddressId());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrderType());
        }
        // Delivery cost is the only value bound with bindDouble, and it is read back with
        // getDouble. Every other cost field is stored as text.
        stmt.bindDouble(27, value.getDeliveryCost());
        if (value.getDeliveryType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeliveryType());
        }
        if (value.getTariffName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTariffName());
        }
        if (value.getSummaryCost() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSummaryCost());
        }
        // Bonus is the last column, matching placeholder 31. A new column must be appended to both
        // the SQL and this binder at the same position.
        if (value.getBonus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBonus());
        }
      }
    };
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the orders insert: nullif turns an id of 0 into NULL so SQLite assigns
        // the key, and OR IGNORE silently skips a clash. There are twenty-three columns, bound in
        // the order listed.
        return "INSERT OR IGNORE INTO `address` (`id`,`position`,`order_id`,`use_type`,`type`,`hash`,`apt`,`gps_address`,`empty_address`,`intercom`,`floor`,`responsible_phone`,`refinement`,`label`,`city`,`street`,`house`,`housing`,`porch`,`lat`,`lon`,`comment`,`is_checked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        // In the address table, order_id is numeric, whereas in the passengers table the column of
        // the same name holds text.
        stmt.bindLong(3, value.getOrderId());
        if (value.getUseType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUseType());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getHash() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHash());
        }
        if (value.getApt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApt());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the readers turn any
        // nonzero value back into true. isGps writes the gps_address column and isEmpty writes
        // empty_address, so the getter names do not match the column names.
        final int _tmp = value.isGps() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.isEmpty() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // getHasIntercom is stored in the column named intercom. The readers map that column back
        // through setHasIntercom.
        final int _tmp_2 = value.getHasIntercom() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getFloor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFloor());
        }
        if (value.getResponsiblePhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResponsiblePhone());
        }
        if (value.getRefinement() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRefinement());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLabel());
        }
        if (value.getCity() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCity());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStreet());
        }
        if (value.getHouse() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHouse());
        }
        if (value.getHousing() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHousing());
        }
        if (value.getPorch() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPorch());
        }
        // Latitude and longitude are bound as strings, so whatever text the model holds is stored
        // exactly, with no numeric conversion here.
        if (value.getLat() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLon());
        }
        if (value.getComment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getComment());
        }
        // is_checked uses the same 1/0 encoding as the three flags above, at the last placeholder,
        // 23.
        final int _tmp_3 = value.isChecked() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
      }
    };
    this.__insertionAdapterOfPassenger = new EntityInsertionAdapter<Passenger>(__db) {
      @Override
      public String createQuery() {
        // Six columns. nullif again turns an id of 0 into an automatically assigned key, and a
        // clashing row is skipped.
        return "INSERT OR IGNORE INTO `passengers` (`id`,`first_name`,`phone`,`last_name`,`second_name`,`order_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Passenger value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getSecondName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondName());
        }
        // Here order_id is text, so deletePassenger(String) and getPassenger(String) compare text
        // against this column.
        if (value.getOrderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderId());
        }
      }
    };
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // handle binds the id, runs this DELETE and returns the number of rows removed: 1 for an
        // existing id, 0 otherwise. The DAO methods discard that count.
        return "DELETE FROM `orders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Only the key is bound; the rest of the Order does not affect which row is removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Removes one address row by id. The other address rows of the same order keep their
        // positions, so the remaining positions may have a gap.
        return "DELETE FROM `address` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfPassenger = new EntityDeletionOrUpdateAdapter<Passenger>(__db) {
      @Override
      public String createQuery() {
        // Removes one passenger row by its numeric id.
        return "DELETE FROM `passengers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Passenger value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Thirty-two placeholders: thirty-one SET values followed by the id in the WHERE clause.
        // id is also rewritten in the SET list, but from the same getter, so the key never
        // changes. OR IGNORE leaves the row as it was if a new value would violate a uniqueness
        // constraint.
        return "UPDATE OR IGNORE `orders` SET `id` = ?,`order_id` = ?,`order_number` = ?,`tariff_id` = ?,`status` = ?,`status_label` = ?,`driver` = ?,`photo` = ?,`car` = ?,`cost` = ?,`create_time` = ?,`order_time` = ?,`review` = ?,`stars` = ?,`comment` = ?,`detail_cost` = ?,`fix_cost` = ?,`status_id` = ?,`payment_type` = ?,`pan` = ?,`route` = ?,`uuid` = ?,`company_id` = ?,`status_description` = ?,`provider_address_id` = ?,`order_type` = ?,`delivery_cost` = ?,`delivery_type` = ?,`tariff_name` = ?,`summary_cost` = ?,`bonus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Position 1 sets id to itself. Unlike the insert, this is a plain binding with no nullif,
        // so an id of 0 stays 0 and simply matches no row.
        stmt.bindLong(1, value.getId());
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderNumber());
        }
        if (value.getTariffId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTariffId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getStatusLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatusLabel());
        }
        if (value.getDriver() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDriver());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto());
        }
        if (value.getCar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCar());
        }
        if (value.getCost() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCost());
        }
        stmt.bindLong(11, value.getCreateTime());
        if (value.getOrderTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderTime());
        }
        if (value.getReview() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReview());
        }
        stmt.bindLong(14, value.getStars());
        if (value.getComment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getComment());
        }
        if (value.getDetailCost() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDetailCost());
        }
        if (value.getFixCost() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFixCost());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStatusId());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPaymentType());
        }
        if (value.getPan() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPan());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRoute());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUuid());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCompanyId());
        }
        if (value.getStatusDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStatusDescription());
        }
        if (value.getProviderAddressId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProviderAddressId());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrderType());
        }
        stmt.bindDouble(27, value.getDeliveryCost());
        if (value.getDeliveryType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeliveryType());
        }
        if (value.getTariffName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTariffName());
        }
        if (value.getSummaryCost() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSummaryCost());
        }
        if (value.getBonus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBonus());
        }
        // Position 32 is the row key for the WHERE clause. An Order whose id matches no row
        // changes nothing and raises no error.
        stmt.bindLong(32, value.getId());
      }
    };
    this.__updateAdapterOfOrder_1 = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Same SET list and binding as the OR IGNORE adapter, but with REPLACE: a uniqueness clash
        // removes the other offending rows before this row is written, so the update is applied
        // rather than skipped.
        return "UPDATE OR REPLACE `orders` SET `id` = ?,`order_id` = ?,`order_number` = ?,`tariff_id` = ?,`status` = ?,`status_label` = ?,`driver` = ?,`photo` = ?,`car` = ?,`cost` = ?,`create_time` = ?,`order_time` = ?,`review` = ?,`stars` = ?,`comment` = ?,`detail_cost` = ?,`fix_cost` = ?,`status_id` = ?,`payment_type` = ?,`pan` = ?,`route` = ?,`uuid` = ?,`company_id` = ?,`status_description` = ?,`provider_address_id` = ?,`order_type` = ?,`delivery_cost` = ?,`delivery_type` = ?,`tariff_name` = ?,`summary_cost` = ?,`bonus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderNumber());
        }
        if (value.getTariffId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTariffId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getStatusLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatusLabel());
        }
        if (value.getDriver() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDriver());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto());
        }
        if (value.getCar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCar());
        }
        if (value.getCost() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCost());
        }
        stmt.bindLong(11, value.getCreateTime());
        if (value.getOrderTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderTime());
        }
        if (value.getReview() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReview());
        }
        stmt.bindLong(14, value.getStars());
        if (value.getComment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getComment());
        }
        if (value.getDetailCost() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDetailCost());
        }
        if (value.getFixCost() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFixCost());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStatusId());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPaymentType());
        }
        if (value.getPan() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPan());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRoute());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUuid());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCompanyId());
        }
        if (value.getStatusDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStatusDescription());
        }
        if (value.getProviderAddressId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProviderAddressId());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrderType());
        }
        stmt.bindDouble(27, value.getDeliveryCost());
        if (value.getDeliveryType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeliveryType());
        }
        if (value.getTariffName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTariffName());
        }
        if (value.getSummaryCost() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSummaryCost());
        }
        if (value.getBonus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBonus());
        }
        // The WHERE key again comes from getId, so the row rewritten is the one whose id equals
        // the Order's id.
        stmt.bindLong(32, value.getId());
      }
    };
    this.__updateAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Twenty-four placeholders: twenty-three SET columns plus the id in the WHERE clause.
        // Changing an address's order_id or position here moves it to another order or reorders it
        // within getAddresses.
        return "UPDATE OR REPLACE `address` SET `id` = ?,`position` = ?,`order_id` = ?,`use_type` = ?,`type` = ?,`hash` = ?,`apt` = ?,`gps_address` = ?,`empty_address` = ?,`intercom` = ?,`floor` = ?,`responsible_phone` = ?,`refinement` = ?,`label` = ?,`city` = ?,`street` = ?,`house` = ?,`housing` = ?,`porch` = ?,`lat` = ?,`lon` = ?,`comment` = ?,`is_checked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        stmt.bindLong(3, value.getOrderId());
        if (value.getUseType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUseType());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getHash() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHash());
        }
        if (value.getApt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApt());
        }
        // The flags are converted to 1 or 0 here as well, so the stored values stay comparable
        // with rows written by the insert adapter.
        final int _tmp = value.isGps() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.isEmpty() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.getHasIntercom() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getFloor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFloor());
        }
        if (value.getResponsiblePhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResponsiblePhone());
        }
        if (value.getRefinement() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRefinement());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLabel());
        }
        if (value.getCity() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCity());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStreet());
        }
        if (value.getHouse() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHouse());
        }
        if (value.getHousing() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHousing());
        }
        if (value.getPorch() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPorch());
        }
        if (value.getLat() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLon());
        }
        if (value.getComment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getComment());
        }
        final int _tmp_3 = value.isChecked() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        // Key for the WHERE clause, taken from the same getId as position 1.
        stmt.bindLong(24, value.getId());
      }
    };
    this.__updateAdapterOfPassenger = new EntityDeletionOrUpdateAdapter<Passenger>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: six SET columns plus the WHERE id. Because order_id is among the
        // updated columns, a passenger can be moved to another order.
        return "UPDATE OR REPLACE `passengers` SET `id` = ?,`first_name` = ?,`phone` = ?,`last_name` = ?,`second_name` = ?,`order_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Passenger value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getSecondName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondName());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderId());
        }
        // Position 7 is the WHERE key; a passenger whose id matches no row leaves the table
        // unchanged.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfSetOrderNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by the numeric id column, so callers pass the row key, not the text order_id that
        // setOrderStatus uses.
        final String _query = "UPDATE orders SET order_number = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOrderStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the text order_id column, so every row sharing that value receives the new
        // status in one statement.
        final String _query = "UPDATE orders SET status = ? WHERE order_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddressList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all address rows of one order in a single statement, whatever their positions.
        final String _query = "DELETE FROM address WHERE order_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddressList_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every address row of every order is removed.
        final String _query = "DELETE FROM address";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePassenger = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every passenger attached to the given text order_id.
        final String _query = "DELETE FROM passengers WHERE order_id = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every field is bound and read directly as a number, a string or
  // a 1/0 flag, so no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrder(final Order order) {
    // Throws if the thread is inside one of Room's suspending transactions, which this blocking
    // method must not join. The check runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the compiled INSERT, fills it through the bind method above,
      // executes it and releases it.
      final long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
      // Must come after the insert and before the return. If the insert throws, this is skipped,
      // and endTransaction in the finally rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one address in its own transaction. insert returns nothing, so a row skipped by OR
  // IGNORE looks the same to the caller as a stored one.
  @Override
  public void insertAddress(final Address address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddress.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one passenger in its own transaction, with the same silent skip on a key clash.
  @Override
  public void insertPassenger(final Passenger passenger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPassenger.insert(passenger);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the orders row whose id equals order.getId(). The count from handle is dropped, so
  // deleting an id that is not present completes without error.
  @Override
  public void deleteOrder(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id into the DELETE, executes it and returns the number of rows removed,
      // which is ignored here.
      __deletionAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one address row by id. Other addresses of the same order are left in place.
  @Override
  public void deleteAddress(final Address address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAddress.handle(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one passenger by numeric id. To remove all passengers of an order by its text
  // order_id, use the overload that takes a String.
  @Override
  public void deletePassenger(final Passenger passenger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPassenger.handle(passenger);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the whole row with OR IGNORE semantics: a uniqueness clash leaves the old row in
  // place, and because the count is dropped the caller is not told.
  @Override
  public void updateOrder(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the whole row with OR REPLACE semantics and returns the number of rows changed. Since
  // the WHERE clause matches the key, the result is 1 when a row with that id exists and 0
  // otherwise. The work runs synchronously on the calling thread.
  @Override
  public int updateOrderAsync(final Order order) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and takes the single handle result. If the update throws, nothing is
    // returned and the transaction rolls back.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfOrder_1.handle(order);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // OR REPLACE update of one address by id, inside its own transaction; the changed-row count is
  // discarded.
  @Override
  public void updateAddress(final Address address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAddress.handle(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // OR REPLACE update of one passenger by id, inside its own transaction; the changed-row count is
  // discarded.
  @Override
  public void updatePassenger(final Passenger passenger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPassenger.handle(passenger);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets order_number on the row with the given numeric id. Passing null clears the column to SQL
  // NULL. An unknown id changes nothing, and because the count is dropped, the call gives no sign
  // of that.
  @Override
  public void setOrderNumber(final long id, final String orderNumber) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free, or compiles a new one while
    // the cached one is in use. Either way, the release in the finally block must run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOrderNumber.acquire();
    int _argIndex = 1;
    // bindString rejects null, so a null number is written as SQL NULL through bindNull instead.
    if (orderNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNumber);
    }
    // Index 2 is the WHERE id, matching the placeholder order in the SQL rather than the order of
    // the method parameters.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The arguments are bound before the transaction opens. Only the execution and the commit
    // happen inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected-row count, which this method does not use.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is free for the next call. Without
      // this, every later call would compile a fresh statement.
      __preparedStmtOfSetOrderNumber.release(_stmt);
    }
  }

  // Returns how many rows had their status changed. Example: if two rows have order_id "A",
  // setOrderStatus("A", "completed") returns 2. A null orderId is bound as NULL, and since NULL =
  // NULL is not true in SQL, it matches nothing and returns 0.
  @Override
  public int setOrderStatus(final String orderId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOrderStatus.acquire();
    // Index 1 is the status, even though orderId is the first method parameter, because the SQL
    // places the SET value before the WHERE key.
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // Index 2 is the WHERE order_id. Swapping these two bindings would search for the status text
    // in order_id.
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      // The count is captured before the commit, and the value is returned only if the commit path
      // runs without throwing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is returned to the shared slot even when the update throws.
      __preparedStmtOfSetOrderStatus.release(_stmt);
    }
  }

  // Deletes every address row whose numeric order_id equals the argument. An order with no
  // addresses removes 0 rows without error.
  @Override
  public void deleteAddressList(final long orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddressList.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAddressList.release(_stmt);
    }
  }

  // This overload, with no argument, empties the whole address table. Choosing it instead of the
  // single-order version removes the addresses of every order.
  @Override
  public void deleteAddressList() {
    __db.assertNotSuspendingTransaction();
    // No placeholders, so nothing is bound before executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddressList_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAddressList_1.release(_stmt);
    }
  }

  // Deletes passengers by text order_id, unlike deletePassenger(Passenger), which deletes by
  // numeric id. A null orderId binds NULL, which matches no row.
  @Override
  public void deletePassenger(final String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePassenger.acquire();
    int _argIndex = 1;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePassenger.release(_stmt);
    }
  }

  // Returns the first orders row whose status is exactly 'temp', or null when none exists. Without
  // ORDER BY, which of several matching rows comes first is up to SQLite. The comparison is
  // case-sensitive under the default collation, so 'Temp' does not match.
  @Override
  public Order getTempOrder() {
    // In SQLite, == is the same operator as =. The value 'temp' is written inline, so no arguments
    // are bound.
    final String _sql = "SELECT * FROM orders WHERE status == 'temp'";
    // acquire takes a pooled query object with zero argument slots. It must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, so the column order of SELECT * does not matter. A
      // column missing from the table makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCar = CursorUtil.getColumnIndexOrThrow(_cursor, "car");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDetailCost = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_cost");
      final int _cursorIndexOfFixCost = CursorUtil.getColumnIndexOrThrow(_cursor, "fix_cost");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
      final int _cursorIndexOfProviderAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_address_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfDeliveryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_cost");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_name");
      final int _cursorIndexOfSummaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cost");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final Order _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        _result = new Order();
        // id is read with getLong without an isNull check, so an SQL NULL would come back as 0.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        // Every text field checks isNull before reading, so a stored NULL reaches the model as
        // Java null rather than as some value produced by the cursor.
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.setOrderId(null);
        } else {
          _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _result.setOrderNumber(null);
        } else {
          _result.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _result.setTariffId(null);
        } else {
          _result.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfStatusLabel)) {
          _result.setStatusLabel(null);
        } else {
          _result.setStatusLabel(_cursor.getString(_cursorIndexOfStatusLabel));
        }
        if (_cursor.isNull(_cursorIndexOfDriver)) {
          _result.setDriver(null);
        } else {
          _result.setDriver(_cursor.getString(_cursorIndexOfDriver));
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _result.setPhoto(null);
        } else {
          _result.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfCar)) {
          _result.setCar(null);
        } else {
          _result.setCar(_cursor.getString(_cursorIndexOfCar));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _result.setCost(null);
        } else {
          _result.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        // create_time, stars and delivery_cost are read without isNull checks, so a NULL in any of
        // them yields 0 or 0.0 in the model.
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        if (_cursor.isNull(_cursorIndexOfOrderTime)) {
          _result.setOrderTime(null);
        } else {
          _result.setOrderTime(_cursor.getString(_cursorIndexOfOrderTime));
        }
        if (_cursor.isNull(_cursorIndexOfReview)) {
          _result.setReview(null);
        } else {
          _result.setReview(_cursor.getString(_cursorIndexOfReview));
        }
        _result.setStars(_cursor.getInt(_cursorIndexOfStars));
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.setComment(null);
        } else {
          _result.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        if (_cursor.isNull(_cursorIndexOfDetailCost)) {
          _result.setDetailCost(null);
        } else {
          _result.setDetailCost(_cursor.getString(_cursorIndexOfDetailCost));
        }
        if (_cursor.isNull(_cursorIndexOfFixCost)) {
          _result.setFixCost(null);
        } else {
          _result.setFixCost(_cursor.getString(_cursorIndexOfFixCost));
        }
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _result.setStatusId(null);
        } else {
          _result.setStatusId(_cursor.getString(_cursorIndexOfStatusId));
        }
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _result.setPaymentType(null);
        } else {
          _result.setPaymentType(_cursor.getString(_cursorIndexOfPaymentType));
        }
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _result.setPan(null);
        } else {
          _result.setPan(_cursor.getString(_cursorIndexOfPan));
        }
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _result.setRoute(null);
        } else {
          _result.setRoute(_cursor.getString(_cursorIndexOfRoute));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.setUuid(null);
        } else {
          _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _result.setCompanyId(null);
        } else {
          _result.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        }
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _result.setStatusDescription(null);
        } else {
          _result.setStatusDescription(_cursor.getString(_cursorIndexOfStatusDescription));
        }
        if (_cursor.isNull(_cursorIndexOfProviderAddressId)) {
          _result.setProviderAddressId(null);
        } else {
          _result.setProviderAddressId(_cursor.getString(_cursorIndexOfProviderAddressId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.setOrderType(null);
        } else {
          _result.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        // Read as a double, matching the bindDouble used when writing.
        _result.setDeliveryCost(_cursor.getDouble(_cursorIndexOfDeliveryCost));
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _result.setDeliveryType(null);
        } else {
          _result.setDeliveryType(_cursor.getString(_cursorIndexOfDeliveryType));
        }
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _result.setTariffName(null);
        } else {
          _result.setTariffName(_cursor.getString(_cursorIndexOfTariffName));
        }
        if (_cursor.isNull(_cursorIndexOfSummaryCost)) {
          _result.setSummaryCost(null);
        } else {
          _result.setSummaryCost(_cursor.getString(_cursorIndexOfSummaryCost));
        }
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _result.setBonus(null);
        } else {
          _result.setBonus(_cursor.getString(_cursorIndexOfBonus));
        }
      } else {
        // No row matched, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the return and an exception, such as a missing column, so neither the cursor
      // nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same 'temp' filter as getTempOrder but returns every matching row. The list is empty,
  // never null, when none match, and its order is whatever SQLite yields without ORDER BY.
  @Override
  public List<Order> getTempOrderList() {
    final String _sql = "SELECT * FROM orders WHERE status == 'temp'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCar = CursorUtil.getColumnIndexOrThrow(_cursor, "car");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDetailCost = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_cost");
      final int _cursorIndexOfFixCost = CursorUtil.getColumnIndexOrThrow(_cursor, "fix_cost");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
      final int _cursorIndexOfProviderAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_address_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfDeliveryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_cost");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_name");
      final int _cursorIndexOfSummaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cost");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      // getCount forces the cursor to count its rows once, and that count presizes the list so it
      // never grows while filling.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. An empty
      // result skips the loop entirely.
      while (_cursor.moveToNext()) {
        final Order _item;
        // A new Order is created for each row, so the list never shares one object between rows.
        _item = new Order();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _item.setOrderId(null);
        } else {
          _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _item.setOrderNumber(null);
        } else {
          _item.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _item.setTariffId(null);
        } else {
          _item.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.setStatus(null);
        } else {
          _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfStatusLabel)) {
          _item.setStatusLabel(null);
        } else {
          _item.setStatusLabel(_cursor.getString(_cursorIndexOfStatusLabel));
        }
        if (_cursor.isNull(_cursorIndexOfDriver)) {
          _item.setDriver(null);
        } else {
          _item.setDriver(_cursor.getString(_cursorIndexOfDriver));
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _item.setPhoto(null);
        } else {
          _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfCar)) {
          _item.setCar(null);
        } else {
          _item.setCar(_cursor.getString(_cursorIndexOfCar));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _item.setCost(null);
        } else {
          _item.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        if (_cursor.isNull(_cursorIndexOfOrderTime)) {
          _item.setOrderTime(null);
        } else {
          _item.setOrderTime(_cursor.getString(_cursorIndexOfOrderTime));
        }
        if (_cursor.isNull(_cursorIndexOfReview)) {
          _item.setReview(null);
        } else {
          _item.setReview(_cursor.getString(_cursorIndexOfReview));
        }
        _item.setStars(_cursor.getInt(_cursorIndexOfStars));
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.setComment(null);
        } else {
          _item.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        if (_cursor.isNull(_cursorIndexOfDetailCost)) {
          _item.setDetailCost(null);
        } else {
          _item.setDetailCost(_cursor.getString(_cursorIndexOfDetailCost));
        }
        if (_cursor.isNull(_cursorIndexOfFixCost)) {
          _item.setFixCost(null);
        } else {
          _item.setFixCost(_cursor.getString(_cursorIndexOfFixCost));
        }
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _item.setStatusId(null);
        } else {
          _item.setStatusId(_cursor.getString(_cursorIndexOfStatusId));
        }
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _item.setPaymentType(null);
        } else {
          _item.setPaymentType(_cursor.getString(_cursorIndexOfPaymentType));
        }
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _item.setPan(null);
        } else {
          _item.setPan(_cursor.getString(_cursorIndexOfPan));
        }
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _item.setRoute(null);
        } else {
          _item.setRoute(_cursor.getString(_cursorIndexOfRoute));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.setUuid(null);
        } else {
          _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _item.setCompanyId(null);
        } else {
          _item.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        }
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _item.setStatusDescription(null);
        } else {
          _item.setStatusDescription(_cursor.getString(_cursorIndexOfStatusDescription));
        }
        if (_cursor.isNull(_cursorIndexOfProviderAddressId)) {
          _item.setProviderAddressId(null);
        } else {
          _item.setProviderAddressId(_cursor.getString(_cursorIndexOfProviderAddressId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item.setOrderType(null);
        } else {
          _item.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        _item.setDeliveryCost(_cursor.getDouble(_cursorIndexOfDeliveryCost));
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _item.setDeliveryType(null);
        } else {
          _item.setDeliveryType(_cursor.getString(_cursorIndexOfDeliveryType));
        }
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _item.setTariffName(null);
        } else {
          _item.setTariffName(_cursor.getString(_cursorIndexOfTariffName));
        }
        if (_cursor.isNull(_cursorIndexOfSummaryCost)) {
          _item.setSummaryCost(null);
        } else {
          _item.setSummaryCost(_cursor.getString(_cursorIndexOfSummaryCost));
        }
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _item.setBonus(null);
        } else {
          _item.setBonus(_cursor.getString(_cursorIndexOfBonus));
        }
        // Rows are added in cursor order, which is SQLite's natural order here.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose status is none of 'temp', 'empty', 'completed' or 'rejected', or
  // null. Each test is status != 'x', so a row with a NULL status makes the whole condition NULL
  // and is excluded too. Example: with statuses 'temp', 'accepted', NULL and 'completed', only the
  // 'accepted' row qualifies.
  @Override
  public Order getActiveOrder() {
    // Any status value outside the four listed counts as active, including ones the app may
    // introduce later.
    final String _sql = "SELECT * FROM orders WHERE status != 'temp' AND status != 'empty' AND status != 'completed' AND status != 'rejected'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCar = CursorUtil.getColumnIndexOrThrow(_cursor, "car");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDetailCost = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_cost");
      final int _cursorIndexOfFixCost = CursorUtil.getColumnIndexOrThrow(_cursor, "fix_cost");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
      final int _cursorIndexOfProviderAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_address_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfDeliveryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_cost");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_name");
      final int _cursorIndexOfSummaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cost");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final Order _result;
      // If several orders qualify, only the first is read and the rest of the cursor is skipped.
      if (_cursor.moveToFirst()) {
        _result = new Order();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.setOrderId(null);
        } else {
          _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _result.setOrderNumber(null);
        } else {
          _result.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _result.setTariffId(null);
        } else {
          _result.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfStatusLabel)) {
          _result.setStatusLabel(null);
        } else {
          _result.setStatusLabel(_cursor.getString(_cursorIndexOfStatusLabel));
        }
        if (_cursor.isNull(_cursorIndexOfDriver)) {
          _result.setDriver(null);
        } else {
          _result.setDriver(_cursor.getString(_cursorIndexOfDriver));
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _result.setPhoto(null);
        } else {
          _result.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfCar)) {
          _result.setCar(null);
        } else {
          _result.setCar(_cursor.getString(_cursorIndexOfCar));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _result.setCost(null);
        } else {
          _result.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        if (_cursor.isNull(_cursorIndexOfOrderTime)) {
          _result.setOrderTime(null);
        } else {
          _result.setOrderTime(_cursor.getString(_cursorIndexOfOrderTime));
        }
        if (_cursor.isNull(_cursorIndexOfReview)) {
          _result.setReview(null);
        } else {
          _result.setReview(_cursor.getString(_cursorIndexOfReview));
        }
        _result.setStars(_cursor.getInt(_cursorIndexOfStars));
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.setComment(null);
        } else {
          _result.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        if (_cursor.isNull(_cursorIndexOfDetailCost)) {
          _result.setDetailCost(null);
        } else {
          _result.setDetailCost(_cursor.getString(_cursorIndexOfDetailCost));
        }
        if (_cursor.isNull(_cursorIndexOfFixCost)) {
          _result.setFixCost(null);
        } else {
          _result.setFixCost(_cursor.getString(_cursorIndexOfFixCost));
        }
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _result.setStatusId(null);
        } else {
          _result.setStatusId(_cursor.getString(_cursorIndexOfStatusId));
        }
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _result.setPaymentType(null);
        } else {
          _result.setPaymentType(_cursor.getString(_cursorIndexOfPaymentType));
        }
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _result.setPan(null);
        } else {
          _result.setPan(_cursor.getString(_cursorIndexOfPan));
        }
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _result.setRoute(null);
        } else {
          _result.setRoute(_cursor.getString(_cursorIndexOfRoute));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.setUuid(null);
        } else {
          _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _result.setCompanyId(null);
        } else {
          _result.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        }
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _result.setStatusDescription(null);
        } else {
          _result.setStatusDescription(_cursor.getString(_cursorIndexOfStatusDescription));
        }
        if (_cursor.isNull(_cursorIndexOfProviderAddressId)) {
          _result.setProviderAddressId(null);
        } else {
          _result.setProviderAddressId(_cursor.getString(_cursorIndexOfProviderAddressId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.setOrderType(null);
        } else {
          _result.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        _result.setDeliveryCost(_cursor.getDouble(_cursorIndexOfDeliveryCost));
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _result.setDeliveryType(null);
        } else {
          _result.setDeliveryType(_cursor.getString(_cursorIndexOfDeliveryType));
        }
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _result.setTariffName(null);
        } else {
          _result.setTariffName(_cursor.getString(_cursorIndexOfTariffName));
        }
        if (_cursor.isNull(_cursorIndexOfSummaryCost)) {
          _result.setSummaryCost(null);
        } else {
          _result.setSummaryCost(_cursor.getString(_cursorIndexOfSummaryCost));
        }
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _result.setBonus(null);
        } else {
          _result.setBonus(_cursor.getString(_cursorIndexOfBonus));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same four-value exclusion as getActiveOrder but returns every qualifying row.
  // NULL-status rows are left out here as well, and an empty table yields an empty list.
  @Override
  public List<Order> getActiveOrderList() {
    final String _sql = "SELECT * FROM orders WHERE status != 'temp' AND status != 'empty' AND status != 'completed' AND status != 'rejected'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCar = CursorUtil.getColumnIndexOrThrow(_cursor, "car");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDetailCost = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_cost");
      final int _cursorIndexOfFixCost = CursorUtil.getColumnIndexOrThrow(_cursor, "fix_cost");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
      final int _cursorIndexOfProviderAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_address_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfDeliveryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_cost");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_name");
      final int _cursorIndexOfSummaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cost");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      // Sized from the row count, which has already been filtered by the WHERE clause.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _item.setOrderId(null);
        } else {
          _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _item.setOrderNumber(null);
        } else {
          _item.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _item.setTariffId(null);
        } else {
          _item.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.setStatus(null);
        } else {
          _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfStatusLabel)) {
          _item.setStatusLabel(null);
        } else {
          _item.setStatusLabel(_cursor.getString(_cursorIndexOfStatusLabel));
        }
        if (_cursor.isNull(_cursorIndexOfDriver)) {
          _item.setDriver(null);
        } else {
          _item.setDriver(_cursor.getString(_cursorIndexOfDriver));
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _item.setPhoto(null);
        } else {
          _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfCar)) {
          _item.setCar(null);
        } else {
          _item.setCar(_cursor.getString(_cursorIndexOfCar));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _item.setCost(null);
        } else {
          _item.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        if (_cursor.isNull(_cursorIndexOfOrderTime)) {
          _item.setOrderTime(null);
        } else {
          _item.setOrderTime(_cursor.getString(_cursorIndexOfOrderTime));
        }
        if (_cursor.isNull(_cursorIndexOfReview)) {
          _item.setReview(null);
        } else {
          _item.setReview(_cursor.getString(_cursorIndexOfReview));
        }
        _item.setStars(_cursor.getInt(_cursorIndexOfStars));
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.setComment(null);
        } else {
          _item.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        if (_cursor.isNull(_cursorIndexOfDetailCost)) {
          _item.setDetailCost(null);
        } else {
          _item.setDetailCost(_cursor.getString(_cursorIndexOfDetailCost));
        }
        if (_cursor.isNull(_cursorIndexOfFixCost)) {
          _item.setFixCost(null);
        } else {
          _item.setFixCost(_cursor.getString(_cursorIndexOfFixCost));
        }
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _item.setStatusId(null);
        } else {
          _item.setStatusId(_cursor.getString(_cursorIndexOfStatusId));
        }
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _item.setPaymentType(null);
        } else {
          _item.setPaymentType(_cursor.getString(_cursorIndexOfPaymentType));
        }
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _item.setPan(null);
        } else {
          _item.setPan(_cursor.getString(_cursorIndexOfPan));
        }
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _item.setRoute(null);
        } else {
          _item.setRoute(_cursor.getString(_cursorIndexOfRoute));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.setUuid(null);
        } else {
          _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _item.setCompanyId(null);
        } else {
          _item.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        }
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _item.setStatusDescription(null);
        } else {
          _item.setStatusDescription(_cursor.getString(_cursorIndexOfStatusDescription));
        }
        if (_cursor.isNull(_cursorIndexOfProviderAddressId)) {
          _item.setProviderAddressId(null);
        } else {
          _item.setProviderAddressId(_cursor.getString(_cursorIndexOfProviderAddressId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item.setOrderType(null);
        } else {
          _item.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        _item.setDeliveryCost(_cursor.getDouble(_cursorIndexOfDeliveryCost));
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _item.setDeliveryType(null);
        } else {
          _item.setDeliveryType(_cursor.getString(_cursorIndexOfDeliveryType));
        }
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _item.setTariffName(null);
        } else {
          _item.setTariffName(_cursor.getString(_cursorIndexOfTariffName));
        }
        if (_cursor.isNull(_cursorIndexOfSummaryCost)) {
          _item.setSummaryCost(null);
        } else {
          _item.setSummaryCost(_cursor.getString(_cursorIndexOfSummaryCost));
        }
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _item.setBonus(null);
        } else {
          _item.setBonus(_cursor.getString(_cursorIndexOfBonus));
        }
        // Each qualifying row becomes its own Order in the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one order by its numeric key and returns null when no row has that id.
  @Override
  public Order getOrder(final long id) {
    final String _sql = "SELECT * FROM orders WHERE id = ?";
    // One argument slot for the id placeholder. Its index starts at 1, as with all SQLite
    // bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a 64-bit integer. An id of 0 looks for a row whose key is literally 0.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCar = CursorUtil.getColumnIndexOrThrow(_cursor, "car");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDetailCost = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_cost");
      final int _cursorIndexOfFixCost = CursorUtil.getColumnIndexOrThrow(_cursor, "fix_cost");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
      final int _cursorIndexOfProviderAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_address_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfDeliveryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_cost");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_name");
      final int _cursorIndexOfSummaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cost");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final Order _result;
      // At most one row can match the key, so moveToFirst either finds it or the method returns
      // null.
      if (_cursor.moveToFirst()) {
        _result = new Order();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.setOrderId(null);
        } else {
          _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _result.setOrderNumber(null);
        } else {
          _result.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _result.setTariffId(null);
        } else {
          _result.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfStatusLabel)) {
          _result.setStatusLabel(null);
        } else {
          _result.setStatusLabel(_cursor.getString(_cursorIndexOfStatusLabel));
        }
        if (_cursor.isNull(_cursorIndexOfDriver)) {
          _result.setDriver(null);
        } else {
          _result.setDriver(_cursor.getString(_cursorIndexOfDriver));
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _result.setPhoto(null);
        } else {
          _result.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfCar)) {
          _result.setCar(null);
        } else {
          _result.setCar(_cursor.getString(_cursorIndexOfCar));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _result.setCost(null);
        } else {
          _result.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        if (_cursor.isNull(_cursorIndexOfOrderTime)) {
          _result.setOrderTime(null);
        } else {
          _result.setOrderTime(_cursor.getString(_cursorIndexOfOrderTime));
        }
        if (_cursor.isNull(_cursorIndexOfReview)) {
          _result.setReview(null);
        } else {
          _result.setReview(_cursor.getString(_cursorIndexOfReview));
        }
        _result.setStars(_cursor.getInt(_cursorIndexOfStars));
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.setComment(null);
        } else {
          _result.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        if (_cursor.isNull(_cursorIndexOfDetailCost)) {
          _result.setDetailCost(null);
        } else {
          _result.setDetailCost(_cursor.getString(_cursorIndexOfDetailCost));
        }
        if (_cursor.isNull(_cursorIndexOfFixCost)) {
          _result.setFixCost(null);
        } else {
          _result.setFixCost(_cursor.getString(_cursorIndexOfFixCost));
        }
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _result.setStatusId(null);
        } else {
          _result.setStatusId(_cursor.getString(_cursorIndexOfStatusId));
        }
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _result.setPaymentType(null);
        } else {
          _result.setPaymentType(_cursor.getString(_cursorIndexOfPaymentType));
        }
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _result.setPan(null);
        } else {
          _result.setPan(_cursor.getString(_cursorIndexOfPan));
        }
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _result.setRoute(null);
        } else {
          _result.setRoute(_cursor.getString(_cursorIndexOfRoute));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.setUuid(null);
        } else {
          _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _result.setCompanyId(null);
        } else {
          _result.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        }
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _result.setStatusDescription(null);
        } else {
          _result.setStatusDescription(_cursor.getString(_cursorIndexOfStatusDescription));
        }
        if (_cursor.isNull(_cursorIndexOfProviderAddressId)) {
          _result.setProviderAddressId(null);
        } else {
          _result.setProviderAddressId(_cursor.getString(_cursorIndexOfProviderAddressId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.setOrderType(null);
        } else {
          _result.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        _result.setDeliveryCost(_cursor.getDouble(_cursorIndexOfDeliveryCost));
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _result.setDeliveryType(null);
        } else {
          _result.setDeliveryType(_cursor.getString(_cursorIndexOfDeliveryType));
        }
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _result.setTariffName(null);
        } else {
          _result.setTariffName(_cursor.getString(_cursorIndexOfTariffName));
        }
        if (_cursor.isNull(_cursorIndexOfSummaryCost)) {
          _result.setSummaryCost(null);
        } else {
          _result.setSummaryCost(_cursor.getString(_cursorIndexOfSummaryCost));
        }
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _result.setBonus(null);
        } else {
          _result.setBonus(_cursor.getString(_cursorIndexOfBonus));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up an order by its text order_id. A null argument binds NULL, which matches nothing, so
  // the method returns null. If several rows share the order_id, only the first SQLite yields is
  // returned.
  @Override
  public Order getOrderById(final String orderId) {
    final String _sql = "SELECT * FROM orders WHERE order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId goes through bindNull because bindString rejects null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCar = CursorUtil.getColumnIndexOrThrow(_cursor, "car");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_time");
      final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
      final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDetailCost = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_cost");
      final int _cursorIndexOfFixCost = CursorUtil.getColumnIndexOrThrow(_cursor, "fix_cost");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
      final int _cursorIndexOfProviderAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_address_id");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfDeliveryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_cost");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
      final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_name");
      final int _cursorIndexOfSummaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cost");
      final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
      final Order _result;
      // Only the first matching row is mapped; any further rows with the same order_id are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new Order();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.setOrderId(null);
        } else {
          _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _result.setOrderNumber(null);
        } else {
          _result.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _result.setTariffId(null);
        } else {
          _result.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfStatusLabel)) {
          _result.setStatusLabel(null);
        } else {
          _result.setStatusLabel(_cursor.getString(_cursorIndexOfStatusLabel));
        }
        if (_cursor.isNull(_cursorIndexOfDriver)) {
          _result.setDriver(null);
        } else {
          _result.setDriver(_cursor.getString(_cursorIndexOfDriver));
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _result.setPhoto(null);
        } else {
          _result.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfCar)) {
          _result.setCar(null);
        } else {
          _result.setCar(_cursor.getString(_cursorIndexOfCar));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _result.setCost(null);
        } else {
          _result.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        if (_cursor.isNull(_cursorIndexOfOrderTime)) {
          _result.setOrderTime(null);
        } else {
          _result.setOrderTime(_cursor.getString(_cursorIndexOfOrderTime));
        }
        if (_cursor.isNull(_cursorIndexOfReview)) {
          _result.setReview(null);
        } else {
          _result.setReview(_cursor.getString(_cursorIndexOfReview));
        }
        _result.setStars(_cursor.getInt(_cursorIndexOfStars));
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.setComment(null);
        } else {
          _result.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        if (_cursor.isNull(_cursorIndexOfDetailCost)) {
          _result.setDetailCost(null);
        } else {
          _result.setDetailCost(_cursor.getString(_cursorIndexOfDetailCost));
        }
        if (_cursor.isNull(_cursorIndexOfFixCost)) {
          _result.setFixCost(null);
        } else {
          _result.setFixCost(_cursor.getString(_cursorIndexOfFixCost));
        }
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _result.setStatusId(null);
        } else {
          _result.setStatusId(_cursor.getString(_cursorIndexOfStatusId));
        }
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _result.setPaymentType(null);
        } else {
          _result.setPaymentType(_cursor.getString(_cursorIndexOfPaymentType));
        }
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _result.setPan(null);
        } else {
          _result.setPan(_cursor.getString(_cursorIndexOfPan));
        }
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _result.setRoute(null);
        } else {
          _result.setRoute(_cursor.getString(_cursorIndexOfRoute));
        }
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.setUuid(null);
        } else {
          _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        }
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _result.setCompanyId(null);
        } else {
          _result.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        }
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _result.setStatusDescription(null);
        } else {
          _result.setStatusDescription(_cursor.getString(_cursorIndexOfStatusDescription));
        }
        if (_cursor.isNull(_cursorIndexOfProviderAddressId)) {
          _result.setProviderAddressId(null);
        } else {
          _result.setProviderAddressId(_cursor.getString(_cursorIndexOfProviderAddressId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.setOrderType(null);
        } else {
          _result.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        _result.setDeliveryCost(_cursor.getDouble(_cursorIndexOfDeliveryCost));
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _result.setDeliveryType(null);
        } else {
          _result.setDeliveryType(_cursor.getString(_cursorIndexOfDeliveryType));
        }
        if (_cursor.isNull(_cursorIndexOfTariffName)) {
          _result.setTariffName(null);
        } else {
          _result.setTariffName(_cursor.getString(_cursorIndexOfTariffName));
        }
        if (_cursor.isNull(_cursorIndexOfSummaryCost)) {
          _result.setSummaryCost(null);
        } else {
          _result.setSummaryCost(_cursor.getString(_cursorIndexOfSummaryCost));
        }
        if (_cursor.isNull(_cursorIndexOfBonus)) {
          _result.setBonus(null);
        } else {
          _result.setBonus(_cursor.getString(_cursorIndexOfBonus));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all addresses of one order, sorted by position from lowest to highest. Addresses with
  // equal positions come back in an order SQLite chooses. The list is empty when the order has
  // none.
  @Override
  public List<Address> getAddresses(final long orderId) {
    // Sorted by position, unlike getFirstAddress and getLastAddress, which sort by id. Example:
    // with ids 5, 7 and 9 at positions 2, 0 and 1, this returns 7, 9, 5, while first and last
    // return 5 and 9.
    final String _sql = "SELECT * FROM address WHERE order_id = ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfApt = CursorUtil.getColumnIndexOrThrow(_cursor, "apt");
      // The column names gps_address, empty_address and intercom differ from the model's gps,
      // empty and hasIntercom, so these three indexes are looked up by their column names.
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_address");
      final int _cursorIndexOfEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "empty_address");
      final int _cursorIndexOfHasIntercom = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfResponsiblePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_phone");
      final int _cursorIndexOfRefinement = CursorUtil.getColumnIndexOrThrow(_cursor, "refinement");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfHousing = CursorUtil.getColumnIndexOrThrow(_cursor, "housing");
      final int _cursorIndexOfPorch = CursorUtil.getColumnIndexOrThrow(_cursor, "porch");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Address _item;
        _item = new Address();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        // position is read as an int and order_id as a long, matching the widths bound on insert.
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        if (_cursor.isNull(_cursorIndexOfUseType)) {
          _item.setUseType(null);
        } else {
          _item.setUseType(_cursor.getString(_cursorIndexOfUseType));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.setType(null);
        } else {
          _item.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _item.setHash(null);
        } else {
          _item.setHash(_cursor.getString(_cursorIndexOfHash));
        }
        if (_cursor.isNull(_cursorIndexOfApt)) {
          _item.setApt(null);
        } else {
          _item.setApt(_cursor.getString(_cursorIndexOfApt));
        }
        final boolean _tmpGps;
        final int _tmp;
        // Each flag is read as an integer and turned into a boolean by comparing with 0. Example:
        // 1 gives true, 0 gives false, and any other nonzero value also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfGps);
        _tmpGps = _tmp != 0;
        _item.setGps(_tmpGps);
        final boolean _tmpEmpty;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEmpty);
        _tmpEmpty = _tmp_1 != 0;
        _item.setEmpty(_tmpEmpty);
        final boolean _tmpHasIntercom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasIntercom);
        _tmpHasIntercom = _tmp_2 != 0;
        _item.setHasIntercom(_tmpHasIntercom);
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _item.setFloor(null);
        } else {
          _item.setFloor(_cursor.getString(_cursorIndexOfFloor));
        }
        if (_cursor.isNull(_cursorIndexOfResponsiblePhone)) {
          _item.setResponsiblePhone(null);
        } else {
          _item.setResponsiblePhone(_cursor.getString(_cursorIndexOfResponsiblePhone));
        }
        if (_cursor.isNull(_cursorIndexOfRefinement)) {
          _item.setRefinement(null);
        } else {
          _item.setRefinement(_cursor.getString(_cursorIndexOfRefinement));
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.setLabel(null);
        } else {
          _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.setCity(null);
        } else {
          _item.setCity(_cursor.getString(_cursorIndexOfCity));
        }
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _item.setStreet(null);
        } else {
          _item.setStreet(_cursor.getString(_cursorIndexOfStreet));
        }
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _item.setHouse(null);
        } else {
          _item.setHouse(_cursor.getString(_cursorIndexOfHouse));
        }
        if (_cursor.isNull(_cursorIndexOfHousing)) {
          _item.setHousing(null);
        } else {
          _item.setHousing(_cursor.getString(_cursorIndexOfHousing));
        }
        if (_cursor.isNull(_cursorIndexOfPorch)) {
          _item.setPorch(null);
        } else {
          _item.setPorch(_cursor.getString(_cursorIndexOfPorch));
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _item.setLat(null);
        } else {
          _item.setLat(_cursor.getString(_cursorIndexOfLat));
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _item.setLon(null);
        } else {
          _item.setLon(_cursor.getString(_cursorIndexOfLon));
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.setComment(null);
        } else {
          _item.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        final boolean _tmpIsChecked;
        final int _tmp_3;
        // is_checked is decoded the same way; a NULL would read as 0 and therefore false.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_3 != 0;
        _item.setChecked(_tmpIsChecked);
        // The list follows position order because the SQL sorted the cursor.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one address by its numeric key, or returns null when that id is absent.
  @Override
  public Address getAddress(final long id) {
    final String _sql = "SELECT * FROM address WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfApt = CursorUtil.getColumnIndexOrThrow(_cursor, "apt");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_address");
      final int _cursorIndexOfEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "empty_address");
      final int _cursorIndexOfHasIntercom = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfResponsiblePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_phone");
      final int _cursorIndexOfRefinement = CursorUtil.getColumnIndexOrThrow(_cursor, "refinement");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfHousing = CursorUtil.getColumnIndexOrThrow(_cursor, "housing");
      final int _cursorIndexOfPorch = CursorUtil.getColumnIndexOrThrow(_cursor, "porch");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final Address _result;
      // The key is unique, so at most one row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new Address();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        if (_cursor.isNull(_cursorIndexOfUseType)) {
          _result.setUseType(null);
        } else {
          _result.setUseType(_cursor.getString(_cursorIndexOfUseType));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.setType(null);
        } else {
          _result.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _result.setHash(null);
        } else {
          _result.setHash(_cursor.getString(_cursorIndexOfHash));
        }
        if (_cursor.isNull(_cursorIndexOfApt)) {
          _result.setApt(null);
        } else {
          _result.setApt(_cursor.getString(_cursorIndexOfApt));
        }
        final boolean _tmpGps;
        final int _tmp;
        // The flags are decoded from 1/0 exactly as in getAddresses, so both readers agree on how
        // a stored value maps to a boolean.
        _tmp = _cursor.getInt(_cursorIndexOfGps);
        _tmpGps = _tmp != 0;
        _result.setGps(_tmpGps);
        final boolean _tmpEmpty;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEmpty);
        _tmpEmpty = _tmp_1 != 0;
        _result.setEmpty(_tmpEmpty);
        final boolean _tmpHasIntercom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasIntercom);
        _tmpHasIntercom = _tmp_2 != 0;
        _result.setHasIntercom(_tmpHasIntercom);
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _result.setFloor(null);
        } else {
          _result.setFloor(_cursor.getString(_cursorIndexOfFloor));
        }
        if (_cursor.isNull(_cursorIndexOfResponsiblePhone)) {
          _result.setResponsiblePhone(null);
        } else {
          _result.setResponsiblePhone(_cursor.getString(_cursorIndexOfResponsiblePhone));
        }
        if (_cursor.isNull(_cursorIndexOfRefinement)) {
          _result.setRefinement(null);
        } else {
          _result.setRefinement(_cursor.getString(_cursorIndexOfRefinement));
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.setLabel(null);
        } else {
          _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.setCity(null);
        } else {
          _result.setCity(_cursor.getString(_cursorIndexOfCity));
        }
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _result.setStreet(null);
        } else {
          _result.setStreet(_cursor.getString(_cursorIndexOfStreet));
        }
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _result.setHouse(null);
        } else {
          _result.setHouse(_cursor.getString(_cursorIndexOfHouse));
        }
        if (_cursor.isNull(_cursorIndexOfHousing)) {
          _result.setHousing(null);
        } else {
          _result.setHousing(_cursor.getString(_cursorIndexOfHousing));
        }
        if (_cursor.isNull(_cursorIndexOfPorch)) {
          _result.setPorch(null);
        } else {
          _result.setPorch(_cursor.getString(_cursorIndexOfPorch));
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _result.setLat(null);
        } else {
          _result.setLat(_cursor.getString(_cursorIndexOfLat));
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _result.setLon(null);
        } else {
          _result.setLon(_cursor.getString(_cursorIndexOfLon));
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.setComment(null);
        } else {
          _result.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        final boolean _tmpIsChecked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_3 != 0;
        _result.setChecked(_tmpIsChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the address with the smallest id for the order, or null if the order has none. This
  // depends on id, not position, so after a reorder the result need not be the address with
  // position 0.
  @Override
  public Address getFirstAddress(final long orderId) {
    // LIMIT 1 after ORDER BY id ASC keeps only the lowest id. Position is not considered.
    final String _sql = "SELECT * FROM address WHERE order_id = ? ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfApt = CursorUtil.getColumnIndexOrThrow(_cursor, "apt");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_address");
      final int _cursorIndexOfEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "empty_address");
      final int _cursorIndexOfHasIntercom = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfResponsiblePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_phone");
      final int _cursorIndexOfRefinement = CursorUtil.getColumnIndexOrThrow(_cursor, "refinement");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfHousing = CursorUtil.getColumnIndexOrThrow(_cursor, "housing");
      final int _cursorIndexOfPorch = CursorUtil.getColumnIndexOrThrow(_cursor, "porch");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final Address _result;
      // With LIMIT 1 there is at most one row, so moveToFirst either finds it or the method
      // returns null.
      if (_cursor.moveToFirst()) {
        _result = new Address();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        if (_cursor.isNull(_cursorIndexOfUseType)) {
          _result.setUseType(null);
        } else {
          _result.setUseType(_cursor.getString(_cursorIndexOfUseType));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.setType(null);
        } else {
          _result.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _result.setHash(null);
        } else {
          _result.setHash(_cursor.getString(_cursorIndexOfHash));
        }
        if (_cursor.isNull(_cursorIndexOfApt)) {
          _result.setApt(null);
        } else {
          _result.setApt(_cursor.getString(_cursorIndexOfApt));
        }
        final boolean _tmpGps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGps);
        _tmpGps = _tmp != 0;
        _result.setGps(_tmpGps);
        final boolean _tmpEmpty;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEmpty);
        _tmpEmpty = _tmp_1 != 0;
        _result.setEmpty(_tmpEmpty);
        final boolean _tmpHasIntercom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasIntercom);
        _tmpHasIntercom = _tmp_2 != 0;
        _result.setHasIntercom(_tmpHasIntercom);
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _result.setFloor(null);
        } else {
          _result.setFloor(_cursor.getString(_cursorIndexOfFloor));
        }
        if (_cursor.isNull(_cursorIndexOfResponsiblePhone)) {
          _result.setResponsiblePhone(null);
        } else {
          _result.setResponsiblePhone(_cursor.getString(_cursorIndexOfResponsiblePhone));
        }
        if (_cursor.isNull(_cursorIndexOfRefinement)) {
          _result.setRefinement(null);
        } else {
          _result.setRefinement(_cursor.getString(_cursorIndexOfRefinement));
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.setLabel(null);
        } else {
          _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.setCity(null);
        } else {
          _result.setCity(_cursor.getString(_cursorIndexOfCity));
        }
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _result.setStreet(null);
        } else {
          _result.setStreet(_cursor.getString(_cursorIndexOfStreet));
        }
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _result.setHouse(null);
        } else {
          _result.setHouse(_cursor.getString(_cursorIndexOfHouse));
        }
        if (_cursor.isNull(_cursorIndexOfHousing)) {
          _result.setHousing(null);
        } else {
          _result.setHousing(_cursor.getString(_cursorIndexOfHousing));
        }
        if (_cursor.isNull(_cursorIndexOfPorch)) {
          _result.setPorch(null);
        } else {
          _result.setPorch(_cursor.getString(_cursorIndexOfPorch));
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _result.setLat(null);
        } else {
          _result.setLat(_cursor.getString(_cursorIndexOfLat));
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _result.setLon(null);
        } else {
          _result.setLon(_cursor.getString(_cursorIndexOfLon));
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.setComment(null);
        } else {
          _result.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        final boolean _tmpIsChecked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_3 != 0;
        _result.setChecked(_tmpIsChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the address with the largest id for the order, or null if none exists. Example: with
  // ids 5, 7 and 9, this returns 9 regardless of their positions.
  @Override
  public Address getLastAddress(final long orderId) {
    // Sorting descending with LIMIT 1 leaves only the newest id. If an address with a larger id
    // exists, it wins even when its position is lower.
    final String _sql = "SELECT * FROM address WHERE order_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfUseType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_type");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfApt = CursorUtil.getColumnIndexOrThrow(_cursor, "apt");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_address");
      final int _cursorIndexOfEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "empty_address");
      final int _cursorIndexOfHasIntercom = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfResponsiblePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_phone");
      final int _cursorIndexOfRefinement = CursorUtil.getColumnIndexOrThrow(_cursor, "refinement");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfHousing = CursorUtil.getColumnIndexOrThrow(_cursor, "housing");
      final int _cursorIndexOfPorch = CursorUtil.getColumnIndexOrThrow(_cursor, "porch");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final Address _result;
      if (_cursor.moveToFirst()) {
        _result = new Address();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
        if (_cursor.isNull(_cursorIndexOfUseType)) {
          _result.setUseType(null);
        } else {
          _result.setUseType(_cursor.getString(_cursorIndexOfUseType));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.setType(null);
        } else {
          _result.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _result.setHash(null);
        } else {
          _result.setHash(_cursor.getString(_cursorIndexOfHash));
        }
        if (_cursor.isNull(_cursorIndexOfApt)) {
          _result.setApt(null);
        } else {
          _result.setApt(_cursor.getString(_cursorIndexOfApt));
        }
        final boolean _tmpGps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGps);
        _tmpGps = _tmp != 0;
        _result.setGps(_tmpGps);
        final boolean _tmpEmpty;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEmpty);
        _tmpEmpty = _tmp_1 != 0;
        _result.setEmpty(_tmpEmpty);
        final boolean _tmpHasIntercom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasIntercom);
        _tmpHasIntercom = _tmp_2 != 0;
        _result.setHasIntercom(_tmpHasIntercom);
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _result.setFloor(null);
        } else {
          _result.setFloor(_cursor.getString(_cursorIndexOfFloor));
        }
        if (_cursor.isNull(_cursorIndexOfResponsiblePhone)) {
          _result.setResponsiblePhone(null);
        } else {
          _result.setResponsiblePhone(_cursor.getString(_cursorIndexOfResponsiblePhone));
        }
        if (_cursor.isNull(_cursorIndexOfRefinement)) {
          _result.setRefinement(null);
        } else {
          _result.setRefinement(_cursor.getString(_cursorIndexOfRefinement));
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.setLabel(null);
        } else {
          _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.setCity(null);
        } else {
          _result.setCity(_cursor.getString(_cursorIndexOfCity));
        }
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _result.setStreet(null);
        } else {
          _result.setStreet(_cursor.getString(_cursorIndexOfStreet));
        }
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _result.setHouse(null);
        } else {
          _result.setHouse(_cursor.getString(_cursorIndexOfHouse));
        }
        if (_cursor.isNull(_cursorIndexOfHousing)) {
          _result.setHousing(null);
        } else {
          _result.setHousing(_cursor.getString(_cursorIndexOfHousing));
        }
        if (_cursor.isNull(_cursorIndexOfPorch)) {
          _result.setPorch(null);
        } else {
          _result.setPorch(_cursor.getString(_cursorIndexOfPorch));
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _result.setLat(null);
        } else {
          _result.setLat(_cursor.getString(_cursorIndexOfLat));
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _result.setLon(null);
        } else {
          _result.setLon(_cursor.getString(_cursorIndexOfLon));
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.setComment(null);
        } else {
          _result.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        final boolean _tmpIsChecked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_3 != 0;
        _result.setChecked(_tmpIsChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one passenger by numeric key, or returns null.
  @Override
  public Passenger getPassenger(final long id) {
    final String _sql = "SELECT * FROM passengers WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The model's name comes from the first_name column, so a change to either side must keep
      // this mapping.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final Passenger _result;
      if (_cursor.moveToFirst()) {
        _result = new Passenger();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.setPhone(null);
        } else {
          _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _result.setLastName(null);
        } else {
          _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
        }
        if (_cursor.isNull(_cursorIndexOfSecondName)) {
          _result.setSecondName(null);
        } else {
          _result.setSecondName(_cursor.getString(_cursorIndexOfSecondName));
        }
        // order_id is text for passengers, so it is read with getString, unlike the numeric
        // order_id in address.
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.setOrderId(null);
        } else {
          _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first passenger whose text order_id matches, or null. A null argument binds NULL
  // and always yields null. If an order has several passengers, only one is returned, chosen by
  // SQLite's natural order.
  @Override
  public Passenger getPassenger(final String orderId) {
    final String _sql = "SELECT * FROM passengers WHERE order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString rejects null, so a missing orderId is bound as NULL, which matches no row.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final Passenger _result;
      // Only the first row is mapped even if more passengers share this order_id.
      if (_cursor.moveToFirst()) {
        _result = new Passenger();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.setPhone(null);
        } else {
          _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _result.setLastName(null);
        } else {
          _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
        }
        if (_cursor.isNull(_cursorIndexOfSecondName)) {
          _result.setSecondName(null);
        } else {
          _result.setSecondName(_cursor.getString(_cursorIndexOfSecondName));
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.setOrderId(null);
        } else {
          _result.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the base class's upsert logic inside a single transaction.
  @Override
  public void upsertOrder(final Order order) {
    __db.beginTransaction();
    try {
      // Any DAO method called from inside the parent logic opens a nested transaction. On Android
      // SQLite, a nested transaction that ends without being marked successful causes this outer
      // one to roll back as well.
      super.upsertOrder(order);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if super.upsertOrder returned normally. Otherwise every write the parent made
      // is undone together.
      __db.endTransaction();
    }
  }
}
