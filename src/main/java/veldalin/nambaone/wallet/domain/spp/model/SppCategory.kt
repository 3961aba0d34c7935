/*
 * Models one catalogue entry; an empty parentGuid makes it a top-level category, anything else a
 * subcategory.
 */
package veldalin.nambaone.wallet.domain.spp.model

data class SppCategory(
    val id: String,
    val title: String,
    val order: Int,
    val show: Boolean,
    val image: String,
    val parentGuid: String,
    val externalId: String
) {

    /**
     * Both flags are fixed at construction, and exactly one of them is true.
     */
    val isCategory = parentGuid.isEmpty()

    val isSubCategory = parentGuid.isNotEmpty()
}
