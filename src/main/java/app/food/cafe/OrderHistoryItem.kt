/*
 * Pairs a list of FoodOrderItem values with a separate count.
 */
package app.food.cafe

data class OrderHistoryItem(val items: List<FoodOrderItem>, val count: Int)
