/*
 * Holds one order line with a mutable count. dishName and comment sit outside the constructor, so
 * equals, hashCode and copy ignore them.
 */
package app.food.cafe

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class OrderDish(val dishId: String,
                     var count: Int,
                     val price: Amount) {
    @Transient
    var dishName: String = ""
    @Transient
    var comment: String = ""
}
