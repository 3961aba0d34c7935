/*
 * Opens the merchant's Instagram link through the view model's attached view, if there is one;
 * merchantInfo must already be loaded.
 */
package app.merchant.info

import android.view.View

class InstagramClickHandler(
    val fragment: MerchantInfoFragment
) : (View) -> Unit {

    override fun invoke(p1: View) {

        fragment.viewModel.run {
            view?.let { (it as MerchantInfoFragment).openLink(merchantInfo!!.social.instagram) }
        }
    }
}
