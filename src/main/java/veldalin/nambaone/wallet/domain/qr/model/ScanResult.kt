/*
 * A scan either fails as IncorrectQR or succeeds with its data string.
 */
package veldalin.nambaone.wallet.domain.qr.model

sealed class ScanResult {
    object IncorrectQR : ScanResult()
    class Success(val data: String) : ScanResult()
}
