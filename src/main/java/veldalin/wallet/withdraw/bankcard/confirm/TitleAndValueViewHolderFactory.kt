/*
 * Shared stateless factory that builds a TitleAndValueViewHolder for a given parent;
 * PayloadDisplayAdapter registers it.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import android.view.ViewGroup

internal object TitleAndValueViewHolderFactory : Function1<ViewGroup, TitleAndValueViewHolder> {

    override fun invoke(parent: ViewGroup): TitleAndValueViewHolder {
        return TitleAndValueViewHolder(parent)
    }

}
