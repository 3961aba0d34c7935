/*
 * Builds a new AddressViewHolder on each call and gives it the adapter's onItemClickListener, so
 * every row shares one click handler.
 */
package app.agent.patent

import android.view.ViewGroup

class AddressViewHolderFactory(private val adapter: PatentAddressAdapter) : (ViewGroup) -> AddressViewHolder {

    override fun invoke(parent: ViewGroup): AddressViewHolder {
        return AddressViewHolder(parent, adapter.onItemClickListener)
    }

}
