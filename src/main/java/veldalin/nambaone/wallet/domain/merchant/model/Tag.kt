/*
 * Describes a merchant tag with its display order, parent link and highlight state.
 */
package veldalin.nambaone.wallet.domain.merchant.model

data class Tag(
    val id: String,
    val title: String,
    val image: String,
    val order: Int,
    val parentGuid: String,
    val active: Boolean,
    val isHighlighted: Boolean,
    val tagGuid: String,
){
	/**
	 * Mutable selection flag that starts equal to isHighlighted; as a body property it is left out
	 * of equals, hashCode and copy.
	 */
	var isSelected = isHighlighted

    companion object {
        const val CASHBACK = "CASHBACK"
    }
}
