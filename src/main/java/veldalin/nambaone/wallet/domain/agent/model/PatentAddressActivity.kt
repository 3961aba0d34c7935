/*
 * Holds one activity entry with its code, an optional parent value and a final-element flag.
 */
package veldalin.nambaone.wallet.domain.agent.model

data class PatentAddressActivity(
    val value: String,
    val name: String,
    val code: String,
    val parentValue: String?,
    val isFinalElement: Boolean
)
