/*
 * Immutable filter bounds: a ZonedDateTime date range, an Amount total range, and selectable
 * cafes.
 */
package app.food.cafe

import veldalin.nambaone.wallet.domain.shared.model.Amount
import org.threeten.bp.ZonedDateTime

data class FoodHistoryFilter(
    val minDate: ZonedDateTime,
    val maxDate: ZonedDateTime,
    val minTotal: Amount,
    val maxTotal: Amount,
    val cafes: List<CafeFilter>,
)
