/*
 * Creates FaqViewHolder rows that report clicks to the listener held by the owning FaqAdapter.
 */
package app.profile.faq

import android.view.ViewGroup

class FaqHolderFactory(private val adapter: FaqAdapter) : (ViewGroup) -> FaqViewHolder {
    override fun invoke(parent: ViewGroup): FaqViewHolder {
        return FaqViewHolder(
            parent, adapter.listener
        )
    }
}
