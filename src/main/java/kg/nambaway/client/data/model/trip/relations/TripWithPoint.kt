/*
 * Empty class with no members, constructor parameters or behaviour.
 */
package kg.nambaway.client.data.model.trip.relations

class TripWithPoint
