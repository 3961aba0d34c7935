/*
 * Pairs a filter category with its title resource and a mutable selection flag that starts true.
 */
package veldalin.nambaone.wallet.domain.transaction.model

data class TypeFilter(
    val titleRes: Int,
    val type: TransactionTypeFilter,
    var isSelected: Boolean = true
)
