/*
 * Filter categories for the transaction history, each holding the string resource used as its
 * title.
 */
package app.history.transaction

import androidx.annotation.StringRes
import veldalin.wallet.nambaone.R

enum class FilterType(@StringRes val titleId: Int) {
    Period(R.string.period),
    OperationType(R.string.operation_type),
    PaymentMethod(R.string.operation_filter_payment_type),
    Amount(R.string.amount),
    Restaurant(R.string.food_restaurant);

    companion object
}
