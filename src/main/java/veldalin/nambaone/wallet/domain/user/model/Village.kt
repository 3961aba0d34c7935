/*
 * Holds a village's code, its region code and display title.
 */
package veldalin.nambaone.wallet.domain.user.model

data class Village constructor(
    val code: String,
    val regionCode: String,
    val title: String,
)
