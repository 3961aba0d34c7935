/*
 * Retry tap handler that launches loadMerchantInfo in a coroutine started from the fragment's view
 * model.
 */
package app.merchant.info

import android.view.View
import kotlinx.coroutines.launch

class RetryClickHandler(
    val fragment: MerchantInfoFragment
) : (View) -> Unit {

    override fun invoke(p1: View) {

        with(fragment.viewModel) {
            launch { loadMerchantInfo() }
        }

    }
}
