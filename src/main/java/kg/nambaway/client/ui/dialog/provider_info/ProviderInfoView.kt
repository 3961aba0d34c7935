/*
 * Declares the provider dialog's view calls; @AddToEndSingle keeps only each method's latest call
 * for replay to reattached views.
 */
package kg.nambaway.client.ui.dialog.provider_info

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Provider
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ProviderInfoView : MvpView {

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun showProvider(provider: Provider)

}
