/*
 * Writes an Amount as text: it serializes the Amount through AmountTypeAdapter, reads the
 * resulting JSON element as an Int and prints it.
 */
package app.wallet.converter

import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.AmountTypeAdapter
import retrofit2.Converter

class AmountStringConverter : Converter<Amount, String> {
    override fun convert(amount: Amount): String {
        return AmountTypeAdapter.serialize(amount, null, null)?.asInt.toString()
    }
}
