/*
 * Keeps trips and their stops in two SQLite tables, trip and trip_point, and reads them back as
 * Trip and TripPoint objects through one Room database handle. The constructor prepares insert and
 * update adapters for each entity and four reusable delete statements once; every write method
 * wraps one of them in its own transaction, so a failure partway leaves the tables unchanged. Each
 * read method binds its arguments into a pooled query, copies each cursor row into a new object
 * column by column, then closes the cursor and returns the query to the pool. A point belongs to a
 * trip only through the string in its trip column, which the lookups compare with a trip's
 * trip_id, and no method here reads or deletes across both tables at once.
 */
package kg.nambaway.client.data.storage.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kg.nambaway.client.data.model.trip.Trip;
import kg.nambaway.client.data.model.trip.TripPoint;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every public method is a single, self-contained database call that runs on the calling thread.
 * None of them may be used while a suspending transaction is open, because each one runs Room's
 * check for that before it touches the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDao_Impl extends TripDao {
  // Shared by every adapter, statement and query below. All transactions begin and end on this
  // handle, so the writes of one call commit or roll back together.
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding for Trip. The compiled statement is kept and reused by
  // later calls rather than built again each time.
  private final EntityInsertionAdapter<Trip> __insertionAdapterOfTrip;

  // Counterpart of the trip insert adapter for rows of trip_point, used only by insertPoint.
  private final EntityInsertionAdapter<TripPoint> __insertionAdapterOfTripPoint;

  // Rewrites a whole trip row, locating it by the row's id column. The trip_id string plays no
  // part in finding the row.
  private final EntityDeletionOrUpdateAdapter<Trip> __updateAdapterOfTrip;

  // Rewrites a whole trip_point row located by its id, which works the same way as the trip update
  // adapter.
  private final EntityDeletionOrUpdateAdapter<TripPoint> __updateAdapterOfTripPoint;

  // Reusable statement with no arguments that empties the trip table; it backs deleteTripList.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTripList;

  // Reusable statement with one argument that removes points by their point_id; it backs
  // deletePoint.
  private final SharedSQLiteStatement __preparedStmtOfDeletePoint;

  // Reusable statement with one argument that removes every point of one trip; it backs
  // deletePointList(String).
  private final SharedSQLiteStatement __preparedStmtOfDeletePointList;

  // Backs the no-argument deletePointList. The _1 suffix keeps it apart from the per-trip
  // statement, which serves a method of the same name.
  private final SharedSQLiteStatement __preparedStmtOfDeletePointList_1;

  // No SQL runs here. Each anonymous subclass only supplies its query text and, for the adapters,
  // how an object fills the placeholders. The statement is compiled the first time it is used.
  public TripDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrip = new EntityInsertionAdapter<Trip>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that clashes on a unique or primary key and
        // then writes the new one, so calling this with an existing key overwrites that row
        // instead of failing. The nullif(?, 0) in the first slot turns an id of 0 into NULL and
        // leaves any other id as it is. For example, id 0 is stored as NULL and id 7 is stored as
        // 7.
        return "INSERT OR REPLACE INTO `trip` (`id`,`trip_id`,`trip_number`,`departure_time`,`total_count_of_seats`,`status_id`,`car_id`,`car_name`,`car_gos_number`,`car_color`,`car_photo`,`comment`,`currency`,`occupied_seats`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are filled by position, so the order of the bind calls must match the column
      // list above exactly, slots 1 through 14. Adding a column means changing the SQL and this
      // method together.
      @Override
      public void bind(SupportSQLiteStatement stmt, Trip value) {
        // A primitive long that is bound as it stands. The nullif in the SQL, not this code,
        // decides what a 0 becomes.
        stmt.bindLong(1, value.getId());
        // Android's bindString does not accept null. Each nullable String is therefore checked
        // first and, when null, stored as SQL NULL.
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        if (value.getTripNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTripNumber());
        }
        // departure_time and total_count_of_seats come from primitives, so they are never NULL. An
        // unset field is stored as 0.
        stmt.bindLong(4, value.getDepartureTime());
        // The getter names differ from the column names; for example, getSeatsCount feeds
        // total_count_of_seats. Only the slot number links the two.
        stmt.bindLong(5, value.getSeatsCount());
        if (value.getStatusId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatusId());
        }
        if (value.getCarId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCarId());
        }
        if (value.getCarName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCarName());
        }
        if (value.getGosNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGosNumber());
        }
        if (value.getColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColor());
        }
        if (value.getCarPhoto() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCarPhoto());
        }
        if (value.getComment() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComment());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrency());
        }
        // Last slot. Its count of 14 must match the 14 question marks in the insert SQL.
        stmt.bindLong(14, value.getOccupiedSeats());
      }
    };
    this.__insertionAdapterOfTripPoint = new EntityInsertionAdapter<TripPoint>(__db) {
      @Override
      public String createQuery() {
        // The same upsert pattern as trips, with 17 columns and the same treatment of an id of 0
        // through nullif.
        return "INSERT OR REPLACE INTO `trip_point` (`id`,`point_id`,`trip`,`position_id`,`label`,`city`,`city_id`,`street`,`house`,`housing`,`porch`,`apt`,`lat`,`lon`,`comment`,`arrival`,`departure`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripPoint value) {
        // Slot 1 follows the same id rule as Trip: a 0 becomes NULL in the SQL.
        stmt.bindLong(1, value.getId());
        if (value.getPointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPointId());
        }
        // The point's tripId goes into the column named trip. Every per-trip query and delete
        // below compares against this column.
        if (value.getTripId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTripId());
        }
        // The int position is widened to a long and stored in position_id. Because it is a
        // primitive, it is never NULL.
        stmt.bindLong(4, value.getPosition());
        if (value.getLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityId());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStreet());
        }
        if (value.getHouse() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHouse());
        }
        if (value.getHousing() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHousing());
        }
        if (value.getPorch() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPorch());
        }
        if (value.getApt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getApt());
        }
        // Latitude and longitude are held as Strings and bound as text, not as numbers, so any
        // numeric comparison of them in SQL would be a text comparison.
        if (value.getLat() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLon());
        }
        if (value.getComment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getComment());
        }
        // Arrival and departure times come from primitive longs, so both columns always receive a
        // value.
        stmt.bindLong(16, value.getArrivalTime());
        stmt.bindLong(17, value.getDepartureTime());
      }
    };
    this.__updateAdapterOfTrip = new EntityDeletionOrUpdateAdapter<Trip>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id itself, on the row whose id matches. OR REPLACE means
        // that if the new values clash with a unique key on another row, that other row is removed
        // so the update can go ahead.
        return "UPDATE OR REPLACE `trip` SET `id` = ?,`trip_id` = ?,`trip_number` = ?,`departure_time` = ?,`total_count_of_seats` = ?,`status_id` = ?,`car_id` = ?,`car_name` = ?,`car_gos_number` = ?,`car_color` = ?,`car_photo` = ?,`comment` = ?,`currency` = ?,`occupied_seats` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trip value) {
        // The id is bound twice: here for SET id = ? in slot 1, and again in slot 15 for the WHERE
        // clause. Because both slots hold the same value, the key never changes through this path.
        stmt.bindLong(1, value.getId());
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        if (value.getTripNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTripNumber());
        }
        stmt.bindLong(4, value.getDepartureTime());
        stmt.bindLong(5, value.getSeatsCount());
        if (value.getStatusId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatusId());
        }
        if (value.getCarId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCarId());
        }
        if (value.getCarName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCarName());
        }
        if (value.getGosNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGosNumber());
        }
        if (value.getColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColor());
        }
        if (value.getCarPhoto() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCarPhoto());
        }
        if (value.getComment() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComment());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrency());
        }
        stmt.bindLong(14, value.getOccupiedSeats());
        // The WHERE slot. An object whose id matches no stored row updates nothing, and no error
        // is raised. This includes an id of 0, since inserting with 0 stores NULL instead.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__updateAdapterOfTripPoint = new EntityDeletionOrUpdateAdapter<TripPoint>(__db) {
      @Override
      public String createQuery() {
        // The trip_point counterpart of the trip update: 17 SET slots followed by the id in slot
        // 18 for the WHERE clause.
        return "UPDATE OR REPLACE `trip_point` SET `id` = ?,`point_id` = ?,`trip` = ?,`position_id` = ?,`label` = ?,`city` = ?,`city_id` = ?,`street` = ?,`house` = ?,`housing` = ?,`porch` = ?,`apt` = ?,`lat` = ?,`lon` = ?,`comment` = ?,`arrival` = ?,`departure` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripPoint value) {
        stmt.bindLong(1, value.getId());
        if (value.getPointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPointId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTripId());
        }
        stmt.bindLong(4, value.getPosition());
        if (value.getLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityId());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStreet());
        }
        if (value.getHouse() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHouse());
        }
        if (value.getHousing() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHousing());
        }
        if (value.getPorch() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPorch());
        }
        if (value.getApt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getApt());
        }
        if (value.getLat() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLon());
        }
        if (value.getComment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getComment());
        }
        stmt.bindLong(16, value.getArrivalTime());
        stmt.bindLong(17, value.getDepartureTime());
        // The WHERE slot for the trip_point update. It repeats the id bound in slot 1.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTripList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every trip row. The statement names only the trip table, so trip_point rows are
        // not touched by it.
        final String _query = "DELETE FROM trip";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePoint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all rows carrying this point_id. If more than one row shares the value, all of
        // them are removed.
        final String _query = "DELETE FROM trip_point WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePointList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every point whose trip column equals the argument, which is one trip's whole set
        // of stops.
        final String _query = "DELETE FROM trip_point WHERE trip = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePointList_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties trip_point completely, whatever trip each row belongs to.
        final String _query = "DELETE FROM trip_point";
        return _query;
      }
    };
  }

  // Returns an empty list because every mapped field is a long, an int or a String, so no type
  // converters are needed to read or write these tables.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertTrip(final Trip trip) {
    // Room's check that no suspending transaction is open on this call path. It throws before
    // anything is written.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back. Otherwise the row is committed when the transaction ends.
    __db.beginTransaction();
    try {
      // Because of OR REPLACE in the adapter's SQL, this acts as an upsert. A Trip whose key
      // already exists replaces the stored row.
      __insertionAdapterOfTrip.insert(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTrip(final Trip trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that number is discarded here. A trip whose
      // id is not stored leaves the table unchanged without any error.
      __updateAdapterOfTrip.handle(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPoint(final TripPoint point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Upserts one point through the OR REPLACE insert. The point's trip link is whatever tripId
      // it carries at this moment.
      __insertionAdapterOfTripPoint.insert(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePoint(final TripPoint point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the stored point with the same id. As with trips, an unknown id changes nothing.
      __updateAdapterOfTripPoint.handle(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTripList() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and given back in the finally
    // block. This lets later calls reuse the same compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripList.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored. An empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, and also when the delete throws. Without this release the
      // shared statement would not be handed back for reuse.
      __preparedStmtOfDeleteTripList.release(_stmt);
    }
  }

  @Override
  public void deletePoint(final String pointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePoint.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because NULL = NULL is never true in SQL, a null argument
    // deletes nothing.
    if (pointId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pointId);
    }
    __db.beginTransaction();
    try {
      // Removes every matching point in one statement inside the transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePoint.release(_stmt);
    }
  }

  @Override
  public void deletePointList(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePointList.acquire();
    int _argIndex = 1;
    // A null tripId deletes no rows, for the same NULL-comparison reason as in deletePoint.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      // A trip with no stored points deletes nothing and returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePointList.release(_stmt);
    }
  }

  @Override
  public void deletePointList() {
    __db.assertNotSuspendingTransaction();
    // Uses the _1 statement, which has no placeholders, so nothing is bound before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePointList_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePointList_1.release(_stmt);
    }
  }

  @Override
  public Trip getTrip(final String tripId) {
    // Selects every column of the matching trips. Only the first row the cursor yields is turned
    // into a Trip.
    final String _sql = "SELECT * FROM trip WHERE trip_id = ?";
    // Takes a pooled query object with room for one argument. It is returned to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tripId is bound as NULL, which matches no row, so the method then returns null.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as it stands rather than a copy, and the null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. If a column named
      // here is missing from the table, the lookup throws instead of silently reading the wrong
      // column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfTripNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_number");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
      final int _cursorIndexOfSeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count_of_seats");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
      final int _cursorIndexOfCarName = CursorUtil.getColumnIndexOrThrow(_cursor, "car_name");
      final int _cursorIndexOfGosNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "car_gos_number");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "car_color");
      final int _cursorIndexOfCarPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "car_photo");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfOccupiedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied_seats");
      final Trip _result;
      // Only the first row is used. With no ORDER BY, which row comes first when several trips
      // share a trip_id is not defined.
      if (_cursor.moveToFirst()) {
        _result = new Trip();
        final long _tmpId;
        // getLong on a NULL column gives 0, so a row stored with a NULL id reads back as id 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTripId;
        // Checking isNull first keeps a stored NULL as a Java null, rather than turning it into an
        // empty or other value.
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _result.setTripId(_tmpTripId);
        final String _tmpTripNumber;
        if (_cursor.isNull(_cursorIndexOfTripNumber)) {
          _tmpTripNumber = null;
        } else {
          _tmpTripNumber = _cursor.getString(_cursorIndexOfTripNumber);
        }
        _result.setTripNumber(_tmpTripNumber);
        final long _tmpDepartureTime;
        // departure_time and total_count_of_seats are read as primitives. A NULL in either column
        // comes back as 0.
        _tmpDepartureTime = _cursor.getLong(_cursorIndexOfDepartureTime);
        _result.setDepartureTime(_tmpDepartureTime);
        final int _tmpSeatsCount;
        _tmpSeatsCount = _cursor.getInt(_cursorIndexOfSeatsCount);
        _result.setSeatsCount(_tmpSeatsCount);
        final String _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        }
        _result.setStatusId(_tmpStatusId);
        final String _tmpCarId;
        if (_cursor.isNull(_cursorIndexOfCarId)) {
          _tmpCarId = null;
        } else {
          _tmpCarId = _cursor.getString(_cursorIndexOfCarId);
        }
        _result.setCarId(_tmpCarId);
        final String _tmpCarName;
        if (_cursor.isNull(_cursorIndexOfCarName)) {
          _tmpCarName = null;
        } else {
          _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
        }
        _result.setCarName(_tmpCarName);
        final String _tmpGosNumber;
        if (_cursor.isNull(_cursorIndexOfGosNumber)) {
          _tmpGosNumber = null;
        } else {
          _tmpGosNumber = _cursor.getString(_cursorIndexOfGosNumber);
        }
        _result.setGosNumber(_tmpGosNumber);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        final String _tmpCarPhoto;
        if (_cursor.isNull(_cursorIndexOfCarPhoto)) {
          _tmpCarPhoto = null;
        } else {
          _tmpCarPhoto = _cursor.getString(_cursorIndexOfCarPhoto);
        }
        _result.setCarPhoto(_tmpCarPhoto);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _result.setComment(_tmpComment);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.setCurrency(_tmpCurrency);
        final int _tmpOccupiedSeats;
        _tmpOccupiedSeats = _cursor.getInt(_cursorIndexOfOccupiedSeats);
        _result.setOccupiedSeats(_tmpOccupiedSeats);
      } else {
        // No matching row produces null, not an empty Trip. Callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping a column throws
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TripPoint getPoint(final String pointId) {
    // Looks a point up by its point_id string, not by the numeric id. Only the first matching row
    // is returned.
    final String _sql = "SELECT * FROM trip_point WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pointId matches no row, so the method returns null.
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      // The trip column is read into tripId, the same pairing that the insert and update adapters
      // use.
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfHousing = CursorUtil.getColumnIndexOrThrow(_cursor, "housing");
      final int _cursorIndexOfPorch = CursorUtil.getColumnIndexOrThrow(_cursor, "porch");
      final int _cursorIndexOfApt = CursorUtil.getColumnIndexOrThrow(_cursor, "apt");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      final TripPoint _result;
      // When no row matches, the method returns null and builds no TripPoint.
      if (_cursor.moveToFirst()) {
        _result = new TripPoint();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _result.setPointId(_tmpPointId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _result.setTripId(_tmpTripId);
        final int _tmpPosition;
        // position_id is read with getInt, so a NULL there becomes 0.
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCityId);
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        }
        _result.setStreet(_tmpStreet);
        final String _tmpHouse;
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _tmpHouse = null;
        } else {
          _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
        }
        _result.setHouse(_tmpHouse);
        final String _tmpHousing;
        if (_cursor.isNull(_cursorIndexOfHousing)) {
          _tmpHousing = null;
        } else {
          _tmpHousing = _cursor.getString(_cursorIndexOfHousing);
        }
        _result.setHousing(_tmpHousing);
        final String _tmpPorch;
        if (_cursor.isNull(_cursorIndexOfPorch)) {
          _tmpPorch = null;
        } else {
          _tmpPorch = _cursor.getString(_cursorIndexOfPorch);
        }
        _result.setPorch(_tmpPorch);
        final String _tmpApt;
        if (_cursor.isNull(_cursorIndexOfApt)) {
          _tmpApt = null;
        } else {
          _tmpApt = _cursor.getString(_cursorIndexOfApt);
        }
        _result.setApt(_tmpApt);
        // Latitude and longitude come back as the stored text and are not parsed into numbers.
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _result.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _result.setLon(_tmpLon);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _result.setComment(_tmpComment);
        final long _tmpArrivalTime;
        // Arrival and departure are primitives; a NULL in either column reads as 0.
        _tmpArrivalTime = _cursor.getLong(_cursorIndexOfArrivalTime);
        _result.setArrivalTime(_tmpArrivalTime);
        final long _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getLong(_cursorIndexOfDepartureTime);
        _result.setDepartureTime(_tmpDepartureTime);
      } else {
        // No stored point with this point_id gives null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the method returns normally or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TripPoint> getPointList(final String tripId) {
    // Returns every point of one trip. There is no ORDER BY, so the list is not sorted by
    // position_id or by any other column.
    final String _sql = "SELECT * FROM trip_point WHERE trip = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tripId matches nothing, so the method returns an empty list.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfHousing = CursorUtil.getColumnIndexOrThrow(_cursor, "housing");
      final int _cursorIndexOfPorch = CursorUtil.getColumnIndexOrThrow(_cursor, "porch");
      final int _cursorIndexOfApt = CursorUtil.getColumnIndexOrThrow(_cursor, "apt");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
      // The list is sized from getCount so it does not have to grow while filling. For example, 5
      // matching rows gives a capacity of 5.
      final List<TripPoint> _result = new ArrayList<TripPoint>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and ends the loop
      // when the rows run out.
      while(_cursor.moveToNext()) {
        final TripPoint _item;
        _item = new TripPoint();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _item.setPointId(_tmpPointId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCityId);
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        }
        _item.setStreet(_tmpStreet);
        final String _tmpHouse;
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _tmpHouse = null;
        } else {
          _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
        }
        _item.setHouse(_tmpHouse);
        final String _tmpHousing;
        if (_cursor.isNull(_cursorIndexOfHousing)) {
          _tmpHousing = null;
        } else {
          _tmpHousing = _cursor.getString(_cursorIndexOfHousing);
        }
        _item.setHousing(_tmpHousing);
        final String _tmpPorch;
        if (_cursor.isNull(_cursorIndexOfPorch)) {
          _tmpPorch = null;
        } else {
          _tmpPorch = _cursor.getString(_cursorIndexOfPorch);
        }
        _item.setPorch(_tmpPorch);
        final String _tmpApt;
        if (_cursor.isNull(_cursorIndexOfApt)) {
          _tmpApt = null;
        } else {
          _tmpApt = _cursor.getString(_cursorIndexOfApt);
        }
        _item.setApt(_tmpApt);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final long _tmpArrivalTime;
        _tmpArrivalTime = _cursor.getLong(_cursorIndexOfArrivalTime);
        _item.setArrivalTime(_tmpArrivalTime);
        final long _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getLong(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        // A new TripPoint is built for each row, so no objects are shared between list entries.
        _result.add(_item);
      }
      // Never null: a trip with no points yields an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Trip> getTripList() {
    // Reads the whole trip table. With 0 argument slots, nothing is bound before the query runs.
    final String _sql = "SELECT * FROM trip";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Uses the same by-name column lookups as getTrip, resolved once and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfTripNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_number");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
      final int _cursorIndexOfSeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count_of_seats");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
      final int _cursorIndexOfCarName = CursorUtil.getColumnIndexOrThrow(_cursor, "car_name");
      final int _cursorIndexOfGosNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "car_gos_number");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "car_color");
      final int _cursorIndexOfCarPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "car_photo");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfOccupiedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied_seats");
      // Pre-sized from the row count. An empty table gives an empty, non-null list.
      final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
      // Each row becomes its own Trip. The result follows cursor order, which is unspecified
      // without ORDER BY.
      while(_cursor.moveToNext()) {
        final Trip _item;
        _item = new Trip();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpTripNumber;
        if (_cursor.isNull(_cursorIndexOfTripNumber)) {
          _tmpTripNumber = null;
        } else {
          _tmpTripNumber = _cursor.getString(_cursorIndexOfTripNumber);
        }
        _item.setTripNumber(_tmpTripNumber);
        final long _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getLong(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        final int _tmpSeatsCount;
        _tmpSeatsCount = _cursor.getInt(_cursorIndexOfSeatsCount);
        _item.setSeatsCount(_tmpSeatsCount);
        final String _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final String _tmpCarId;
        if (_cursor.isNull(_cursorIndexOfCarId)) {
          _tmpCarId = null;
        } else {
          _tmpCarId = _cursor.getString(_cursorIndexOfCarId);
        }
        _item.setCarId(_tmpCarId);
        final String _tmpCarName;
        if (_cursor.isNull(_cursorIndexOfCarName)) {
          _tmpCarName = null;
        } else {
          _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
        }
        _item.setCarName(_tmpCarName);
        final String _tmpGosNumber;
        if (_cursor.isNull(_cursorIndexOfGosNumber)) {
          _tmpGosNumber = null;
        } else {
          _tmpGosNumber = _cursor.getString(_cursorIndexOfGosNumber);
        }
        _item.setGosNumber(_tmpGosNumber);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final String _tmpCarPhoto;
        if (_cursor.isNull(_cursorIndexOfCarPhoto)) {
          _tmpCarPhoto = null;
        } else {
          _tmpCarPhoto = _cursor.getString(_cursorIndexOfCarPhoto);
        }
        _item.setCarPhoto(_tmpCarPhoto);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final int _tmpOccupiedSeats;
        _tmpOccupiedSeats = _cursor.getInt(_cursorIndexOfOccupiedSeats);
        _item.setOccupiedSeats(_tmpOccupiedSeats);
        _result.add(_item);
      }
      // Contains every stored trip, in the order the cursor returned them.
      return _result;
    } finally {
      // Cleanup runs in this order, closing the cursor and then releasing the query, on every exit
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Trip> getTripList(final String tripId) {
    // Uses the same SQL as getTrip, but keeps every matching row instead of only the first one.
    final String _sql = "SELECT * FROM trip WHERE trip_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tripId matches no row and yields an empty list.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfTripNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_number");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
      final int _cursorIndexOfSeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count_of_seats");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
      final int _cursorIndexOfCarName = CursorUtil.getColumnIndexOrThrow(_cursor, "car_name");
      final int _cursorIndexOfGosNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "car_gos_number");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "car_color");
      final int _cursorIndexOfCarPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "car_photo");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfOccupiedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied_seats");
      // Pre-sized from the number of matches. No match gives an empty list, never null.
      final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Trip _item;
        _item = new Trip();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpTripNumber;
        if (_cursor.isNull(_cursorIndexOfTripNumber)) {
          _tmpTripNumber = null;
        } else {
          _tmpTripNumber = _cursor.getString(_cursorIndexOfTripNumber);
        }
        _item.setTripNumber(_tmpTripNumber);
        final long _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getLong(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        final int _tmpSeatsCount;
        _tmpSeatsCount = _cursor.getInt(_cursorIndexOfSeatsCount);
        _item.setSeatsCount(_tmpSeatsCount);
        final String _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final String _tmpCarId;
        if (_cursor.isNull(_cursorIndexOfCarId)) {
          _tmpCarId = null;
        } else {
          _tmpCarId = _cursor.getString(_cursorIndexOfCarId);
        }
        _item.setCarId(_tmpCarId);
        final String _tmpCarName;
        if (_cursor.isNull(_cursorIndexOfCarName)) {
          _tmpCarName = null;
        } else {
          _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
        }
        _item.setCarName(_tmpCarName);
        final String _tmpGosNumber;
        if (_cursor.isNull(_cursorIndexOfGosNumber)) {
          _tmpGosNumber = null;
        } else {
          _tmpGosNumber = _cursor.getString(_cursorIndexOfGosNumber);
        }
        _item.setGosNumber(_tmpGosNumber);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final String _tmpCarPhoto;
        if (_cursor.isNull(_cursorIndexOfCarPhoto)) {
          _tmpCarPhoto = null;
        } else {
          _tmpCarPhoto = _cursor.getString(_cursorIndexOfCarPhoto);
        }
        _item.setCarPhoto(_tmpCarPhoto);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final int _tmpOccupiedSeats;
        _tmpOccupiedSeats = _cursor.getInt(_cursorIndexOfOccupiedSeats);
        _item.setOccupiedSeats(_tmpOccupiedSeats);
        _result.add(_item);
      }
      // Holds all trips sharing this trip_id. It has more than one entry only when several rows
      // carry the same value.
      return _result;
    } finally {
      // Releases the cursor and the pooled query whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Trip> getTripList(final long startTime, final long endTime) {
    // BETWEEN includes both ends. With startTime 100 and endTime 200, trips departing at 100, 150
    // and 200 are returned, but not 201. If startTime is greater than endTime, no row matches.
    final String _sql = "SELECT * FROM trip WHERE departure_time BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are bound as raw longs in the same unit the insert adapter stored from
    // getDepartureTime. Nothing here converts between units.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfTripNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_number");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
      final int _cursorIndexOfSeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count_of_seats");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
      final int _cursorIndexOfCarName = CursorUtil.getColumnIndexOrThrow(_cursor, "car_name");
      final int _cursorIndexOfGosNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "car_gos_number");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "car_color");
      final int _cursorIndexOfCarPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "car_photo");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfOccupiedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "occupied_seats");
      // Sized from the number of trips whose departure falls in the range. An empty range gives an
      // empty list.
      final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
      // Each row in the range becomes a new Trip, mapped the same way as in the other trip
      // queries.
      while(_cursor.moveToNext()) {
        final Trip _item;
        _item = new Trip();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpTripNumber;
        if (_cursor.isNull(_cursorIndexOfTripNumber)) {
          _tmpTripNumber = null;
        } else {
          _tmpTripNumber = _cursor.getString(_cursorIndexOfTripNumber);
        }
        _item.setTripNumber(_tmpTripNumber);
        final long _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getLong(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        final int _tmpSeatsCount;
        _tmpSeatsCount = _cursor.getInt(_cursorIndexOfSeatsCount);
        _item.setSeatsCount(_tmpSeatsCount);
        final String _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final String _tmpCarId;
        if (_cursor.isNull(_cursorIndexOfCarId)) {
          _tmpCarId = null;
        } else {
          _tmpCarId = _cursor.getString(_cursorIndexOfCarId);
        }
        _item.setCarId(_tmpCarId);
        final String _tmpCarName;
        if (_cursor.isNull(_cursorIndexOfCarName)) {
          _tmpCarName = null;
        } else {
          _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
        }
        _item.setCarName(_tmpCarName);
        final String _tmpGosNumber;
        if (_cursor.isNull(_cursorIndexOfGosNumber)) {
          _tmpGosNumber = null;
        } else {
          _tmpGosNumber = _cursor.getString(_cursorIndexOfGosNumber);
        }
        _item.setGosNumber(_tmpGosNumber);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final String _tmpCarPhoto;
        if (_cursor.isNull(_cursorIndexOfCarPhoto)) {
          _tmpCarPhoto = null;
        } else {
          _tmpCarPhoto = _cursor.getString(_cursorIndexOfCarPhoto);
        }
        _item.setCarPhoto(_tmpCarPhoto);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final int _tmpOccupiedSeats;
        _tmpOccupiedSeats = _cursor.getInt(_cursorIndexOfOccupiedSeats);
        _item.setOccupiedSeats(_tmpOccupiedSeats);
        _result.add(_item);
      }
      // The result holds the trips in the range, in unspecified order, because the query has no
      // ORDER BY.
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if a column read fails.
      _cursor.close();
      _statement.release();
    }
  }
}
