/*
 * Caches trips and their route points, linked by tripId. Trip inserts skip existing rows while
 * point inserts replace them, so saving points again overwrites the earlier copies.
 */
package kg.nambaway.client.data.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint

@Dao
abstract class TripDao {


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTrip(trip: Trip)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateTrip(trip: Trip)

    @Query("select * from trip order by tripDate desc")
    abstract fun getTripList(): List<Trip>

    /**
     * BETWEEN includes both ends: start 100 and end 200 also return trips dated exactly 100 and
     * 200, newest first.
     */
    @Query("select * from trip where tripDate between :start and :end order by tripDate desc")
    abstract fun getTripList(start: Long, end: Long): List<Trip>

    @Query("delete from trip")
    abstract fun deleteTripList()

    @Query("select * from trip where tripId=:tripId limit 1")
    abstract fun getTrip(tripId: String?): Trip?

    @Query("select * from trip where tripId=:tripId order by tripDate desc")
    abstract fun getTripList(tripId: String?): List<Trip>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPoint(point: TripPoint)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePoint(point: TripPoint)

    /**
     * Returns one trip's points in ascending pointId order, or an empty list for an unknown or
     * null trip.
     */
    @Query("select * from point where tripId=:tripId order by pointId asc")
    abstract fun getPointList(tripId: String?): List<TripPoint>

    @Query("select * from point where pointId=:pointId")
    abstract fun getPoint(pointId: String?): TripPoint?

    @Query("delete from point where pointId=:pointId")
    abstract fun deletePoint(pointId: String?)

    @Query("delete from point")
    abstract fun deletePointList()

    /**
     * Deletes one trip's points; the overload with no argument empties the table.
     */
    @Query("delete from point where  tripId=:tripId")
    abstract fun deletePointList(tripId: String?)
}
