/*
 * Opens the dialer prefilled with the merchant's raw phone number, or logs the error and shows a
 * message dialog when no app can dial.
 */
package app.merchant.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.dialog2.showMessageDialog
import veldalin.wallet.nambaone.R

class PhoneDialClickHandler(
    val fragment: MerchantInfoFragment
) : (View) -> Unit {

    override fun invoke(p1: View) {

        fragment.viewModel.run {
            view?.let { (it as MerchantInfoFragment).dialPhoneNumber(merchantInfo!!.phoneNumber.raw) }
        }

    }

    private fun MerchantInfoFragment.dialPhoneNumber(phoneNumber: String) {
        try {
            val intent = Intent().apply {
                // ACTION_DIAL only fills in the number, and the user still places the call.
                action = Intent.ACTION_DIAL
                data = Uri.fromParts("tel", phoneNumber, null)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            timber.log.Timber.e(e)
            showMessageDialog(R.string.error_occurred, null)
        }
    }
}
