/*
 * Holds a token and comment; equality is by reference, not fields.
 */
package veldalin.nambaone.wallet.domain.qr.model

class QrGeneratedData(
    val token : String,
    val comment : String
)
