/*
 * Holds one row: an integer title resource id and its string value.
 */
package veldalin.nambaone.wallet.domain.payment.model

data class RowDisplayElement(
    val titleResId : Int,
    val value : String
)
