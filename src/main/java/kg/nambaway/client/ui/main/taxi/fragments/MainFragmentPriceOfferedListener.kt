/*
 * Turns a price from the price offer dialog into an order. A tariff that needs prepayment creates
 * the order only when the profile's payment type is in the cashless list; otherwise a toast
 * explains the requirement. A tariff without prepayment always creates the order.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import android.widget.Toast
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.BusinessConstants
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.ui.dialog.price_offer.PriceOfferDialog

internal class MainFragmentPriceOfferedListener(private val tariff: Tariff, private val fragment: MainFragment) : PriceOfferDialog.OnPriceOfferedListener {
    override fun onPriceOffered(price: String) {
        if (tariff.prepaymentRequired && BusinessConstants.PAYMENT_CASHLESS_ARRAY.contains(fragment.profile!!.paymentType)) {
            fragment.presenter.createOrder(price, tariff.prepaymentRequired)
        } else if (tariff.prepaymentRequired) {
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.taxi_error_required_cashless_payment_type), Toast.LENGTH_SHORT).show()
        } else {
            fragment.presenter.createOrder(price, tariff.prepaymentRequired)
        }
    }
}
