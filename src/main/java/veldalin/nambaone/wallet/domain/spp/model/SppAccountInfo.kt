/*
 * One label-value pair; it is not a data class, so equality compares identity.
 */
package veldalin.nambaone.wallet.domain.spp.model

class SppAccountInfo(
    val label: String,
    val value: String
)
