/*
 * Holds one address entry with its code, optional parent value and region, district type and a
 * final-element flag.
 */
package veldalin.nambaone.wallet.domain.agent.model

data class PatentAddress(
    val value: String,
    val name: String,
    val code: String,
    val parentValue: String?,
    val region: String?,
    val isFinalElement: Boolean,
    val type: EnumPatentDistrictType
)
