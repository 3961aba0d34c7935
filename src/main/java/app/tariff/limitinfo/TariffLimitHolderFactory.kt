/*
 * A stateless singleton that creates a new TariffLimitViewHolder for each parent ViewGroup it
 * receives.
 */
package app.tariff.limitinfo

import android.view.ViewGroup

object TariffLimitHolderFactory : (ViewGroup) -> TariffLimitViewHolder {

    override fun invoke(parent: ViewGroup): TariffLimitViewHolder {
        return TariffLimitViewHolder(parent)
    }

}
