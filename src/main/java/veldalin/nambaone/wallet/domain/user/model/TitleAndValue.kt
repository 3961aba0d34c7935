/*
 * Pairs a title string with a value string as one immutable value.
 */
package veldalin.nambaone.wallet.domain.user.model

data class TitleAndValue(
        val title: String,
        val value: String
)
