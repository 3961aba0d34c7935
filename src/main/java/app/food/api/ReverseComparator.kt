package app.food.api

import app.food.cafe.FoodOrderItem
import java.util.Comparator

// Sorts order items by timestamp in descending order.
internal class ReverseComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // The arguments are swapped, so the newest timestamp sorts first.
        return compareValuesBy(o2 as FoodOrderItem, o1 as FoodOrderItem) { it.timestamp }
    }
}
