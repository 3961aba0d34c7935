/*
 * Holds a transaction list row's display fields, and only title is non-null. As a plain class, it
 * compares by reference, and so do the data classes that hold it.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

import com.google.gson.annotations.SerializedName

class ListDetail(
    @SerializedName("image")
    val image: String?,

    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("amount")
    val amount: Amount?,

    @SerializedName("titleCode")
    val titleCode: Array<String>?
)
