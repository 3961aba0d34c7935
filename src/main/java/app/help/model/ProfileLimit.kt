/*
 * Holds a title Int plus elementary, advance and pro Int values.
 */
package app.help.model

data class ProfileLimit(
    val titleId: Int,
    val elementary: Int,
    val advance: Int,
    val pro: Int
)
