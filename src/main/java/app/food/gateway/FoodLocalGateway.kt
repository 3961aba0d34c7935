/*
 * Marker type for the local food store; it declares no members.
 */
package app.food.gateway

interface FoodLocalGateway {
}
