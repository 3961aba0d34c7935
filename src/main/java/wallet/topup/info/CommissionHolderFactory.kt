/*
 * Creates a CommissionViewHolder for the given parent; CommissionAdapter registers it for
 * TariffLimitEntity items.
 */
package wallet.topup.info

import android.view.ViewGroup

internal object CommissionHolderFactory : (ViewGroup) -> CommissionViewHolder {

    override fun invoke(parent: ViewGroup) = CommissionViewHolder(parent)

}
