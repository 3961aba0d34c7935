/*
 * Two constants that tag which kind of entry a QrPaymentInfoItem holds, through its type field.
 */
package veldalin.nambaone.wallet.data.qr.model

enum class EnumQrInfoType {
    QR_SCANNER,
    MY_QR
}
