/*
 * Moxy view contract for the wishes dialog, where AddToEndSingle keeps only the latest call of
 * each method for replay.
 */
package kg.nambaway.client.ui.dialog.wishes

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.TariffOption
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface OrderWishesView : MvpView {

    @AddToEndSingle
    fun showWishesList(optionList: List<TariffOption>)

    @AddToEndSingle
    fun showProfile(profile: Profile)

}
