/*
 * Declares the trip contract: synchronous storage of trips and their points, plus requests for
 * trip lists, trip details, joining and rejecting a trip. Request methods return Unit and report
 * only through a RequestCallbackListener. Points belong to a trip by tripId, as getPointList and
 * deletePointList(tripId) show.
 */
package kg.nambaway.client.data.repository.trip

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.trip.TripOptionsItem
import kg.nambaway.client.data.repository.BaseRepository

interface TripRepository : BaseRepository {
    fun ownTripListRequest(profile: Profile, listener: RequestCallbackListener)
    fun tripListRequest(profile: Profile, listener: RequestCallbackListener)
    fun upsertTrip(trip: Trip)
    fun deleteTripList()
    fun getTripList(): List<Trip>
    fun insertTrip(trip: Trip)
    fun deletePointList()
    fun deletePointList(tripId: String)
    fun getTrip(tripId: String): Trip?
    
    fun upsertPoint(point: TripPoint)
    fun getPointList(tripId: String): List<TripPoint>
    /**
     * Takes tripId before profile, while the list requests start with profile.
     */
    fun tripInfoRequest( tripId: String, profile: Profile, listener: RequestCallbackListener)
    fun insertPoint(point: TripPoint)
    
    /**
     * seatsCount is passed as a String. profile comes after the trip fields, just before the
     * options list and the listener.
     */
    fun addClientTripRequest( tripId:String, segmentId:String, tariffId:String, comment:String, seatsCount:String, profile: Profile, optionList: List<TripOptionsItem>, listener: RequestCallbackListener  )
    fun
    rejectTripRequest( profile: Profile,tripId:String, listener: RequestCallbackListener  )


    fun getPoint(pointId: String): TripPoint?
    fun updatePoint(point: TripPoint)
    /**
     * Returns a list even for one tripId. The overload below selects trips between two Long
     * bounds.
     */
    fun getTripList(tripId: String): List<Trip>
    fun getTripList(start: Long, end: Long): List<Trip>
    fun updateTrip(trip: Trip)
    fun insertPointList(pointList: List<TripPoint>)
    fun insertTripList(tripList: List<Trip>)
}
