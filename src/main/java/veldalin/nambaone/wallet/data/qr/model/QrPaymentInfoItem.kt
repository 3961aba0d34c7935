/*
 * Pairs two integer values, icon and title, with an EnumQrInfoType tag, and has no Gson
 * annotations.
 */
package veldalin.nambaone.wallet.data.qr.model

data class QrPaymentInfoItem(
    val icon: Int,
    val title: Int,
    val type: EnumQrInfoType
)
