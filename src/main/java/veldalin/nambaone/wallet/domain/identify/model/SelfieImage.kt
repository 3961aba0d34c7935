/*
 * Pairs a selfie photo string with its scan position.
 */
package veldalin.nambaone.wallet.domain.identify.model

class SelfieImage(val photo: String, val position: EnumSelfieScanPosition)
